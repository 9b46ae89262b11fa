/*
 * Immutable pair of an avatar string and a child index, compared and hashed by both values.
 */
package app.reversi.ui;

import kotlin.jvm.internal.Intrinsics;

public final class TagData {
    public final String avatar;
    public final int childIndex;

    /**
     * avatar is not null-checked.
     */
    public TagData(String str, int i) {
        this.childIndex = i;
        this.avatar = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TagData)) {
            return false;
        }
        TagData tagData = (TagData) obj;
        if (this.childIndex != tagData.childIndex) {
            return false;
        }
        return Intrinsics.areEqual(this.avatar, tagData.avatar);
    }

    @Override
    public final int hashCode() {
        // Needs a non-null avatar, while equals accepts null through areEqual; childIndex 2 adds
        // 62 to the avatar's hash.
        return this.avatar.hashCode() + (Integer.hashCode(this.childIndex) * 31);
    }

    @Override
    public final String toString() {
        return "TagData(childIndex=" + this.childIndex + ", avatar=" + this.avatar + ")";
    }
}

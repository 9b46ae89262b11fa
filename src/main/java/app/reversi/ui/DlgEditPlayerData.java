/*
 * Value holder for one seat's name, avatar, game piece and show-AI-values flag, with equals,
 * hashCode and toString built from all five fields.
 */
package app.reversi.ui;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class DlgEditPlayerData {
    public GamePiece gamePiece;
    public final int seatId;
    public boolean showAIValues;
    public String playerName;
    public String playerAvatar;

    public DlgEditPlayerData(int i, String str, String str2, GamePiece gamePiece, boolean z) {
        // Only gamePiece is null-checked; name and avatar may be null, and equals and hashCode
        // handle that.
        Intrinsics.checkNotNullParameter(gamePiece, "gamePiece");
        this.seatId = i;
        this.playerName = str;
        this.playerAvatar = str2;
        this.gamePiece = gamePiece;
        this.showAIValues = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DlgEditPlayerData)) {
            return false;
        }
        DlgEditPlayerData dlgEditPlayerData = (DlgEditPlayerData) obj;
        if (this.seatId != dlgEditPlayerData.seatId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.playerName, dlgEditPlayerData.playerName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.playerAvatar, dlgEditPlayerData.playerAvatar)) {
            return false;
        }
        // gamePiece is compared by reference, not with equals.
        if (this.gamePiece != dlgEditPlayerData.gamePiece) {
            return false;
        }
        return this.showAIValues == dlgEditPlayerData.showAIValues;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the order seatId, playerName, playerAvatar, gamePiece, showAIValues,
        // multiplying by 31 between each, with null strings counting as 0. With seatId 1 and both
        // strings null the partial result is ((1*31+0)*31+0)*31 = 29791, then (29791 + gamePiece
        // hash)*31, plus 1 if showAIValues is true. Four of the hashed fields are mutable, so
        // changing one after storing the object in a hash set changes its hash.
        return (this.showAIValues ? 1 : 0) + ((this.gamePiece.hashCode() + ((Integer.hashCode(this.seatId) * 31 + Objects.hashCode(this.playerName)) * 31 + Objects.hashCode(this.playerAvatar)) * 31) * 31);
    }

    @Override
    public final String toString() {
        return "DlgEditPlayerData(seatId=" + this.seatId + ", playerName=" + this.playerName + ", playerAvatar=" + this.playerAvatar + ", gamePiece=" + this.gamePiece + ", showAIValues=" + this.showAIValues + ")";
    }
}

// R8's merged name for androidx.lifecycle.LifecycleOwner as the app's billing observer receives it: the owner.
package androidx.lifecycle;

public final class s_2 {
    public final LifecycleOwner owner;

    public s_2(LifecycleOwner owner) {
        this.owner = owner;
    }
}

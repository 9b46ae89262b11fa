// R8's merged name for androidx.lifecycle.DefaultLifecycleObserver as the app's billing observer implements it:
// a = onResume, b = onDestroy; e, f and g are onStop, onStart and onPause (the game observer cancels its
// flips in e, restores in f and saves in g).
package androidx.lifecycle;

public interface d_2 extends DefaultLifecycleObserver {
    void a(s_2 owner);

    void b(s_2 owner);

    void e(s_2 owner);

    void f(s_2 owner);

    void g(s_2 owner);

    @Override
    default void onPause(LifecycleOwner owner) {
        g(new s_2(owner));
    }

    @Override
    default void onStart(LifecycleOwner owner) {
        f(new s_2(owner));
    }

    @Override
    default void onResume(LifecycleOwner owner) {
        a(new s_2(owner));
    }

    @Override
    default void onStop(LifecycleOwner owner) {
        e(new s_2(owner));
    }

    @Override
    default void onDestroy(LifecycleOwner owner) {
        b(new s_2(owner));
    }
}

package app.coroutine;

import d5.c_2;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class StateHolder extends c_2 {
    /**
     * The updater needs _state to stay volatile and keep this exact name.
     */
    public static final AtomicReferenceFieldUpdater stateUpdater = AtomicReferenceFieldUpdater.newUpdater(StateHolder.class, Object.class, "_state");
    private volatile Object _state;
}

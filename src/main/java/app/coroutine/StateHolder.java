package app.coroutine;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.internal.AbstractSharedFlowSlot;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class StateHolder extends AbstractSharedFlowSlot<Object> {
    /**
     * The updater needs _state to stay volatile and keep this exact name.
     */
    public static final AtomicReferenceFieldUpdater stateUpdater = AtomicReferenceFieldUpdater.newUpdater(StateHolder.class, Object.class, "_state");
    private volatile Object _state;

    /** Marks a taken slot that has no pending value yet. */
    private static final Object NONE = new Object();

    @Override
    public boolean allocateLocked(Object flow) {
        // A free slot holds null; taking it marks it NONE.
        if (_state != null) {
            return false;
        }
        _state = NONE;
        return true;
    }

    @Override
    public Continuation<Unit>[] freeLocked(Object flow) {
        // Freeing the slot resumes no collector.
        _state = null;
        return new Continuation[0];
    }
}

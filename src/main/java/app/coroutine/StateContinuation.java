/*
 * Saved frame for collecting the owning Flow. Resuming records the result, sets the label's sign
 * bit and calls the owner's collect with a null collector and itself, then returns collect's
 * result unchanged.
 */
package app.coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.Flow;

public final class StateContinuation extends ContinuationImpl {
    public SuspendStep nextStep;
    public Object resumeValue;
    public int labelState;
    public Flow pendingResult;
    public final Flow owner;

    public StateContinuation(Flow yj, Continuation<Object> completion) {
        super(completion);
        this.owner = yj;
    }

    @Override // BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.resumeValue = obj;
        this.labelState |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}

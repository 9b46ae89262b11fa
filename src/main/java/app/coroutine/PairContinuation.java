/*
 * Saved frame for a PairStep's step call that keeps a first value and the next step between
 * suspensions. Resuming stores the result, sets the label's sign bit and calls the owner's step
 * again with itself.
 */
package app.coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PairContinuation extends ContinuationImpl {
    public int labelState;
    public PairStep nextStep;
    public Object firstValue;
    public Object resumeValue;
    public final PairStep owner;

    public PairContinuation(PairStep ownerStep, Continuation<Object> completion) {
        super(completion);
        this.owner = ownerStep;
    }

    @Override // BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.resumeValue = obj;
        this.labelState |= Integer.MIN_VALUE;
        return this.owner.step(null, this);
    }
}

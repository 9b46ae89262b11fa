/*
 * Saved frame for a DelegateStep's step call. When resumed it records the value, sets the label's
 * sign bit and calls the owner's step again with itself, returning whatever step returns.
 */
package app.coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DelegateContinuation extends ContinuationImpl {
    public DelegateStep nextStep;
    public Object resumeValue;
    public int labelState;
    public final DelegateStep owner;

    public DelegateContinuation(DelegateStep ownerStep, Continuation<Object> completion) {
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

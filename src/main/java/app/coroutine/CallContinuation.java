/*
 * Holds the saved state of a suspended SuspendFunctions.call, meaning the callee reference, the
 * resume value and the label, and re-enters call with itself when resumed.
 */
package app.coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class CallContinuation extends ContinuationImpl {
    public ObjectRef callee;
    public Object resumeValue;
    public int labelState;

    @Override // BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.resumeValue = obj;
        // Setting the sign bit leaves the low bits intact; for example, a label of 1 becomes
        // Integer.MIN_VALUE + 1.
        this.labelState |= Integer.MIN_VALUE;
        return SuspendFunctions.call(null, null, this);
    }

    public CallContinuation(Continuation<Object> completion) {
        super(completion);
    }
}

/*
 * Saved frame for SuspendFunctions.lookup, holding a table reference, a flow collector and the
 * label. On resume it stores the result, sets the label's sign bit and re-enters lookup with
 * itself as the only non-null argument.
 */
package app.coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlinx.coroutines.flow.FlowCollector;

public final class LookupContinuation extends ContinuationImpl {
    public ObjectRef lookupTable;
    public FlowCollector keyHolder;
    public Object resumeValue;
    public int labelState;

    @Override // BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.resumeValue = obj;
        this.labelState |= Integer.MIN_VALUE;
        return SuspendFunctions.lookup(null, this);
    }

    public LookupContinuation(Continuation<Object> completion) {
        super(completion);
    }
}

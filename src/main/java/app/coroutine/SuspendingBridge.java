/*
 * Saved frame for collecting an AbstractFlow, with a SafeCollector slot for the collector in use.
 * When resumed it records the result, sets the label's sign bit and re-enters the owner's collect
 * with a null collector and itself.
 */
package app.coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.AbstractFlow;
import kotlinx.coroutines.flow.internal.SafeCollector;

public final class SuspendingBridge extends ContinuationImpl {
    public SafeCollector nextContinuation;
    public Object resumeValue;
    public int labelState;
    public final AbstractFlow owner;

    public SuspendingBridge(AbstractFlow ownerBlock, Continuation<Object> completion) {
        super(completion);
        this.owner = ownerBlock;
    }

    @Override // BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.resumeValue = obj;
        this.labelState |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}

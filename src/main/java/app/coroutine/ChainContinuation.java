/*
 * Keeps the suspended frame of a ChainBlock's runBlock, with fields for pending values, the next
 * step, a state holder and a job. On resume it stores the result, flags the label and reruns the
 * owner's block with itself.
 */
package app.coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.Job;

public final class ChainContinuation extends ContinuationImpl {
    public Object firstValue;
    public Object resumeValue;
    public int labelState;
    public ChainBlock nextStep;
    public SuspendStep nextStepFunction;
    public StateHolder owner2;
    public Job pendingResult;
    public final ChainBlock owner;

    public ChainContinuation(ChainBlock ownerBlock, Continuation<Object> completion) {
        super(completion);
        this.owner = ownerBlock;
    }

    @Override // BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.resumeValue = obj;
        // Only the sign bit changes: a label of 2 becomes Integer.MIN_VALUE + 2.
        this.labelState |= Integer.MIN_VALUE;
        this.owner.runBlock(null, this);
        // The resumed block never completes normally, so this frame stays suspended
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}

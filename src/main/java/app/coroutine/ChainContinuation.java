package app.coroutine;

import Z4.U_2;
import H4.d_2;

public final class ChainContinuation extends J4.c_2 {
    public Object firstValue;
    public Object resumeValue;
    public int labelState;
    public ChainBlock nextStep;
    public SuspendStep nextStepFunction;
    public StateHolder owner2;
    public U_2 pendingResult;
    public final ChainBlock owner;

    public ChainContinuation(ChainBlock ownerBlock, d_2 completion) {
        super(completion);
        this.owner = ownerBlock;
    }

    @Override // J4.c_2
    public final Object n(Object obj) {
        this.resumeValue = obj;
        // The sign bit marks a resume. runBlock's return value is discarded, so this method always
        // returns the value below.
        this.labelState |= Integer.MIN_VALUE;
        this.owner.runBlock(null, this);
        // The resumed block never completes normally, so this frame stays suspended
        return I4.a_2.COROUTINE_SUSPENDED;
    }
}

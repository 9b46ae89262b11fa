package app.coroutine;

import H4.d_2;

public final class PairContinuation extends J4.c_2 {
    public int labelState;
    public PairStep nextStep;
    public Object firstValue;
    public Object resumeValue;
    public final PairStep owner;

    public PairContinuation(PairStep ownerStep, d_2 completion) {
        super(completion);
        this.owner = ownerStep;
    }

    @Override // J4.c_2
    public final Object n(Object obj) {
        this.resumeValue = obj;
        // Resume sets the sign bit of labelState and re-runs the owner step with a null value and
        // this frame.
        this.labelState |= Integer.MIN_VALUE;
        return this.owner.step(null, this);
    }
}

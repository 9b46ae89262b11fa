package app.coroutine;

import H4.d_2;

public final class DelegateContinuation extends J4.c_2 {
    public DelegateStep nextStep;
    public Object resumeValue;
    public int labelState;
    public final DelegateStep owner;

    public DelegateContinuation(DelegateStep ownerStep, d_2 completion) {
        super(completion);
        this.owner = ownerStep;
    }

    @Override // J4.c_2
    public final Object n(Object obj) {
        this.resumeValue = obj;
        // The sign bit marks a resume; the owner step then runs again with a null value and this
        // frame.
        this.labelState |= Integer.MIN_VALUE;
        return this.owner.step(null, this);
    }
}

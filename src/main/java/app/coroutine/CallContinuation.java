package app.coroutine;

import Q4.p_2;
import H4.d_2;

public final class CallContinuation extends J4.c_2 {
    public p_2 callee;
    public Object resumeValue;
    public int labelState;

    @Override // J4.c_2
    public final Object n(Object obj) {
        this.resumeValue = obj;
        this.labelState |= Integer.MIN_VALUE;
        // On resume only this frame is passed; the other two arguments are null.
        return SuspendFunctions.call(null, null, this);
    }

    public CallContinuation(d_2 completion) {
        super(completion);
    }
}

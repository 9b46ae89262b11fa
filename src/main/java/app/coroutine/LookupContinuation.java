package app.coroutine;

import Q4.p_2;
import X.w_2;
import H4.d_2;

public final class LookupContinuation extends J4.c_2 {
    public p_2 lookupTable;
    public w_2 keyHolder;
    public Object resumeValue;
    public int labelState;

    @Override // J4.c_2
    public final Object n(Object obj) {
        this.resumeValue = obj;
        // Resume sets the sign bit and calls SuspendFunctions.lookup again, passing only this
        // frame.
        this.labelState |= Integer.MIN_VALUE;
        return SuspendFunctions.lookup(null, this);
    }

    public LookupContinuation(d_2 completion) {
        super(completion);
    }
}

package app.coroutine;

import H4.d_2;

public final class SuspendingBridge extends J4.c_2 {
    public d5.h_2 nextContinuation;
    public Object resumeValue;
    public int labelState;
    public final R3.c_2 owner;

    public SuspendingBridge(R3.c_2 ownerBlock, d_2 completion) {
        super(completion);
        this.owner = ownerBlock;
    }

    @Override // J4.c_2
    public final Object n(Object obj) {
        this.resumeValue = obj;
        // Sets the sign bit to mark a resume, then re-enters the owner with this frame and a null
        // first argument.
        this.labelState |= Integer.MIN_VALUE;
        return this.owner.d(null, this);
    }
}

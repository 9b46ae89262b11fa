package app.coroutine;

import com.google.android.gms.internal.ads.Yj;
import H4.d_2;

public final class StateContinuation extends J4.c_2 {
    public SuspendStep nextStep;
    public Object resumeValue;
    public int labelState;
    public Yj pendingResult;
    public final Yj owner;

    public StateContinuation(Yj yj, d_2 completion) {
        super(completion);
        this.owner = yj;
    }

    @Override // J4.c_2
    public final Object n(Object obj) {
        this.resumeValue = obj;
        // Flags a resume through the sign bit, then re-runs the owner with a null first argument
        // and this frame.
        this.labelState |= Integer.MIN_VALUE;
        return this.owner.d(null, this);
    }
}

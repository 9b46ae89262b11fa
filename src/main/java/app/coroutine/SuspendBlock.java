package app.coroutine;

import H4.d_2;

public interface SuspendBlock {
    /**
     * Takes the step to run and the completion continuation for this call.
     */
    Object runBlock(SuspendStep step, d_2 completion);
}

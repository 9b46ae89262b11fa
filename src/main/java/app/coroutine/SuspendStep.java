package app.coroutine;

import H4.d_2;

public interface SuspendStep {
    /**
     * Runs one step on value; completion is the continuation for this call.
     */
    Object step(Object value, d_2 completion);
}

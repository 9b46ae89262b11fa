/*
 * A suspendable block that runs with a SuspendStep and a completion continuation and returns an
 * object.
 */
package app.coroutine;

import kotlin.coroutines.Continuation;

public interface SuspendBlock {
    Object runBlock(SuspendStep step, Continuation<Object> completion);
}

/*
 * A suspendable step that takes one value and a completion continuation and returns an object.
 */
package app.coroutine;

import kotlin.coroutines.Continuation;

public interface SuspendStep {
    Object step(Object value, Continuation<Object> completion);
}

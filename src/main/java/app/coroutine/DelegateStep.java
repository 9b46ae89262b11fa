package app.coroutine;

/**
 * A step whose suspended frame is DelegateContinuation.
 */
public interface DelegateStep extends SuspendStep {
}

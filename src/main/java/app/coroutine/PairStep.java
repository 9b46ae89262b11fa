package app.coroutine;

/**
 * A step whose suspended frame is PairContinuation.
 */
public interface PairStep extends SuspendStep {
}

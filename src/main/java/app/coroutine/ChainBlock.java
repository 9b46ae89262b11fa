package app.coroutine;

/**
 * A block that collects forever; its suspended frame is ChainContinuation.
 */
public interface ChainBlock extends SuspendBlock {
}

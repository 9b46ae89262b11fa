package app.callbacks;

/**
 * The flip queue's pending task before any flip was queued: runs nothing.
 */
public final class InitialTask implements Runnable {
    public final int kind;

    public InitialTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
    }
}

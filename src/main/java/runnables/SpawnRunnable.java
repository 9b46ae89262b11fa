package runnables;

import app.overlay.BallBounceView;

/** Delayed action posted by an overlay; kind 17 spawns BallBounceView's next piece. */
public final class SpawnRunnable implements Runnable {
    private final Object target;
    private final int kind;

    public SpawnRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 17) {
            ((BallBounceView) target).spawnBall();
        }
    }
}

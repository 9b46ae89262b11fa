package tasks;

import app.overlay.FireworksView;

/** Delayed action posted by an overlay; kind 18 launches a new round of FireworksView's rockets. */
public final class FireworkRestartTask implements Runnable {
    private final Object target;
    private final int kind;

    public FireworkRestartTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 18) {
            ((FireworksView) target).onSurfaceSized();
        }
    }
}

/*
 * Runs one batch that DefaultItemAnimator grouped by kind, calling its matching animate...Now
 * method for each entry. It then empties the batch and drops it from the list of batches for that
 * kind.
 */
package recycler;

import java.util.ArrayList;

/**
 * Starts one batch of animations: mode 0 moves, 1 additions, 2 changes. The batch leaves its list
 * of batches once started.
 */
public final class AnimationGroupRunnable implements Runnable {
    private final DefaultItemAnimator animator;
    private final ArrayList batch;
    private final int mode;

    public AnimationGroupRunnable(DefaultItemAnimator animator, ArrayList batch, int mode) {
        this.animator = animator;
        this.batch = batch;
        this.mode = mode;
    }

    @Override
    public void run() {
        // Each entry is cast by mode; any mode other than 0 or 1 is treated as a change.
        for (Object item : batch) {
            if (mode == 0) {
                animator.animateMoveNow((MoveInfo) item);
            } else if (mode == 1) {
                animator.animateAddNow((ViewHolder) item);
            } else {
                animator.animateChangeNow((ChangeInfo) item);
            }
        }
        // The list of batches is chosen by the same mode as the casts above.
        batch.clear();
        (mode == 0 ? animator.movesList : mode == 1 ? animator.additionsList : animator.changesList).remove(batch);
    }
}

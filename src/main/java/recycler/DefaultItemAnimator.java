/*
 * Turns each queued move, addition or change into a ViewPropertyAnimator run that ends at
 * translation 0, and for additions and changes at alpha 1; each run marks its holder recyclable
 * again when it ends. animatePosition records a move and offsets the view so it starts visually at
 * its old place. resetAnimation undoes such an offset and takes the holder out of the removal,
 * addition and move queues. The pending lists collect work, and the ...List fields hold the
 * batches that AnimationGroupRunnable starts and then removes.
 */
package recycler;

import android.view.View;

import java.util.ArrayList;

/**
 * Queues removals, moves, additions and changes until AnimationRunnable starts them in that order,
 * then animates each view back to rest.
 */
public class DefaultItemAnimator extends ItemAnimator {
    public final ArrayList<ViewHolder> pendingRemovals = new ArrayList<>();
    public final ArrayList<MoveInfo> pendingMoves = new ArrayList<>();
    public final ArrayList<ViewHolder> pendingAdditions = new ArrayList<>();
    public final ArrayList<ChangeInfo> pendingChanges = new ArrayList<>();
    public final ArrayList<ArrayList<MoveInfo>> movesList = new ArrayList<>();
    public final ArrayList<ArrayList<ViewHolder>> additionsList = new ArrayList<>();
    public final ArrayList<ArrayList<ChangeInfo>> changesList = new ArrayList<>();
    public final ArrayList<ViewHolder> removeAnimations = new ArrayList<>();

    /**
     * Queues a move; the view is shifted back to where it was so that the move animates it to its
     * new place. Returns false when there is nothing to move.
     */
    public boolean animatePosition(ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        View view = holder.itemView;
        // The start includes any translation the view still has, so a move interrupted halfway
        // continues from where the view shows.
        int startX = fromX + (int) view.getTranslationX();
        int startY = fromY + (int) view.getTranslationY();
        // This comes after reading the translation, because resetAnimation zeroes the translation
        // of a view with a pending move and that offset would be lost.
        resetAnimation(holder);
        int deltaX = toX - startX;
        int deltaY = toY - startY;
        if (deltaX == 0 && deltaY == 0) {
            return false;
        }
        // Example: fromX 0, toX 100 and no prior translation give deltaX 100. The view gets
        // translationX -100 and appears unmoved, and animateMoveNow later brings it to 0, that is
        // 100 px to the right.
        view.setTranslationX(-deltaX);
        view.setTranslationY(-deltaY);
        pendingMoves.add(new MoveInfo(holder, startX, startY, toX, toY));
        return true;
    }

    /** Stops the holder's running animation and drops it from the pending queues. */
    public void resetAnimation(ViewHolder holder) {
        holder.itemView.animate().cancel();
        pendingRemovals.remove(holder);
        pendingAdditions.remove(holder);
        // Walks backward so that removing an entry does not skip the one after it.
        for (int i = pendingMoves.size() - 1; i >= 0; i--) {
            if (pendingMoves.get(i).holder == holder) {
                holder.itemView.setTranslationX(0.0f);
                holder.itemView.setTranslationY(0.0f);
                pendingMoves.remove(i);
            }
        }
    }

    void animateMoveNow(MoveInfo move) {
        ViewHolder holder = move.holder;
        // Animates back to translation 0, undoing the negative offset that animatePosition set.
        holder.itemView.animate().translationX(0.0f).translationY(0.0f).setDuration(moveDuration)
                .withEndAction(() -> holder.setIsRecyclable(true)).start();
    }

    void animateAddNow(ViewHolder holder) {
        holder.itemView.animate().alpha(1.0f).setDuration(addDuration)
                .withEndAction(() -> holder.setIsRecyclable(true)).start();
    }

    void animateChangeNow(ChangeInfo change) {
        if (change.oldHolder != null) {
            ViewHolder old = change.oldHolder;
            // The old view slides by the distance between the two positions while it fades out.
            // Its end action restores alpha and translation, so the view is back at rest before it
            // is reused.
            old.itemView.animate().translationX(change.toX - change.fromX).translationY(change.toY - change.fromY)
                    .alpha(0.0f).setDuration(changeDuration).withEndAction(() -> {
                        old.itemView.setAlpha(1.0f);
                        old.itemView.setTranslationX(0.0f);
                        old.itemView.setTranslationY(0.0f);
                        old.setIsRecyclable(true);
                    }).start();
        }
        if (change.newHolder != null) {
            ViewHolder fresh = change.newHolder;
            // Whatever offset and alpha the new view has, this run ends it at translation 0 and
            // alpha 1.
            fresh.itemView.animate().translationX(0.0f).translationY(0.0f).alpha(1.0f).setDuration(changeDuration)
                    .withEndAction(() -> fresh.setIsRecyclable(true)).start();
        }
    }
}

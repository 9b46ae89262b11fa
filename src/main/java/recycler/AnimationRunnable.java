/*
 * Serves two posted jobs for a RecyclerView. The animator job orders its batches so that removals
 * fade out at once and moves and changes begin after the removals. Additions begin after the
 * removals plus the longer of the moves and changes. Each non-empty pending list is copied into a
 * batch stored on the animator before the pending list is cleared, so items queued later form a
 * new batch.
 */
package recycler;

import android.view.View;
import android.view.ViewPropertyAnimator;

import core.ViewCompat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.WeakHashMap;

/**
 * Runnable whose mode picks the work: 0 runs the layout check below, any other value starts the
 * item animator's pending animations and then clears animatorRunnerPosted.
 */
public final class AnimationRunnable implements Runnable {

    public final int mode;
    public final RecyclerView recyclerView;

    public AnimationRunnable(int i, RecyclerView recyclerView) {
        this.mode = i;
        this.recyclerView = recyclerView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        RecyclerView recyclerView = this.recyclerView;
        switch (this.mode) {
            case 0:
                // Does nothing before the first layout or when a layout is already requested. A
                // detached view requests one, a suppressed layout is marked deferred, and
                // otherwise pending updates are consumed now.
                if (recyclerView.firstLayoutComplete) {
                    if (recyclerView.isLayoutRequested()) {
                    } else if (!recyclerView.attached) {
                        recyclerView.requestLayout();
                    } else if (recyclerView.layoutSuppressed) {
                        recyclerView.layoutDeferred = true;
                    } else {
                        recyclerView.consumePendingUpdates();
                    }
                }
                break;
            default:
                ItemAnimator itemAnimator = recyclerView.itemAnimator;
                if (itemAnimator != null) {
                    DefaultItemAnimator defaultItemAnimator = (DefaultItemAnimator) itemAnimator;
                    final ArrayList arrayList = defaultItemAnimator.pendingRemovals;
                    boolean z = !arrayList.isEmpty();
                    ArrayList arrayList2 = defaultItemAnimator.pendingMoves;
                    boolean z2 = !arrayList2.isEmpty();
                    ArrayList arrayList3 = defaultItemAnimator.pendingAdditions;
                    boolean z3 = !arrayList3.isEmpty();
                    ArrayList arrayList4 = defaultItemAnimator.pendingChanges;
                    boolean z4 = !arrayList4.isEmpty();
                    // At least one pending list must be non-empty; otherwise only the flag at the
                    // end is cleared.
                    if (z || z2 || z3 || z4) {
                        Iterator it = arrayList.iterator();
                        while (it.hasNext()) {
                            ViewHolder viewHolder = (ViewHolder) it.next();
                            final View view = viewHolder.itemView;
                            final ViewPropertyAnimator animate = view.animate();
                            defaultItemAnimator.removeAnimations.add(viewHolder);
                            // Each removal is added to removeAnimations before its fade to alpha 0
                            // over removeDuration starts.
                            animate.setDuration(defaultItemAnimator.removeDuration).alpha(0.0f).setListener(new RemoveAnimatorListener(defaultItemAnimator, viewHolder, animate, view)).start();
                        }
                        arrayList.clear();
                        if (z2) {
                            final ArrayList arrayList5 = new ArrayList();
                            arrayList5.addAll(arrayList2);
                            defaultItemAnimator.movesList.add(arrayList5);
                            arrayList2.clear();
                            AnimationGroupRunnable animationGroupRunnable = new AnimationGroupRunnable(defaultItemAnimator, arrayList5, 0);
                            // While removals run, the move batch waits removeDuration on the first
                            // moved view; the batch is non-empty here because z2 was true.
                            if (z) {
                                View view2 = ((MoveInfo) arrayList5.get(0)).holder.itemView;
                                WeakHashMap weakHashMap = ViewCompat.tags;
                                view2.postOnAnimationDelayed(animationGroupRunnable, defaultItemAnimator.removeDuration);
                            } else {
                                animationGroupRunnable.run();
                            }
                        }
                        if (z4) {
                            final ArrayList arrayList6 = new ArrayList();
                            arrayList6.addAll(arrayList4);
                            defaultItemAnimator.changesList.add(arrayList6);
                            arrayList4.clear();
                            AnimationGroupRunnable fh = new AnimationGroupRunnable(defaultItemAnimator, arrayList6, 2);
                            // Changes follow the same rule, posted on the first change's old view.
                            if (z) {
                                View view3 = ((ChangeInfo) arrayList6.get(0)).oldHolder.itemView;
                                WeakHashMap weakHashMap2 = ViewCompat.tags;
                                view3.postOnAnimationDelayed(fh, defaultItemAnimator.removeDuration);
                            } else {
                                fh.run();
                            }
                        }
                        if (z3) {
                            final ArrayList arrayList7 = new ArrayList();
                            arrayList7.addAll(arrayList3);
                            defaultItemAnimator.additionsList.add(arrayList7);
                            arrayList3.clear();
                            AnimationGroupRunnable animationGroupRunnable2 = new AnimationGroupRunnable(defaultItemAnimator, arrayList7, 1);
                            // Additions wait for the removals plus the longer of the moves and
                            // changes. With remove 120, move 250 and change 200 ms, the delay is
                            // 120 + 250 = 370 ms. If none of those ran, additions start now.
                            if (z || z2 || z4) {
                                long j = 0;
                                long j2 = z ? defaultItemAnimator.removeDuration : 0L;
                                long max = j2 + Math.max(z2 ? defaultItemAnimator.moveDuration : 0L, z4 ? defaultItemAnimator.changeDuration : j);
                                View view4 = ((ViewHolder) arrayList7.get(0)).itemView;
                                WeakHashMap weakHashMap3 = ViewCompat.tags;
                                view4.postOnAnimationDelayed(animationGroupRunnable2, max);
                            } else {
                                animationGroupRunnable2.run();
                            }
                        }
                    }
                }
                // Cleared on every non-zero run, even with no animator or nothing pending.
                recyclerView.animatorRunnerPosted = false;
                return;
        }
    }
}

/*
 * Applies adapter changes to a RecyclerView's attached children and cached view holders, and hands
 * item animations to its DefaultItemAnimator. dispatchUpdate forwards add, remove, update and move
 * ops to the layout callbacks. offsetPositions, movePosition and markRangeChanged rewrite holder
 * positions or flags in both the child list and the recycler cache, then set the view's change
 * flags. animateAppearance and animatePersistence mark a holder non-recyclable, queue it on the
 * animator and post the animation runner when something was queued.
 */
package recycler;

import android.view.View;

import core.ItemHolderInfo;

import java.util.ArrayList;

public final class UpdateDispatcher {

    public final RecyclerView recyclerView;

    public UpdateDispatcher(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public final void dispatchUpdate(UpdateOp updateOp) {
        // cmd 1 goes to itemsAdded, 2 to itemsRemoved, 4 to itemsUpdated and 8 to itemsMoved, each
        // with positionStart and itemCount; any other value is ignored.
        int i = updateOp.cmd;
        RecyclerView recyclerView = this.recyclerView;
        if (i != 1) {
            if (i != 2) {
                if (i != 4) {
                    if (i == 8) {
                        recyclerView.layoutCalls.itemsMoved(updateOp.positionStart, updateOp.itemCount);
                        return;
                    }
                    return;
                }
                recyclerView.layoutCalls.itemsUpdated(updateOp.positionStart, updateOp.itemCount);
                return;
            }
            recyclerView.layoutCalls.itemsRemoved(updateOp.positionStart, updateOp.itemCount);
            return;
        }
        recyclerView.layoutCalls.itemsAdded(updateOp.positionStart, updateOp.itemCount);
    }

    /**
     * Returns the first attached, valid holder at position i that isn't hidden. A hidden match is
     * only remembered, and the final check rejects it while it is still hidden, so a position with
     * only hidden matches gives null.
     */
    public final ViewHolder findViewHolderAtPosition(int i) {
        RecyclerView recyclerView = this.recyclerView;
        int id = recyclerView.childHelper.getChildCount();
        ViewHolder viewHolder = null;
        for (int i2 = 0; i2 < id; i2++) {
            ViewHolder childViewHolder = RecyclerView.holderOf(recyclerView.childHelper.getChildAt(i2));
            if (childViewHolder != null && !childViewHolder.isInvalid() && childViewHolder.position == i) {
                if (!recyclerView.childHelper.isHidden(childViewHolder.itemView)) {
                    return childViewHolder;
                }
                viewHolder = childViewHolder;
            }
        }
        if (viewHolder == null) {
            return null;
        }
        if (recyclerView.childHelper.isHidden(viewHolder.itemView)) {
            return null;
        }
        return viewHolder;
    }

    public final void markRangeChanged(int i, int i2) {
        RecyclerView recyclerView = this.recyclerView;
        int child_count = recyclerView.childHelper.getChildCount();
        // The range is [i, i + i2), so i = 3 and i2 = 2 touch positions 3 and 4.
        int i3 = i2 + i;
        for (int i4 = 0; i4 < child_count; i4++) {
            View childAt = recyclerView.childHelper.getChildAt(i4);
            ViewHolder childViewHolder = RecyclerView.holderOf(childAt);
            // Removed holders are skipped; matches get flags 2 and 1024, and their layout params
            // have their insets marked dirty.
            if (childViewHolder != null && !childViewHolder.isRemoved()) {
                int i5 = childViewHolder.position;
                if (i5 >= i && i5 < i3) {
                    childViewHolder.addFlags(2);
                    childViewHolder.addFlags(1024);
                    ((LayoutParams) childAt.getLayoutParams()).insetsDirty = true;
                }
            }
        }
        Recycler recycler = recyclerView.recycler;
        int size = recycler.cachedViews.size();
        // Cached views are walked backward because matches are removed from the cache by index,
        // and removing an entry then shifts only entries already visited.
        while (true) {
            size--;
            if (size < 0) {
                break;
            }
            ViewHolder viewHolder = (ViewHolder) recycler.cachedViews.get(size);
            if (viewHolder != null) {
                int i6 = viewHolder.position;
                if (i6 >= i && i6 < i3) {
                    viewHolder.addFlags(2);
                    recycler.removeCachedViewAt(size);
                }
            }
        }
        recyclerView.itemsChanged = true;
    }

    /**
     * Shifts every non-removed child, and every cached holder, whose position is at least i by i2:
     * with i = 5 and i2 = 2, position 7 becomes 9 and position 4 stays. structureChanged is set
     * only when a child moves, but a layout is requested in any case.
     */
    public final void offsetPositions(int i, int i2) {
        RecyclerView recyclerView = this.recyclerView;
        int child_count = recyclerView.childHelper.getChildCount();
        for (int i3 = 0; i3 < child_count; i3++) {
            ViewHolder childViewHolder = RecyclerView.holderOf(recyclerView.childHelper.getChildAt(i3));
            if (childViewHolder != null && !childViewHolder.isRemoved() && childViewHolder.position >= i) {
                childViewHolder.offsetPosition(i2, false);
                recyclerView.state.structureChanged = true;
            }
        }
        Recycler recycler = recyclerView.recycler;
        ArrayList arrayList = recycler.cachedViews;
        int size = arrayList.size();
        for (int i4 = 0; i4 < size; i4++) {
            ViewHolder viewHolder = (ViewHolder) arrayList.get(i4);
            if (viewHolder != null && viewHolder.position >= i) {
                // Cached holders pass true as offsetPosition's second argument, while children
                // pass false.
                viewHolder.offsetPosition(i2, true);
            }
        }
        recyclerView.requestLayout();
        recyclerView.itemsAddedOrRemoved = true;
    }

    /**
     * Moves the item at i to i2 and closes the gap, with the holders between the two positions
     * shifting one step toward i. With i = 2 and i2 = 5, position 2 becomes 5 and positions 3 to 5
     * become 2 to 4. Moving from 5 to 2 instead shifts positions 2 to 4 up by one.
     */
    public final void movePosition(int i, int i2) {
        RecyclerView recyclerView = this.recyclerView;
        int child_count = recyclerView.childHelper.getChildCount();
        int start;
        int end;
        int i3;
        if (i < i2) {
            start = i;
            end = i2;
            i3 = -1;
        } else {
            start = i2;
            end = i;
            i3 = 1;
        }
        for (int i5 = 0; i5 < child_count; i5++) {
            ViewHolder childViewHolder = RecyclerView.holderOf(recyclerView.childHelper.getChildAt(i5));
            if (childViewHolder != null) {
                int i6 = childViewHolder.position;
                if (i6 >= start && i6 <= end) {
                    if (i6 == i) {
                        childViewHolder.offsetPosition(i2 - i, false);
                    } else {
                        childViewHolder.offsetPosition(i3, false);
                    }
                    recyclerView.state.structureChanged = true;
                }
            }
        }
        Recycler recycler = recyclerView.recycler;
        recycler.getClass();
        int cachedStart;
        int cachedEnd;
        // Cached holders get the same mapping as children but do not set structureChanged.
        int cachedOffset = -1;
        if (i < i2) {
            cachedStart = i;
            cachedEnd = i2;
        } else {
            cachedStart = i2;
            cachedEnd = i;
            cachedOffset = 1;
        }
        ArrayList arrayList = recycler.cachedViews;
        int size = arrayList.size();
        for (int i8 = 0; i8 < size; i8++) {
            ViewHolder viewHolder = (ViewHolder) arrayList.get(i8);
            if (viewHolder != null) {
                int i9 = viewHolder.position;
                if (i9 >= cachedStart && i9 <= cachedEnd) {
                    if (i9 == i) {
                        viewHolder.offsetPosition(i2 - i, false);
                    } else {
                        viewHolder.offsetPosition(cachedOffset, false);
                    }
                }
            }
        }
        recyclerView.requestLayout();
        recyclerView.itemsAddedOrRemoved = true;
    }

    /**
     * With no pre-layout info, or with one at the same left and top, the holder is reset, made
     * fully transparent and queued as a pending addition, which always posts the runner. Otherwise
     * animatePosition moves it from the old corner to the new one, and its result decides whether
     * the runner is posted.
     */
    public final void animateAppearance(ViewHolder viewHolder, ItemHolderInfo itemHolderInfo, ItemHolderInfo itemHolderInfo2) {
        RecyclerView recyclerView = this.recyclerView;
        recyclerView.getClass();
        viewHolder.setIsRecyclable(false);
        DefaultItemAnimator itemAnimator = (DefaultItemAnimator) recyclerView.itemAnimator;
        boolean item_animation;
        if (itemHolderInfo != null && (itemHolderInfo.left != itemHolderInfo2.left || itemHolderInfo.top != itemHolderInfo2.top)) {
            item_animation = itemAnimator.animatePosition(viewHolder, itemHolderInfo.left, itemHolderInfo.top, itemHolderInfo2.left, itemHolderInfo2.top);
        } else {
            itemAnimator.resetAnimation(viewHolder);
            viewHolder.itemView.setAlpha(0.0f);
            itemAnimator.pendingAdditions.add(viewHolder);
            item_animation = true;
        }
        if (item_animation) {
            recyclerView.postAnimationRunner();
        }
    }

    /**
     * Takes the holder out of scrap and keeps it as an animating view. Without post-layout info,
     * the view's current left and top are the target. An invalid holder, or one that did not move,
     * is queued as a pending removal. Otherwise the view is laid out at the target and animated
     * from the old corner, for example from pre (0, 100) to target (0, 300).
     */
    public final void animatePersistence(ViewHolder viewHolder, ItemHolderInfo itemHolderInfo, ItemHolderInfo itemHolderInfo2) {
        RecyclerView recyclerView = this.recyclerView;
        recyclerView.recycler.unscrapView(viewHolder);
        recyclerView.addAnimatingView(viewHolder);
        viewHolder.setIsRecyclable(false);
        DefaultItemAnimator itemAnimator = (DefaultItemAnimator) recyclerView.itemAnimator;
        itemAnimator.getClass();
        boolean item_animation;
        int view_position = itemHolderInfo.left;
        View itemView = viewHolder.itemView;
        int i = view_position;
        int i2 = itemHolderInfo.top;
        int left = itemHolderInfo2 == null ? itemView.getLeft() : itemHolderInfo2.left;
        int top = itemHolderInfo2 == null ? itemView.getTop() : itemHolderInfo2.top;
        if (viewHolder.isInvalid() || (i == left && i2 == top)) {
            itemAnimator.resetAnimation(viewHolder);
            itemAnimator.pendingRemovals.add(viewHolder);
            item_animation = true;
        } else {
            itemView.layout(left, top, itemView.getWidth() + left, itemView.getHeight() + top);
            item_animation = itemAnimator.animatePosition(viewHolder, view_position, i2, left, top);
        }
        if (item_animation) {
            recyclerView.postAnimationRunner();
        }
    }

    /**
     * A null child at i skips the detach callback and clearAnimation, but removeViewAt still runs.
     */
    public final void removeChildAt(int i) {
        RecyclerView recyclerView = this.recyclerView;
        View childAt = recyclerView.getChildAt(i);
        if (childAt != null) {
            recyclerView.dispatchChildDetached(childAt);
            childAt.clearAnimation();
        }
        recyclerView.removeViewAt(i);
    }
}

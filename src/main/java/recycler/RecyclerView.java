package recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The RecyclerView that AnimationRunnable and UpdateDispatcher drive: the library's RecyclerView
 * plus the state they read and write.
 */
public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {
    public boolean firstLayoutComplete, attached, layoutSuppressed, layoutDeferred;
    public boolean animatorRunnerPosted, itemsChanged, itemsAddedOrRemoved;
    public final ChildHelper childHelper = new ChildHelper(this);
    public final recycler.Recycler recycler = new recycler.Recycler(getRecycledViewPool());
    public final LayoutState state = new LayoutState();
    public final LayoutCalls layoutCalls = new LayoutCalls(this);
    public recycler.ItemAnimator itemAnimator = new DefaultItemAnimator();

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The holder of a child view; its position is taken from the layout until updates move it. */
    public static recycler.ViewHolder holderOf(View child) {
        if (child == null) {
            return null;
        }
        recycler.ViewHolder holder = (recycler.ViewHolder) ((androidx.recyclerview.widget.RecyclerView) child.getParent()).getChildViewHolder(child);
        if (holder.position == NO_POSITION) {
            holder.position = holder.getLayoutPosition();
        }
        return holder;
    }

    /** Hands the pending adapter updates to the next layout pass. */
    public void consumePendingUpdates() {
        if (hasPendingAdapterUpdates()) {
            requestLayout();
        }
    }

    /** Posts the item animator runner, once until it has run. */
    public void postAnimationRunner() {
        if (!animatorRunnerPosted && attached) {
            postOnAnimation(new AnimationRunnable(1, this));
            animatorRunnerPosted = true;
        }
    }

    /** Keeps a disappearing holder's view as a hidden child while it animates. */
    public void addAnimatingView(recycler.ViewHolder holder) {
        View view = holder.itemView;
        if (view.getParent() == null) {
            addView(view);
        }
        childHelper.hide(view);
    }

    /** Tells the listeners that a child leaves the window. */
    public void dispatchChildDetached(View child) {
        onChildDetachedFromWindow(child);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attached = false;
    }

    @Override
    public void requestLayout() {
        super.requestLayout();
        layoutSuppressed = isLayoutSuppressed();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // A layout ran, so none is deferred any more.
        firstLayoutComplete = true;
        layoutDeferred = false;
        layoutSuppressed = isLayoutSuppressed();
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        childHelper.unhide(child);
    }

    /** What the last adapter updates did to the layout. */
    public static final class LayoutState {
        public boolean structureChanged;
    }

    /** Forwards adapter updates to the layout manager. */
    public static final class LayoutCalls {
        private final RecyclerView host;

        LayoutCalls(RecyclerView host) {
            this.host = host;
        }

        public void itemsAdded(int positionStart, int itemCount) {
            host.getLayoutManager().onItemsAdded(host, positionStart, itemCount);
        }

        public void itemsRemoved(int positionStart, int itemCount) {
            host.getLayoutManager().onItemsRemoved(host, positionStart, itemCount);
        }

        public void itemsUpdated(int positionStart, int itemCount) {
            host.getLayoutManager().onItemsUpdated(host, positionStart, itemCount);
        }

        public void itemsMoved(int from, int to) {
            host.getLayoutManager().onItemsMoved(host, from, to, 1);
        }
    }
}

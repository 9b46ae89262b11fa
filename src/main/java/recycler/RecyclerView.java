package recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The RecyclerView that AnimationRunnable and UpdateDispatcher drive: the library's RecyclerView
 * plus the state they read and write under these short names.
 */
public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {
    /** First layout done (L), attached to a window (J_2), layout suppressed (O_3), a layout deferred while suppressed (N). */
    public boolean L, J_2, O_3, N;
    /** Item animator runner posted (E0), items changed (C0), items added or removed (B0). */
    public boolean E0, C0, B0;
    public final ChildHelper x = new ChildHelper(this);
    public final recycler.Recycler u = new recycler.Recycler(getRecycledViewPool());
    public final LayoutState y0 = new LayoutState();
    public final LayoutCalls F = new LayoutCalls(this);
    public recycler.ItemAnimator g0 = new DefaultItemAnimator();

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The holder of a child view; its position is taken from the layout until updates move it. */
    public static recycler.ViewHolder J(View child) {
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
    public void m() {
        if (hasPendingAdapterUpdates()) {
            requestLayout();
        }
    }

    /** Posts the item animator runner, once until it has run. */
    public void T() {
        if (!E0 && J_2) {
            postOnAnimation(new AnimationRunnable(1, this));
            E0 = true;
        }
    }

    /** Keeps a disappearing holder's view as a hidden child while it animates. */
    public void f(recycler.ViewHolder holder) {
        View view = holder.itemView;
        if (view.getParent() == null) {
            addView(view);
        }
        x.hide(view);
    }

    /** Tells the listeners that a child leaves the window. */
    public void o(View child) {
        onChildDetachedFromWindow(child);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        J_2 = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        J_2 = false;
    }

    @Override
    public void requestLayout() {
        super.requestLayout();
        O_3 = isLayoutSuppressed();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // A layout ran, so none is deferred any more.
        L = true;
        N = false;
        O_3 = isLayoutSuppressed();
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        x.unhide(child);
    }

    /** What the last adapter updates did to the layout. */
    public static final class LayoutState {
        public boolean structureChanged;
    }

    /** Forwards adapter updates to the layout manager: added (X), removed (a0), updated (b0), moved (Z). */
    public static final class LayoutCalls {
        private final RecyclerView host;

        LayoutCalls(RecyclerView host) {
            this.host = host;
        }

        public void X(int positionStart, int itemCount) {
            host.getLayoutManager().onItemsAdded(host, positionStart, itemCount);
        }

        public void a0(int positionStart, int itemCount) {
            host.getLayoutManager().onItemsRemoved(host, positionStart, itemCount);
        }

        public void b0(int positionStart, int itemCount) {
            host.getLayoutManager().onItemsUpdated(host, positionStart, itemCount);
        }

        public void Z(int from, int to) {
            host.getLayoutManager().onItemsMoved(host, from, to, 1);
        }
    }
}

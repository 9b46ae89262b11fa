/*
 * Base adapter whose subclasses supply the item count, view holder creation and binding; the other
 * hooks do nothing or return fixed defaults.
 */
package recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerAdapter {

    /**
     * Observers registered here receive notifyItemRangeChanged calls.
     */
    public final AdapterDataObservable observable = new AdapterDataObservable();
    public boolean hasStableIds = false;

    public abstract int getItemCount();

    /**
     * Returns -1 for every position unless overridden.
     */
    public long getItemId(int i) {
        return -1L;
    }

    public boolean onFailedToRecycleView(ViewHolder viewHolder) {
        return false;
    }

    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    }

    public abstract void onBindViewHolder(ViewHolder viewHolder, int i);

    public abstract ViewHolder onCreateViewHolder(ViewGroup viewGroup);

    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
    }

    public void onViewAttachedToWindow(ViewHolder viewHolder) {
    }

    public void onViewRecycled(ViewHolder viewHolder) {
    }
}

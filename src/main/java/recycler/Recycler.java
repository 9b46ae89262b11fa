package recycler;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The views kept for reuse: detached scrap, and cached holders that go to the shared pool when
 * dropped from the cache.
 */
public final class Recycler {
    public final ArrayList<ViewHolder> cachedViews = new ArrayList<>();
    public final ArrayList<ViewHolder> scrap = new ArrayList<>();
    private final RecyclerView.RecycledViewPool pool;

    Recycler(RecyclerView.RecycledViewPool pool) {
        this.pool = pool;
    }

    public void removeCachedViewAt(int index) {
        pool.putRecycledView(cachedViews.remove(index));
    }

    public void unscrapView(ViewHolder holder) {
        scrap.remove(holder);
    }
}

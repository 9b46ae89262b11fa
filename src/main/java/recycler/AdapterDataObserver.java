/*
 * Callbacks an adapter's observable uses to report data changes.
 */
package recycler;

public abstract class AdapterDataObserver {
    public abstract void onChanged();

    public abstract void onItemRangeChanged(int i);
}

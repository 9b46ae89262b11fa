/*
 * Holds adapter observers and fans item-range changes out to them.
 */
package recycler;

import android.database.Observable;

public final class AdapterDataObservable extends Observable {
    public final boolean hasRegisteredObservers() {
        return !this.mObservers.isEmpty();
    }

    public final void notifyItemRangeChanged(int i) {
        // Walks the observers from the last registered to the first.
        for (int size = this.mObservers.size() - 1; size >= 0; size--) {
            ((AdapterDataObserver) this.mObservers.get(size)).onItemRangeChanged(i);
        }
    }
}

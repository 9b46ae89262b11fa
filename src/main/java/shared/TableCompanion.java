/*
 * Returns the single NeighborTable, built on first use under double-checked locking on this
 * companion. The second read inside the lock keeps two threads from each building one.
 */
package shared;

import app.reversi.ui.NeighborTable;

/** Lazily builds the one NeighborTable, kept in NeighborTable.instance. */
public final class TableCompanion {
    public NeighborTable getInstance() {
        NeighborTable table = NeighborTable.instance;
        if (table == null) {
            synchronized (this) {
                table = NeighborTable.instance;
                if (table == null) {
                    table = new NeighborTable();
                    NeighborTable.instance = table;
                }
            }
        }
        return table;
    }
}

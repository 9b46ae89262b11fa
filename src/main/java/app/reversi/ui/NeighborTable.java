/*
 * Precomputes, for each of the 64 squares of an 8x8 board and each of eight directions, the index
 * of the neighboring square, or -1 when the step would leave the board. The table is a flat
 * 512-byte array addressed as square * 8 + direction ordinal, and only the no-argument constructor
 * fills it. The other constructor stores a MainActivity in the same neighbors field instead. Only
 * such an instance can use scheduleDelayedTask, and neighbor on it throws ClassCastException.
 */
package app.reversi.ui;

import binding.GameBinding;
import com.selsaria.reversi.MainActivity;
import errors.UnmatchedBranchException;
import logging.LoggerHolder;
import shared.TableCompanion;
import tasks.DispatchTask;

public final class NeighborTable {
    public static volatile NeighborTable instance;
    public static final TableCompanion companion = new TableCompanion();
    /** Same as companion. */
    public static final TableCompanion provider = companion;
    public final Object neighbors;
    /** The activity of a table built as the activity's host; null for the neighbor table. */
    public final MainActivity activity;

    public NeighborTable() {
        // 64 squares times 8 directions gives 512 slots, each preset to -1.
        byte[] table = new byte[512];
        for (int slot = 0; slot < 512; slot++) {
            table[slot] = -1;
        }
        this.neighbors = table;
        this.activity = null;
        for (int square = 0; square < 64; square++) {
            for (Direction direction : Direction.values()) {
                // For example, square 10 (row 1, column 2) with direction ordinal 3 uses slot 83.
                int slot = (direction.ordinal() + (square * 8));
                // Ordinals go clockwise from row - 1: 1 is row - 1 and column + 1, 2 is column +
                // 1, 3 is row + 1 and column + 1, 4 is row + 1, 5 is row + 1 and column - 1, 6 is
                // column - 1, 7 is row - 1 and column - 1; each case checks its bounds first.
                switch (direction.ordinal()) {
                    case 0: {
                        byte[] cells = (byte[]) this.neighbors;
                        int row = square / 8;
                        // Square 10 gets 2 here, while square 3 in row 0 gets -1.
                        cells[slot] = row > 0 ? (byte) indexOf(row - 1, square % 8) : -1;
                        break;
                    }
                    case 1: {
                        byte[] cells = (byte[]) this.neighbors;
                        int row = square / 8;
                        cells[slot] = (row > 0 && square % 8 < 7) ? (byte) indexOf(row - 1, (square % 8) + 1) : -1;
                        break;
                    }
                    case 2: {
                        byte[] cells = (byte[]) this.neighbors;
                        cells[slot] = (square % 8 < 7) ? (byte) indexOf(square / 8, (square % 8) + 1) : -1;
                        break;
                    }
                    case 3: {
                        byte[] cells = (byte[]) this.neighbors;
                        int row = square / 8;
                        // Square 10 gets 19 here, while square 63 (row 7, column 7) fails both
                        // bounds and gets -1.
                        cells[slot] = (row < 7 && square % 8 < 7) ? (byte) indexOf(row + 1, (square % 8) + 1) : -1;
                        break;
                    }
                    case 4: {
                        byte[] cells = (byte[]) this.neighbors;
                        int row = square / 8;
                        cells[slot] = row < 7 ? (byte) indexOf(row + 1, square % 8) : -1;
                        break;
                    }
                    case 5: {
                        byte[] cells = (byte[]) this.neighbors;
                        int row = square / 8;
                        cells[slot] = (row < 7 && square % 8 > 0) ? (byte) indexOf(row + 1, (square % 8) - 1) : -1;
                        break;
                    }
                    case 6: {
                        byte[] cells = (byte[]) this.neighbors;
                        cells[slot] = (square % 8 > 0) ? (byte) indexOf(square / 8, (square % 8) - 1) : -1;
                        break;
                    }
                    case 7: {
                        byte[] cells = (byte[]) this.neighbors;
                        int row = square / 8;
                        cells[slot] = (row > 0 && square % 8 > 0) ? (byte) indexOf(row - 1, (square % 8) - 1) : -1;
                        break;
                    }
                    default:
                        // Direction is expected to have exactly eight constants; an ordinal past 7
                        // throws here.
                        throw new UnmatchedBranchException();
                }
            }
        }
    }

    public NeighborTable(MainActivity activity) {
        // neighbors holds the activity here, not a byte array.
        this.neighbors = activity;
        this.activity = activity;
    }

    public static int indexOf(int row, int column) {
        return (row * 8) + column;
    }

    public int neighbor(int square, Direction direction) {
        // square must be 0 to 63 or the index leaves the array; square 10 with ordinal 2 reads
        // slot 82, which holds 11.
        return ((byte[]) this.neighbors)[square * 8 + direction.ordinal()];
    }

    /** Same as neighbor. */
    public int neighborOf(int square, Direction direction) {
        return neighbor(square, direction);
    }

    // Posts the activity's delayed task once per interstitial shown (handleBackPress clears ready)
    public void scheduleDelayedTask() {
        LoggerHolder.logger.log(new Object[0]);
        // The cast works only on an instance built with a MainActivity; the neighbor table's byte
        // array makes it throw ClassCastException.
        MainActivity activity = (MainActivity) this.neighbors;
        // The task is posted only when ready is false, and ready is then set true either way, so
        // repeated calls post it at most once until ready is cleared.
        if (!activity.ready) {
            GameBinding gameBinding = activity.getBinding();
            // DispatchTask kind 19 on the activity runs 1000 ms later through the binding's root
            // view.
            DispatchTask task = new DispatchTask(activity, 19);
            gameBinding.root.postDelayed(task, 1000L);
        }
        activity.ready = true;
    }
}

/*
 * Lists the game phases with fixed int values and builds byValue, which maps each value to its
 * phase so a stored int can be turned back into a phase.
 */
package app.reversi.ui;

import collections.MapHelpers;

import java.util.LinkedHashMap;

public enum GamePhase {
    Beginning(0),
    MidGame(1),
    EndGame(2),
    Undefined(3);

    public static final LinkedHashMap byValue;
    public final int value;

    static {
        GamePhase[] phases = values();
        int capacity = MapHelpers.capacityFor(phases.length);
        // The map gets at least 16 buckets, whatever capacityFor returns for the four phases.
        int initialCapacity = capacity < 16 ? 16 : capacity;
        LinkedHashMap map = new LinkedHashMap(initialCapacity);
        for (GamePhase phase : phases) {
            map.put(phase.value, phase);
        }
        byValue = map;
    }

    GamePhase(int value) {
        this.value = value;
    }
}

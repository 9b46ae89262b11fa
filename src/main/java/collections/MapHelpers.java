package collections;

/** Map sizing as kotlin.collections.mapCapacity: a capacity that holds n entries without rehashing. */
public final class MapHelpers {
    private MapHelpers() {
    }

    public static int capacityFor(int expectedSize) {
        return kotlin.collections.MapsKt.mapCapacity(expectedSize);
    }
}

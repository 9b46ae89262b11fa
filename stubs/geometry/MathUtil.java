package geometry;

/** Stand-in for the engine's math helpers; written from its callers. */
public final class MathUtil {
    private MathUtil() {
    }

    public static float min(float a, float b) {
        return a < b ? a : b;
    }
}

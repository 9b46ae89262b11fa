package app.util;

import java.util.concurrent.ThreadLocalRandom;

/** Random helpers for the overlays. */
public final class RandomUtil {
    private RandomUtil() {
    }

    /** A random int from min (inclusive) to max (exclusive). */
    public static int randomInt(int min, int max) {
        return ThreadLocalRandom.current().nextInt(min, max);
    }
}

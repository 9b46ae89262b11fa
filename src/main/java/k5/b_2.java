package k5;

/** Delegates to logging.Logger; {@code a} is also the logger itself. */
public final class b_2 {
    public static final logging.Logger a = logging.Logger.INSTANCE;

    private b_2() {
    }

    public static void a(Object... args) {
        logging.Logger.log(args);
    }
}

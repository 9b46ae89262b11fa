package k5;

/** Delegates to logging.Logger. */
public final class a_2 {
    private a_2() {
    }

    public static void a(Object... args) {
        logging.Logger.log(args);
    }

    // Billing answers logged as warnings (b) and as notices (d)
    public static void b(Object... args) {
        logging.Logger.log(args);
    }

    public static void d(Object... args) {
        logging.Logger.log(args);
    }
}

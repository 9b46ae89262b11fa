/*
 * Forwards debug and verbose calls, with their arguments unchanged, to logging.Logger.
 */
package app.log;

/** Delegates to logging.Logger. */
public final class Logger {
    private Logger() {
    }

    public static void debug(Object... args) {
        logging.Logger.debug(args);
    }

    public static void verbose(Object... args) {
        logging.Logger.verbose(args);
    }
}

/*
 * Forwards log calls and their arguments unchanged to logging.Logger.
 */
package app.logging;

/** Delegates to logging.Logger. */
public final class Logger {
    private Logger() {
    }

    public static void log(Object... args) {
        logging.Logger.log(args);
    }
}

package app.logging;

/** Same logger as logging.LoggerHolder, under the name the overlay classes use. */
public final class LoggerHolder {
    public static final logging.Logger logger = logging.Logger.INSTANCE;

    private LoggerHolder() {
    }
}

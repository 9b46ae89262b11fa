package logging;

/** Holds the app's logger for callers that reach it as a field. */
public final class LoggerHolder {
    public static final Logger logger = Logger.INSTANCE;

    private LoggerHolder() {
    }
}

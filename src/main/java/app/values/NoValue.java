package app.values;

/** The value a suspend block is first resumed with (kotlin.Unit). */
public final class NoValue {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private NoValue() {
    }
}

package app.coroutines;

import app.dispatch.Scheduler;
import kotlinx.coroutines.Dispatchers;

/** The dispatchers blocks are sent to: background is Dispatchers.Default. */
public final class Schedulers {
    public static final Scheduler background = new Scheduler(Dispatchers.getDefault());

    private Schedulers() {
    }
}

package app.dispatch;

import kotlin.coroutines.CoroutineContext;

/** A coroutine dispatcher, as the context a block runs in. */
public final class Scheduler {
    public final CoroutineContext context;

    public Scheduler(CoroutineContext context) {
        this.context = context;
    }
}

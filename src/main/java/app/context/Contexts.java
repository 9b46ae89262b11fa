/*
 * Builds a coroutine context from a scheduler's dispatcher plus a scope-marking element.
 */
package app.context;

import app.coroutines.ScopeElement;
import app.dispatch.Scheduler;
import kotlin.coroutines.CoroutineContext;

/** Joins coroutine contexts. */
public final class Contexts {
    private Contexts() {
    }

    public static CoroutineContext combine(Scheduler scheduler, ScopeElement element) {
        // plus replaces any element already under the same key.
        return scheduler.context.plus(element);
    }
}

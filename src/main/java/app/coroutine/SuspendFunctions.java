package app.coroutine;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * The terminal flow operators whose suspended frames are LookupContinuation (first value) and
 * CallContinuation (first value matching a predicate).
 */
public final class SuspendFunctions {
    private SuspendFunctions() {
    }

    public static Object lookup(Flow flow, Continuation<Object> completion) {
        return FlowKt.first(flow, completion);
    }

    public static Object call(Flow flow, Function2 predicate, Continuation<Object> completion) {
        return FlowKt.first(flow, predicate, completion);
    }
}

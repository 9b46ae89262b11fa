package app.suspending;

import app.completion.Completion;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * A suspend lambda written out as a class: create binds a fresh copy to a completion, and execute
 * runs the body when the coroutine is resumed. It runs wherever Kotlin starts a suspend lambda,
 * e.g. as the block of withContext.
 */
public abstract class SuspendBlock extends SuspendLambda implements Completion {

    protected SuspendBlock(int arity, Completion completion) {
        super(arity, completion);
    }

    public abstract Completion create(Completion completion, Object value);

    public abstract Object execute(Object result);

    @Override
    @SuppressWarnings("unchecked")
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation<?>) create(Completion.of(completion), value);
    }

    @Override
    protected Object invokeSuspend(Object result) {
        return execute(result);
    }
}

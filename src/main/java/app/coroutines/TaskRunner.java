package app.coroutines;

import app.completion.Completion;
import app.suspending.SuspendBlock;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

/** Runs a suspend block in another context (withContext) and resumes completion with its result. */
public final class TaskRunner {
    private TaskRunner() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object runWithContext(Completion completion, CoroutineContext context, SuspendBlock block) {
        return BuildersKt.withContext(context, (Function2) block, completion);
    }
}

package outcome

import android.os.OutcomeReceiver
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Resumes the continuation with the first outcome the platform reports (a result or an error);
 * later outcomes are ignored.
 */
class ContinuationReceiver<R, E : Throwable>(private val continuation: Continuation<R>) : OutcomeReceiver<R, E> {
    private val answered = AtomicBoolean(false)

    override fun onResult(result: R) {
        if (answered.compareAndSet(false, true)) {
            continuation.resume(result)
        }
    }

    override fun onError(error: E) {
        if (answered.compareAndSet(false, true)) {
            continuation.resumeWithException(error)
        }
    }
}

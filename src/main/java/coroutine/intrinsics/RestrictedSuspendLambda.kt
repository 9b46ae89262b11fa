package coroutine.intrinsics

import H4.d_2
import H4.i
import H4.j
import J4.a_2
import P4.p_2
import com.google.android.gms.internal.play_billing.C_2

/**
 * A resume-driven state machine that calls block once with receiver and then hands back the next
 * result; it only runs with an empty context.
 */
class RestrictedSuspendLambda(
    completion: d_2,
    private val block: p_2,
    private val receiver: Any?,
) : a_2(completion) {

    var label: Int = 0

    init {
        // Identity check: the completion's context must be the exact instance getContext returns,
        // or construction fails.
        require(completion.getContext() === j.t) {
            "Coroutines with restricted suspension must have EmptyCoroutineContext"
        }
    }

    override fun getContext(): i = j.t

    /**
     * Resume 0 starts block, resume 1 returns its result, and any later resume throws.
     */
    override fun n(result: Any?): Any? {
        return when (label) {
            0 -> {
                label = 1
                C_2.y(result)
                block.h(receiver, this)
            }
            1 -> {
                label = 2
                C_2.y(result)
                result
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
    }
}

package coroutine.intrinsics

import H4.d_2
import H4.i
import J4.c_2
import P4.p_2
import com.google.android.gms.internal.play_billing.C_2

class SuspendLambda(
    completion: d_2,
    context: i,
    private val block: p_2,
    private val receiver: Any?,
) : c_2(completion, context) {

    var label: Int = 0

    /**
     * Resume 0 runs block with receiver and this continuation, resume 1 passes the result through,
     * and any third resume throws.
     */
    override fun n(result: Any?): Any? {
        return when (label) {
            0 -> {
                label = 1
                C_2.y(result)
                // The value from block is returned unchanged, so a suspend marker from it
                // propagates to the caller.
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

package ui.animation

import R3.c_2
import android.animation.ValueAnimator
import android.graphics.Point
import android.view.View
import android.widget.ImageView
import com.google.android.gms.internal.measurement.y0_2
import com.google.android.material.appbar.AppBarLayout
import h.K_2
import h3.h_2

class AnimatorUpdateAdapter(
    private val target: Any?,
    private val mode: Int,
    private val extra: Any?
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        // The mode picks which casts apply to target and extra; a mismatched pairing throws
        // ClassCastException.
        when (mode) {
            1 -> {
                val value = animator.animatedValue as Float
                (extra as h_2).k(value)
                val drawable = (target as AppBarLayout).N
                // The same animated float also goes to the bar's drawable N, but only when it has
                // that type.
                if (drawable is h_2) {
                    drawable.k(value)
                }
                val iterator = target.J_2.iterator()
                if (iterator.hasNext()) {
                    y0_2.u(iterator.next())
                    throw NullPointerException()
                }
            }
            0 -> {
                val owner = (target as c_2).t
                // The parent is invalidated so it redraws with the new animated state.
                val parent = (owner as K_2).h.parent as View
                parent.invalidate()
            }
            else -> {
                val sliderLoc = extra as Point
                val x = animator.getAnimatedValue("x") as Float
                val y = animator.getAnimatedValue("y") as Float
                val imageView = target as ImageView
                // The offset is relative to the slider's point, e.g. sliderLoc (100, 40) with x =
                // 5, y = -3 gives translation (105, 37).
                imageView.translationX = (sliderLoc.x + x)
                imageView.translationY = (sliderLoc.y + y)
            }
        }
    }
}

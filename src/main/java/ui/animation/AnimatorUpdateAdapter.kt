package ui.animation

import android.animation.ValueAnimator
import android.graphics.Point
import android.view.View
import android.widget.ImageView
import androidx.core.view.ViewPropertyAnimatorUpdateListener
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.shape.MaterialShapeDrawable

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
                (extra as MaterialShapeDrawable).elevation = value
                val drawable = (target as AppBarLayout).statusBarForeground
                // The same animated float also goes to the bar's status bar foreground, but only
                // when it has that type.
                if (drawable is MaterialShapeDrawable) {
                    drawable.elevation = value
                }
            }
            0 -> {
                // The listener invalidates its view's parent so it redraws with the new animated
                // state.
                (target as ViewPropertyAnimatorUpdateListener).onAnimationUpdate(extra as View)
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

/*
 * Cleans up when a removal animation ends. It detaches itself from the animation, sets the view's
 * alpha back to 1 so the view can be reused, removes the holder from the animator's
 * removeAnimations, and marks the holder recyclable again.
 */
package recycler;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

/** Ends a removal: the view is made opaque again for reuse and the holder may be recycled. */
public final class RemoveAnimatorListener extends AnimatorListenerAdapter {
    private final DefaultItemAnimator animator;
    private final ViewHolder holder;
    private final ViewPropertyAnimator animation;
    private final View view;

    public RemoveAnimatorListener(DefaultItemAnimator animator, ViewHolder holder, ViewPropertyAnimator animation, View view) {
        this.animator = animator;
        this.holder = holder;
        this.animation = animation;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator a) {
        // A view's ViewPropertyAnimator is shared by its later animations, so clearing the
        // listener keeps those animations from calling back here.
        animation.setListener(null);
        view.setAlpha(1.0f);
        animator.removeAnimations.remove(holder);
        holder.setIsRecyclable(true);
    }
}

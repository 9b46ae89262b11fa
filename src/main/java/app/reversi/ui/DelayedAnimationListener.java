package app.reversi.ui;

import android.animation.Animator;

public final class DelayedAnimationListener implements Animator.AnimatorListener {
    public final GameController game;

    public DelayedAnimationListener(GameController gameController) {
        this.game = gameController;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // The menu flips back 750 ms later, posted so the main thread is not held up.
        this.game.gameBoard.postDelayed(this.game::toggleMenuFlip, 750L);
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
    }
}

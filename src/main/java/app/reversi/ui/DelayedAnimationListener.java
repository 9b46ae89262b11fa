package app.reversi.ui;

import android.animation.Animator;

public final class DelayedAnimationListener implements Animator.AnimatorListener {
    public final GameController game;

    public DelayedAnimationListener(GameController gameController) {
        this.game = gameController;
    }

    /**
     * Sleeps 750 ms on the thread that delivers the end callback, then toggles the menu flip. The
     * InterruptedException from sleep is rethrown unchecked.
     */
    private static final void onAnimationEnd$lambda$0(GameController gameController) {
        try {
            Thread.sleep(750L);
            gameController.toggleMenuFlip();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged. The return type
        // only lets callers write "throw rethrow(...)".
        throw (T) thrown;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        onAnimationEnd$lambda$0(this.game);
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
    }
}

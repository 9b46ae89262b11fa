package app.reversi.ui;

import android.animation.Animator;

public final class DelayedAnimationListener implements Animator.AnimatorListener {
    public final GameController game;

    public DelayedAnimationListener(GameController gameController) {
        this.game = gameController;
    }

    /**
     * Toggles the menu flip; onAnimationEnd posts it 750 ms later on the main thread. Anything it
     * throws is rethrown unchanged.
     */
    private static final void onAnimationEnd$lambda$0(GameController gameController) {
        try {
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
        this.game.gameBoard.postDelayed(() -> onAnimationEnd$lambda$0(this.game), 750L);
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
    }
}

/*
 * Runs one of two GameController actions when posted, chosen by kind: 0 plays the next turn, and
 * any other value calls the activity's onBoardReset.
 */
package app.reversi.ui;

public final class DelayedActionRunnable implements Runnable {
    public final int kind;
    public final GameController owner;

    public DelayedActionRunnable(GameController gameController, int kind) {
        this.kind = kind;
        this.owner = gameController;
    }

    private final void run$lambda$27(GameController gameController) {
        gameController.playNextTurn();
    }

    private final void run$lambda$41(GameController gameController) {
        gameController.activity.onBoardReset();
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                run$lambda$27(this.owner);
                return;
            // Every kind other than 0 lands here; GameLifecycleObserver posts kind 1 when no saved
            // board exists.
            default:
                run$lambda$41(this.owner);
                return;
        }
    }
}

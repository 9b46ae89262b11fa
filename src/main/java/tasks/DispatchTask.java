package tasks;

import android.graphics.drawable.AnimationDrawable;

import com.selsaria.reversi.MainActivity;

import ui.board.BoardPlayerPanel;

/**
 * Delayed tasks posted on the game screen. Kind 19 (target MainActivity) starts the new game that
 * handleBackPress held back while its interstitial showed; kind 20 (target BoardPlayerPanel)
 * stops the turn border's blinking.
 */
public final class DispatchTask implements Runnable {
    public final Object target;
    public final int kind;

    public DispatchTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 19:
                ((MainActivity) target).getGameManager().resetGame();
                return;
            default:
                ((AnimationDrawable) ((BoardPlayerPanel) target).thinkingAnimation).stop();
                return;
        }
    }
}

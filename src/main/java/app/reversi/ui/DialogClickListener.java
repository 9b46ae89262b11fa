/*
 * Serves as the click handler for three dialogs, dispatching on kind and casting the shared target
 * to the type each branch needs. Kind 0 calls handleBackPress on a GameController. Kind 1 posts
 * that controller's flipHandler on the board after 250 ms. Any other kind applies the depth chosen
 * in a DepthSettingDialog. The target must match the kind, or the cast in onClick throws
 * ClassCastException.
 */
package app.reversi.ui;

import android.content.DialogInterface;

import com.selsaria.reversi.MainActivity;
import logging.LoggerHolder;
import ui.board.BoardPlayerPanel;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    private final void onClick$lambda$1(GameController gameController, DialogInterface dialogInterface, int which) {
        gameController.handleBackPress();
    }

    /**
     * The flip is posted to run 250 ms later instead of being called inside the click.
     */
    private final void onClick$lambda$4(GameController gameController, DialogInterface dialogInterface, int which) {
        gameController.gameBoard.postDelayed(gameController.flipHandler, 250L);
    }

    private final void onClick$lambda$5(DepthSettingDialog depthSettingDialog, DialogInterface dialogInterface, int which) {
        // Settings are written and every seat is reset only when the chosen depth differs.
        // minimaxDepth is kept one below depth, so depth 3 stores 2.
        if (depthSettingDialog.depth != depthSettingDialog.getAppSettings().minimaxAbDepth) {
            depthSettingDialog.getAppSettings().minimaxAbDepth = depthSettingDialog.depth;
            depthSettingDialog.getAppSettings().minimaxDepth = depthSettingDialog.depth - 1;
            depthSettingDialog.getAppSettings().saveSettings();
            DepthSettingListener depthSettingListener = depthSettingDialog.depthSettingListener;
            // depthSettingListener must be the MainActivity, or this cast throws ClassCastException.
            GameController gameManager = ((MainActivity) depthSettingListener).getGameManager();
            LoggerHolder.logger.log(new Object[0]);
            // After a depth change, resetScore is called on each seat index from 0 up to
            // seatedPlayers' size; with no seated players the loop does nothing.
            BoardPlayerPanel boardPlayerPanel = gameManager.turnManager;
            int size = boardPlayerPanel.seatedPlayers.size();
            for (int seat = 0; seat < size; seat++) {
                boardPlayerPanel.getPlayerSeat(seat).resetScore();
            }
        }
        // The dialog is dismissed in both cases, whether or not the depth changed and settings
        // were saved.
        depthSettingDialog.dismiss();
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // kind is fixed at construction, so one instance always handles the same dialog.
        switch (this.kind) {
            case 0:
                onClick$lambda$1((GameController) this.target, dialogInterface, which);
                return;
            case 1:
                onClick$lambda$4((GameController) this.target, dialogInterface, which);
                return;
            default:
                onClick$lambda$5((DepthSettingDialog) this.target, dialogInterface, which);
                return;
        }
    }
}

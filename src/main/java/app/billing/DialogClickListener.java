/*
 * Handles a dialog button press according to the kind fixed at construction. Kind 0 cancels the
 * dialog and kind 2 writes a log entry. Kind 1 and any other value leave the dialog open.
 */
package app.billing;

import android.content.DialogInterface;
import android.view.animation.DecelerateInterpolator;

import app.reversi.ui.GameController;
import logging.Logger;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Set once in the constructor, and it selects the branch taken in onClick.
     */
    public final int kind;

    private final void handleDialog(final DialogInterface dialog, int which){
    }

    @Override
    public final void onClick(DialogInterface dialog, int which){
        switch (this.kind){
            case 0:
                dialog.cancel();
                return;
            case 1:
                break;
            case 2:
                Logger.log();
                break;
            default:
                DecelerateInterpolator decelerateInterpolator = GameController.decelerateInterpolator;
                return;
        }
    }

    public DialogClickListener(int kind){
        this.kind = kind;
    }
}

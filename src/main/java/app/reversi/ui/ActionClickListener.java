/*
 * Routes clicks from several buttons of one DlgEditPlayer dialog back to that dialog. The integer
 * fixed at construction picks the branch that onClick runs, and each branch null-checks the dialog
 * before it uses it.
 */
package app.reversi.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import logging.Logger;

/**
 * One listener class serves several buttons. Action 0 (piece_black) selects the dark piece,
 * action 1 (piece_white) the light one, and any other value dismisses the dialog.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final DlgEditPlayer fragment;

    public ActionClickListener(DlgEditPlayer dlgEditplayerDialog, int i) {
        this.action = i;
        this.fragment = dlgEditplayerDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                DlgEditPlayer dlgEditPlayerDialog = this.fragment;
                Intrinsics.checkNotNullParameter(dlgEditPlayerDialog, "this$0");
                Logger.log();
                // Action 0 logs, then passes the dialog's whitePieceIndex to selectPiece.
                dlgEditPlayerDialog.selectPiece(dlgEditPlayerDialog.whitePieceIndex);
                return;
            case 1:
                DlgEditPlayer dlgEditPlayerDialog2 = (DlgEditPlayer) this.fragment;
                Intrinsics.checkNotNullParameter(dlgEditPlayerDialog2, "this$0");
                Logger.log();
                // Action 1 logs, then passes index 0 to selectPiece.
                dlgEditPlayerDialog2.selectPiece(0);
                return;
            default:
                // Every other action value, for example 2, closes the dialog without logging.
                androidx.fragment.app.DialogFragment dialogFragment = this.fragment;
                Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
                dialogFragment.dismiss();
                return;
        }
    }
}

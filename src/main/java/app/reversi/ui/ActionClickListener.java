package app.reversi.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * One listener class serves several buttons. Action 0 selects the whitePieceIndex seat, action 1
 * selects seat 0, and any other value calls N(false, false) on the fragment.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final EditPlayerDialog fragment;

    public ActionClickListener(EditPlayerDialog dlgEditplayerDialog, int i) {
        this.action = i;
        this.fragment = dlgEditplayerDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                EditPlayerDialog dlgEditPlayerDialog = this.fragment;
                Intrinsics.checkNotNullParameter(dlgEditPlayerDialog, "this$0");
                k5.b_2.a.getClass();
                k5.a_2.a(new Object[0]);
                dlgEditPlayerDialog.selectSeat(dlgEditPlayerDialog.whitePieceIndex);
                return;
            case 1:
                EditPlayerDialog dlgEditPlayerDialog2 = (EditPlayerDialog) this.fragment;
                Intrinsics.checkNotNullParameter(dlgEditPlayerDialog2, "this$0");
                k5.b_2.a.getClass();
                k5.a_2.a(new Object[0]);
                dlgEditPlayerDialog2.selectSeat(0);
                return;
            default:
                f0.p_2 dialogFragment = this.fragment;
                Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
                dialogFragment.N(false, false);
                return;
        }
    }
}

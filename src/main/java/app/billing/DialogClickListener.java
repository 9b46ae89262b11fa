package app.billing;

import android.content.DialogInterface;
import android.view.animation.DecelerateInterpolator;

import app.reversi.ui.GameController;

public final class DialogClickListener implements DialogInterface.OnClickListener {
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
                Object[] args = new Object[0];
                k5.a_2.a(args);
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

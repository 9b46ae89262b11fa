package app.reversi.ui;

import android.view.View;
import android.widget.EditText;

import com.selsaria.reversi.MainActivity;

/**
 * Click listener of the app's dialogs, chosen by kind: 5 the seat dialog's name field (selects its
 * text for retyping), 6 the player list's cancel button, 7 the sponsor dialog's button.
 */
public final class DialogViewClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public DialogViewClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 5:
                ((EditText) target).selectAll();
                return;
            case 6:
                // onDismiss clears the controller's reference to the list.
                ((PlayerListDialog) target).dismiss();
                return;
            default: {
                RemoveAdsDialog dialog = (RemoveAdsDialog) target;
                MainActivity activity = (MainActivity) dialog.listener;
                activity.billingManager.launchPurchase(activity.productId);
                dialog.dismiss();
            }
        }
    }
}

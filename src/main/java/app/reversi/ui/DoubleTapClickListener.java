/*
 * Treats two clicks less than 300 ms apart as a double tap that clears the status text when it is
 * visible. lastClickTime is updated on every click, so clicks at 0, 100 and 200 ms count as two
 * double taps.
 */
package app.reversi.ui;

import android.view.View;

import com.selsaria.reversi.MainActivity;

public final class DoubleTapClickListener implements View.OnClickListener {
    public long lastClickTime;
    public final GameController owner;

    public DoubleTapClickListener(GameController gameController) {
        this.owner = gameController;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - this.lastClickTime < 300L) {
            GameController gameController = this.owner;
            MainActivity mainActivity = gameController.activity;
            // Visibility 0 is View.VISIBLE; hidden or gone status text is left as is.
            if (mainActivity.getBinding().txtStatus.getVisibility() == 0) {
                mainActivity.getBinding().txtStatus.setText("");
            }
        }
        this.lastClickTime = currentTimeMillis;
    }
}

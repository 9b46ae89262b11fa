package callbacks;

import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import app.overlay.BallBounceView;
import app.reversi.ui.DepthSettingDialog;
import app.reversi.ui.GameController;
import app.reversi.ui.RemoveAdsDialog;

import com.selsaria.reversi.MainActivity;
import com.selsaria.reversi.R;
import com.selsaria.reversi.help.HelpActivity;

/**
 * Callbacks of the game's popup menu (kind 14, target a GameController): an item click opens its
 * screen, dialog or overlay, and dismissal puts the menu button's normal icon back.
 */
public final class DispatchCallback implements PopupMenu.OnMenuItemClickListener, PopupMenu.OnDismissListener {
    public final Object target;
    public final int kind;

    public DispatchCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        MainActivity activity = ((GameController) target).activity;
        int id = item.getItemId();
        if (id == R.id.menu_help) {
            activity.startActivity(new Intent(activity, HelpActivity.class).putExtra("selected_index", 0));
        } else if (id == R.id.menu_depth) {
            new DepthSettingDialog().show(activity.getSupportFragmentManager(), "DlgDepthSetting");
        } else if (id == R.id.menu_sponsor) {
            new RemoveAdsDialog().show(activity.getSupportFragmentManager(), "DlgRemoveAds");
        } else if (id == R.id.menu_about) {
            // The overlay adds itself to the content root; a tap on it detaches it again.
            if (activity.pauseHandler == null) {
                activity.pauseHandler = new BallBounceView(activity, activity);
            }
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void onDismiss(PopupMenu menu) {
        ((GameController) target).activity.getBinding().btnMenu.setImageResource(R.drawable.ic_menu);
    }
}

/*
 * Handles four clicks on the game screen, chosen by kind: 0 is a tap on a board square, 1 the
 * new-game button, 2 the menu button, and any other kind opens the products screen. A square tap
 * places a piece only while the game waits for keyboard input and the active seat's piece has a
 * valid move on that index. The new-game press starts a short shrink-and-grow animation and calls
 * handleBackPress. The menu press shows a popup whose item clicks and dismissal both go to a
 * DispatchCallback with kind 14.
 */
package app.reversi.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.Button;

import callbacks.DispatchCallback;
import com.selsaria.atpproducts.AtpProductsActivity;
import com.selsaria.reversi.MainActivity;
import com.selsaria.reversi.R;
import android.view.Menu;
import android.view.MenuInflater;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.PopupMenu;
import ui.board.BoardPlayerPanel;

public final class GameMenuClickListener implements View.OnClickListener {
    public final int kind;
    public final GameController owner;

    public GameMenuClickListener(GameController gameController, int kind) {
        this.kind = kind;
        this.owner = gameController;
    }

    private final void onClick$lambda$10(GameController gameController, View view) {
        MainActivity activity = gameController.activity;
        // The menu button switches to its open icon before the popup is shown.
        activity.getBinding().btnMenu.setImageResource(R.drawable.ic_menu_open);
        // The popup is built on a themed wrapper so PopupMenuTheme styles it without changing the
        // activity's theme.
        ContextThemeWrapper themedContext = new ContextThemeWrapper(activity, R.style.PopupMenuTheme);
        PopupMenu popupMenu = new PopupMenu(themedContext, view);
        MenuInflater inflater = popupMenu.getMenuInflater();
        Menu menuModel = popupMenu.getMenu();
        inflater.inflate(R.menu.popup_menu, menuModel);
        // Icons are forced visible on every item of the menu.
        ((MenuBuilder) menuModel).setOptionalIconsVisible(true);
        // Group dividers go through MenuBuilder when it is one; the platform Menu call needs API
        // 28 or later.
        if (menuModel instanceof MenuBuilder) {
            ((MenuBuilder) menuModel).setGroupDividerEnabled(true);
        } else if (Build.VERSION.SDK_INT >= 28) {
            menuModel.setGroupDividerEnabled(true);
        }
        // Item selection and dismissal are both routed to DispatchCallback kind 14 with the same
        // controller.
        popupMenu.setOnMenuItemClickListener(new DispatchCallback(gameController, 14));
        popupMenu.setOnDismissListener(new DispatchCallback(gameController, 14));
        popupMenu.show();
    }

    private final void onClick$lambda$11(GameController gameController, View view) {
        // An explicit intent opens AtpProductsActivity from the game activity.
        Intent intent = new Intent(gameController.activity, AtpProductsActivity.class);
        Context context = gameController.activity;
        context.startActivity(intent);
    }

    private final void onClick$lambda$8(GameController gameController, View view) {
        if (gameController.inputState == GameState.WAIT_FOR_KEYBOARD_INPUT) {
            // The clicked view must be a PieceView, whose index names the board square.
            int index = ((PieceView) view).getIndex();
            BoardPlayerPanel boardPlayerPanel = gameController.turnManager;
            // The move is checked for the active seat's piece before placing, so a tap on a square
            // with no valid move does nothing.
            if (gameController.boardState.isValidMove(index, boardPlayerPanel.getPlayerPiece(boardPlayerPanel.activeIndex))) {
                gameController.placePiece(((PieceView) view).getIndex(), boardPlayerPanel.getPlayerPiece(boardPlayerPanel.activeIndex));
            }
        }
    }

    private final void onClick$lambda$9(GameController gameController, View view) {
        Button button = gameController.activity.getBinding().btnNewGame;
        // The button shrinks to 80% with deceleration, then grows back to 100% with an overshoot
        // that passes full size briefly before settling.
        PropertyValuesHolder shrinkX = PropertyValuesHolder.ofFloat(View.SCALE_X, 0.8f);
        PropertyValuesHolder shrinkY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.8f);
        ObjectAnimator shrinkAnimator = ObjectAnimator.ofPropertyValuesHolder(button, shrinkX, shrinkY);
        shrinkAnimator.setInterpolator(GameController.decelerateInterpolator);
        PropertyValuesHolder growX = PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f);
        PropertyValuesHolder growY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f);
        ObjectAnimator growAnimator = ObjectAnimator.ofPropertyValuesHolder(button, growX, growY);
        growAnimator.setInterpolator(GameController.overshootInterpolator);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(shrinkAnimator, growAnimator);
        // setDuration on the set gives each child 200 ms, so the shrink and grow together take
        // about 400 ms.
        animatorSet.setDuration(200L);
        animatorSet.start();
        animatorSet.addListener(new AnimationEndListener());
        // handleBackPress runs right after start, while the animation is still playing, not when
        // it ends.
        gameController.handleBackPress();
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                onClick$lambda$8(this.owner, view);
                return;
            case 1:
                onClick$lambda$9(this.owner, view);
                return;
            case 2:
                onClick$lambda$10(this.owner, view);
                return;
            default:
                onClick$lambda$11(this.owner, view);
                return;
        }
    }
}

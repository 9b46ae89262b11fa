/*
 * Handles the two buttons of the edit-player screen by kind. Kind 0 closes the screen without a
 * result. Any other kind parses the corner weight into the player data and returns that data as
 * JSON.
 */
package app.reversi.ui;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.selsaria.reversi.EditPlayerActivity;
import logging.LoggerHolder;

public final class EditPlayerClickListener implements View.OnClickListener {
    public final int kind;
    public final EditPlayerActivity activity;

    public EditPlayerClickListener(EditPlayerActivity editPlayerActivity, int kind) {
        this.kind = kind;
        this.activity = editPlayerActivity;
    }

    private final void onClick$lambda$2(EditPlayerActivity editPlayerActivity, View view) {
        editPlayerActivity.finish();
    }

    private final void onClick$lambda$3(EditPlayerActivity editPlayerActivity, View view) {
        PlayerData playerData = editPlayerActivity.getPlayerData();
        EditText cornersInput = editPlayerActivity.binding.corners0Input;
        // Empty or non-numeric text sets no result, and the screen stays open.
        try {
            // trim drops surrounding spaces, so " 12 " parses as 12; weightCorners[0] is written
            // only when parsing succeeds.
            playerData.weightCorners[0] = Integer.parseInt(cornersInput.getText().toString().trim());
        } catch (NumberFormatException e) {
            cornersInput.setError("Enter a whole number");
            return;
        }
        // Logs the stored weight read back from the player data, after the assignment.
        LoggerHolder.logger.log(Integer.valueOf(editPlayerActivity.getPlayerData().weightCorners[0]));
        Intent intent = new Intent();
        // The caller reads the edited player back from the "player_data" extra.
        intent.putExtra("player_data", editPlayerActivity.getPlayerData().toJson());
        // -1 is Activity.RESULT_OK, which tells the caller the edit was accepted.
        editPlayerActivity.setResult(-1, intent);
        editPlayerActivity.finish();
        editPlayerActivity.finish();
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Cancel path: finish with no result set, so the caller gets RESULT_CANCELED and
                // the player data is not sent back.
                onClick$lambda$2(this.activity, view);
                return;
            default:
                onClick$lambda$3(this.activity, view);
                return;
        }
    }
}

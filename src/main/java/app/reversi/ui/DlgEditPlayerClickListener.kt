/*
 * Handles taps inside DlgEditPlayer in one of two modes, chosen by the constructor. Avatar taps
 * move the highlight and record the choice in the dialog's selected fields. The apply tap compares
 * the edited values with dlgEditPlayerData, copies any change into it and sets saveRequested, then
 * dismisses so that the dialog's onDismiss acts on the result.
 */
package app.reversi.ui

import android.view.View
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import com.selsaria.reversi.R

/**
 * Click listener for [DlgEditPlayer]: mode 0 selects an avatar, mode 1 applies the edits.
 */
class DlgEditPlayerClickListener : View.OnClickListener
{
    // Holds the avatar panel in mode 0 and the name EditText in mode 1; onClick casts it back
    // according to mode.
    private val view: View
    private val dialog: DlgEditPlayer
    private val mode: Int

    /**
     * Avatar selection listener.
     */
    constructor(dialog: DlgEditPlayer, linearLayout: ConstraintLayout)
    {
        mode = 0
        this.dialog = dialog
        view = linearLayout
    }

    /**
     * Apply listener that reads the player name from [editText].
     */
    constructor(editText: EditText, dialog: DlgEditPlayer)
    {
        mode = 1
        view = editText
        this.dialog = dialog
    }

    override fun onClick(view: View)
    {
        var playerName : String
        when (mode)
        {
            0 ->
            {
                // The view parameter is the tapped avatar and is distinct from the stored panel; a
                // selectedSeat of -1 means there is no earlier highlight to clear.
                if (dialog.selectedSeat >= 0)
                    (this.view as ConstraintLayout).getChildAt(dialog.selectedSeat).setBackgroundResource(0)
                view.setBackgroundResource(R.drawable.focused_2dp)

                val tagData = view.tag as TagData
                dialog.selectedSeat = tagData.childIndex
                dialog.selectedTag = tagData.avatar
            }

            1 ->
            {
                // Example: "  Ann " becomes "Ann", and an all-blank name becomes "You".
                playerName = (this.view as EditText).text.toString().trim()
                if (playerName.isEmpty())
                    playerName = "You"

                //  Only save when something changed.
                if (dialog.dlgEditPlayerData.playerName != playerName ||
                    dialog.dlgEditPlayerData.playerAvatar != dialog.selectedTag ||
                    dialog.dlgEditPlayerData.gamePiece != dialog.selectedPiece ||
                    dialog.dlgEditPlayerData.showAIValues != dialog.swShowQryValues.isChecked)
                {
                    dialog.dlgEditPlayerData.playerName    = playerName
                    dialog.dlgEditPlayerData.playerAvatar  = dialog.selectedTag
                    dialog.dlgEditPlayerData.gamePiece     = dialog.selectedPiece
                    dialog.dlgEditPlayerData.showAIValues  = dialog.swShowQryValues.isChecked
                    dialog.saveRequested = true
                }
                // Dismissal happens whether or not anything changed; onDismiss then saves only
                // when saveRequested is true.
                dialog.dismiss()
            }
        }
    }
}

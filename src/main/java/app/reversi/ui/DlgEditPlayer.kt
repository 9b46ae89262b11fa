/*
 * Shows an editing dialog for one seated player's name, avatar, game piece and AI-value switch,
 * seeded from a JSON string passed in the "player_data" argument. onCreateDialog parses that JSON
 * into dlgEditPlayerData, tags every avatar view in the panel, and highlights the current avatar
 * and piece. Avatar and piece taps update the selected fields, and the apply listener copies any
 * changes into dlgEditPlayerData and sets saveRequested. onDismiss then pushes saved changes into
 * the game manager's seat, player repository and turn manager, and resets the game when the piece
 * changed. onAttach must run first so that listener is set before onDismiss casts it.
 */
package app.reversi.ui

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import com.selsaria.reversi.BuildConfig
import com.selsaria.reversi.MainActivity
import com.selsaria.reversi.R
import org.json.JSONObject

class DlgEditPlayer : DialogFragment()
{
    /**
     * Set only by the apply click listener when an edited value differs; onDismiss uses it to
     * choose between pushing changes to the game manager and only clearing the dialog reference.
     */
    internal var saveRequested = false

    /**
     * Parsed in onCreateDialog; the apply listener overwrites its fields with the edited values
     * before onDismiss reads them.
     */
    lateinit var dlgEditPlayerData: DlgEditPlayerData

    /**
     * Child index in the avatar panel of the highlighted avatar view, or -1 when none is
     * highlighted; the avatar click listener clears that child's background before highlighting
     * the new one.
     */
    var selectedSeat = -1
    /**
     * Avatar name taken from the tapped view's TagData; copied into playerAvatar on Apply.
     */
    var selectedTag = ""
    var selectedPiece = GamePiece.EMPTY_PIECE

    /**
     * selectPiece compares its argument with this value, and every other value takes its else
     * branch.
     */
    @JvmField val whitePieceIndex = 1

    private lateinit var ivGamePieceBlack: ImageView
    private lateinit var ivGamePieceWhite: ImageView
    private lateinit var tvGamePieceNotice: TextView

    lateinit var swShowQryValues: SwitchCompat

    lateinit var listener: DlgEditPlayerListener

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog
    {
        logger.log()

        // requireArguments throws if the fragment has no arguments, the !! throws if "player_data"
        // is absent, the JSON getters throw on a missing key, and GamePiece.valueOf throws on a
        // name with no matching constant.
        val args = requireArguments()
        val argString = args.getString("player_data")!!
        val jsonObject = JSONObject(argString)
        dlgEditPlayerData = DlgEditPlayerData(
            jsonObject.getInt("seat_id"),
            jsonObject.getString("player_name"),
            jsonObject.getString("player_avatar"),
            GamePiece.valueOf(jsonObject.getString("game_piece")),
            jsonObject.getBoolean("show_ai_values")
        )
        // An avatar with no matching view in the panel is kept as it is on Apply.
        selectedTag = dlgEditPlayerData.playerAvatar

        val builder = AlertDialog.Builder(requireActivity())

        val inflater = requireActivity().layoutInflater
        val view = inflater.inflate(R.layout.dlg_edit_player, null) as ConstraintLayout

        val linearLayout   = view.findViewById<ConstraintLayout>(R.id.avatar_panel_layout)

        //  Iterate through the player avatar views and set the tags that
        //  contain the avatar image resource name. While we're looping
        //  through the avatars add a click listener that handles
        //  selecting an avatar.
        logger.enter()
        for (i in 0 until linearLayout.childCount)
        {
            val view = linearLayout.getChildAt(i)
            // View.NO_ID is -1, so children without an id are skipped: they get no tag and no
            // listener, and cannot be selected.
            if (view.id >= 0)
            {
                // getResourceName returns "package:type/entry"; with an application id pkg,
                // "pkg:id/image05" becomes "image05". When the prefix differs, the full name is
                // kept and is what gets compared and stored.
                var avatar = resources.getResourceName(view.id)

                //  R.id.image05 => image05
                val packageName = BuildConfig.APPLICATION_ID

                if (avatar.startsWith("${packageName}:id/"))
                    avatar = avatar.substring("${packageName}:id/".length)

                // The click listener reads this TagData to get both the avatar name and the child
                // index i, which it stores as selectedSeat.
                view.tag = TagData(avatar, i)

                //  Select if View Id matches player's avatar.
                if (avatar == dlgEditPlayerData.playerAvatar)
                {
                    view.setBackgroundResource(R.drawable.focused_2dp)

                    // If no avatar matches, selectedSeat stays -1 and selectedTag keeps the stored avatar.
                    selectedSeat   = i
                    selectedTag    = avatar
                }

                // Each listener holds the panel so it can find and clear the previously
                // highlighted child by index.
                view.setOnClickListener(DlgEditPlayerClickListener(this, linearLayout))
            }
        }

        val editText = view.findViewById<EditText>(R.id.player_name)
        editText.setText(dlgEditPlayerData.playerName)

        editText.setOnClickListener(DialogViewClickListener(editText, 5))

        tvGamePieceNotice = view.findViewById<TextView>(R.id.piece_notice)

        ivGamePieceBlack = view.findViewById(R.id.piece_black)
        ivGamePieceBlack.setOnClickListener(ActionClickListener(this, 0))

        ivGamePieceWhite = view.findViewById<ImageView>(R.id.piece_white)
        ivGamePieceWhite.setOnClickListener(ActionClickListener(this, 1))

        //  Select the Dlg starting piece.
        val initView: ImageView
        // Only light and dark pieces are accepted; any other stored piece makes the dialog fail to
        // build.
        when (dlgEditPlayerData.gamePiece)
        {
            GamePiece.LIGHT_PIECE-> initView = ivGamePieceWhite

            GamePiece.DARK_PIECE-> initView  = ivGamePieceBlack

            else-> throw RuntimeException("Invalid Game Piece in DlgEditPlayer.")
        }
        initView.setBackgroundResource(R.drawable.focused_2dp)

        // Starting from the stored piece means Apply reports no piece change unless selectPiece is
        // called.
        selectedPiece = dlgEditPlayerData.gamePiece

        swShowQryValues = view.findViewById(R.id.show_values_switch)
        swShowQryValues.setOnClickListener(NoOpClickListener())
        swShowQryValues.isChecked = dlgEditPlayerData.showAIValues

        var button = view.findViewById<Button>(R.id.dlg_default)
        button.setOnClickListener(ActionClickListener(this, 2))

        button = view.findViewById(R.id.dlg_apply)
        // The apply listener keeps the EditText itself, so the name is read at tap time rather
        // than now.
        button.setOnClickListener(DlgEditPlayerClickListener(editText, this))

        builder.setView(view)

        return builder.create()
    }

    //  Highlights the chosen piece and shows the notice when it differs from the current one.
    fun selectPiece(which: Int)
    {
        when (which)
        {
            whitePieceIndex    ->
            {
                // Clearing the other image with resource 0 leaves only one piece highlighted at a
                // time.
                ivGamePieceWhite.setBackgroundResource(0)
                ivGamePieceBlack.setBackgroundResource(R.drawable.focused_2dp)

                selectedPiece = GamePiece.DARK_PIECE
            }

            else    ->
            {
                ivGamePieceBlack.setBackgroundResource(0)
                ivGamePieceWhite.setBackgroundResource(R.drawable.focused_2dp)

                selectedPiece = GamePiece.LIGHT_PIECE
            }
        }

        // Because the comparison is against the piece the dialog opened with, choosing that piece
        // again hides the notice.
        if (selectedPiece != dlgEditPlayerData.gamePiece)
            tvGamePieceNotice.visibility = View.VISIBLE
        else
            tvGamePieceNotice.visibility = View.INVISIBLE
    }

    override fun onDismiss(dialog: DialogInterface)
    {
        super.onDismiss(dialog)

        if (saveRequested)
        {
            // This cast requires the host to be MainActivity, not only a DlgEditPlayerListener;
            // any other host throws ClassCastException here.
            val gameManager = (listener as MainActivity).gameManager

            dlgEditPlayerData.run {
                logger.log(seatId, playerName, playerAvatar, gamePiece.name,
                        showAIValues)
            }

            val seatIndex = dlgEditPlayerData.seatId

            val oldData = gameManager.turnManager.getPlayerSeat(seatIndex).player
            // Both flags record whether a value changed. They must be computed before the block
            // below overwrites oldData.showAiValues, or a show-values change would never be seen;
            // for example, stored false and edited true gives oldShowValues true.
            val oldShowValues = dlgEditPlayerData.showAIValues != oldData.showAiValues
            // The piece is compared with the turn manager's current piece for the seat, not with
            // the piece the dialog opened with.
            val oldGamePiece = dlgEditPlayerData.gamePiece != gameManager.turnManager.getPlayerPiece(seatIndex)
            logger.log(oldShowValues, dlgEditPlayerData.showAIValues, oldData.showAiValues)

            //  Update player data
            oldData.run {
                // The player object is changed in place, and that same instance is then stored in
                // the repository list and in the seated player.
                name = dlgEditPlayerData.playerName
                avatar = dlgEditPlayerData.playerAvatar
                showAiValues = dlgEditPlayerData.showAIValues
            }

            //  Update internal list
            gameManager.playerRepository.run {
                // This replaces the first entry with the same playerId, and save() is called only
                // when an entry was replaced.
                for (i in players.indices)
                {
                    if (players[i].playerId == oldData.playerId)
                    {
                        players[i] = oldData

                        save()
                        break
                    }
                }
            }

            val turnManager = gameManager.turnManager
            turnManager.seatedPlayers[seatIndex].playerBase.player = oldData

            turnManager.updatePlayerView(seatIndex)

            // A piece change takes precedence: the game is reset, and setPreviewEnabled is not
            // called here even if the show-values switch also changed.
            if (oldGamePiece)
            {
                // Every seated player, not only the edited seat, has its piece passed through
                // resolve() and redisplayed before resetGame runs.
                for (i in turnManager.seatedPlayers.indices)
                {
                    val avatarPiece = turnManager.seatedPlayers[i]
                    avatarPiece.gamePiece = avatarPiece.gamePiece.resolve()

                    turnManager.refreshPieceDisplay(i)

                    turnManager.refreshPieceDisplay(i)
                }

                gameManager.resetGame()
            }
            else if (oldShowValues)
            {
                gameManager.setPreviewEnabled(dlgEditPlayerData.showAIValues)
            }

            // editPlayerDialog is cleared on both the save and no-save paths.
            gameManager.editPlayerDialog = null
        }
        else
        {
            val gameManager = (listener as MainActivity).gameManager
            gameManager.editPlayerDialog = null
        }
    }

    /**
     * onAttach runs before onCreateDialog, so listener is taken from the host context here; a host
     * that does not implement DlgEditPlayerListener fails at attach time with a message naming the
     * context.
     */
    override fun onAttach(context: Context)
    {
        super.onAttach(context)

        logger.log()

        //  Verify that the host activity implements the callback interface.
        try
        {
            //  Instantiate the listener so we can send events to the host.
            listener = context as DlgEditPlayerListener
        }
        catch (e: ClassCastException)
        {
            //  The context doesn't implement the interface.
            //  Throw an exception.
            throw ClassCastException(context.toString()+ " must implement DlgEditPlayerListener")
        }
    }
}

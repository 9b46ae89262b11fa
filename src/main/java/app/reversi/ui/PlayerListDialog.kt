package app.reversi.ui

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selsaria.reversi.MainActivity
import com.selsaria.reversi.R
import java.util.ArrayList

class PlayerListDialog : DialogFragment()
{
    /**
     * This is set in onAttach, which runs before onCreateDialog reads gameManager from it.
     */
    lateinit var mainActivity: MainActivity

    lateinit var listener: PlayerListListener

    lateinit var args: Bundle

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog
    {
        args = requireArguments()
        // getInt returns 0 when the key is absent, so a missing seat id is treated as seat 0.
        val seatIndex = args.getInt("seat_id")

        val builder = AlertDialog.Builder(requireActivity())

        val inflater = requireActivity().layoutInflater
        val view = inflater.inflate(R.layout.dlg_player_list, null) as ConstraintLayout

        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(mainActivity)

        //  Create a new list that is filtered to only include human or computer players.
        val gameManager = mainActivity.gameManager
        val allPlayers = gameManager.playerRepository.players
        logger.log(allPlayers.size)

        val filteredPlayers = ArrayList<PlayerData>()

        for (player in allPlayers)
        {
            // Seat 0 lists computer players and seat 1 human players. Any other seat index gives
            // an empty list.
            if (seatIndex == 0 && player.playerType.computerControlled)
                filteredPlayers.add(player)
            else if (seatIndex == 1 && !player.playerType.computerControlled)
            {
                filteredPlayers.add(player)
            }
        }

        val adapter = PlayerListAdapter(this, filteredPlayers, this)

        // The current player's id is passed to the adapter; it also defaults to 0 if absent.
        adapter.currentPlayerId = args.getInt("player_id")

        recyclerView.adapter = adapter

        val button = view.findViewById<Button>(R.id.dlg_cancel)
        button.setOnClickListener(DialogViewClickListener(this, 6))

        builder.setView(view)

        return builder.create()
    }

    // Back, a tap outside, cancel and a row tap all end here, so the seat icon can open a new list.
    override fun onDismiss(dialog: DialogInterface)
    {
        super.onDismiss(dialog)
        mainActivity.gameManager.playerListDialog = null
    }

    override fun onAttach(context: Context)
    {
        super.onAttach(context)
        logger.log()

        // The host must be a MainActivity, because onCreateDialog reads gameManager from it.
        mainActivity = context as MainActivity

        //  Verify that the host activity implements the callback interface.
        try
        {
            //  Instantiate the listener so we can send events to the activity.
            listener = context as PlayerListListener
        }
        catch (e: ClassCastException)
        {
            //  The context doesn't implement the interface.
            //  Throw an exception.
            throw ClassCastException(context.toString()+ " must implement DlgPlayerListListener")
        }
    }
}

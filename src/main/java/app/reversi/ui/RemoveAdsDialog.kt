/*
 * Builds an alert dialog from the remove-ads layout with an icon, a title and a CANCEL button, and
 * wires the layout's remove_ads button to a DialogViewClickListener. The host's
 * DlgRemoveAdsListener is captured in onAttach, which runs before onCreateDialog.
 */
package app.reversi.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import com.selsaria.reversi.R

class RemoveAdsDialog : DialogFragment()
{
    lateinit var listener: DlgRemoveAdsListener

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog
    {
        logger.log()

        val builder = AlertDialog.Builder(requireActivity())

        val inflater = requireActivity().layoutInflater
        val view = inflater.inflate(R.layout.dlg_remove_ads, null) as ConstraintLayout

        val button = view.findViewById<Button>(R.id.remove_ads)
        // findViewById returns null when the layout lacks this id, and the !! then throws
        // NullPointerException.
        button!!.setOnClickListener(DialogViewClickListener(this, 7))

        builder.setView(view)

        builder.setIcon(R.drawable.money_hand)
        builder.setTitle("Become a Game Sponsor")

        // The empty handler still closes the dialog, because AlertDialog buttons dismiss it after
        // their handler runs.
        builder.setNegativeButton("CANCEL") { icon, _ ->
        }

        return builder.create()
    }

    override fun onAttach(context: Context)
    {
        super.onAttach(context)
        logger.log()

        //  Verify that the host activity implements the callback interface.
        try
        {
            //  Instantiate the listener so we can send events to the activity.
            listener = context as DlgRemoveAdsListener
        }
        catch (e: ClassCastException)
        {
            //  The context doesn't implement the interface.
            //  Throw an exception.
            throw ClassCastException(context.toString()+ " must implement DlgRemoveAdsListener")
        }
    }
}

/*
 * Shows a dialog with a slider for the minimax alpha-beta search depth, starting at the value
 * stored in GameSettings. onAttach must run before onCreateDialog, because it sets the listener
 * and settings fields that onCreateDialog reads. Slider changes go to a DepthSliderListener that
 * is given this fragment. The UPDATE and CANCEL buttons pass their clicks to listener objects
 * built with the code 2.
 */
package app.reversi.ui

import android.annotation.SuppressLint
import android.content.Context
import android.app.Dialog
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.selsaria.reversi.MainActivity
import com.selsaria.reversi.R
import com.google.android.material.slider.Slider
import app.billing.DialogClickListener as CancelClickListener

@Suppress("unused")
class DepthSettingDialog : DialogFragment() {
    lateinit var depthSettingListener: DepthSettingListener
    lateinit var appSettings: GameSettings
    lateinit var tvDepthLabel: TextView
    private lateinit var sliderDepth: Slider
    @JvmField var depth = 0

    override fun onAttach(context: Context) {
        super.onAttach(context)
        logger.log()
        // The host context must implement DepthSettingListener; the rethrow names the offending
        // context.
        depthSettingListener = try {
            context as DepthSettingListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement DlgRemoveAdsListener")
        }
        // The host must also be a MainActivity, or this cast throws ClassCastException even though
        // the listener check above passed.
        appSettings = GameSettings.lock.getInstance(context as MainActivity?)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        logger.log()
        // The depth is reread from settings each time the dialog is built, so a recreated dialog
        // starts again from the stored value.
        depth = appSettings.minimaxAbDepth
        val builder = AlertDialog.Builder(requireActivity())
        @SuppressLint("InflateParams") val view: ConstraintLayout = requireActivity().layoutInflater
            .inflate(R.layout.depth_seekbar, null) as ConstraintLayout
        view.clearFocus()
        tvDepthLabel = view.findViewById(R.id.DepthLabel)
        sliderDepth = view.findViewById(R.id.DepthSettingBar)
        // The listener is added before the first value is set, so it also sees that change from
        // code.
        sliderDepth.addOnChangeListener(DepthSliderListener(this))
        sliderDepth.value = depth.toFloat()
        tvDepthLabel.text = "$depth"
        // Dialog contents go straight into the builder
        builder.setView(view)
        builder.setIcon(R.mipmap.ic_launcher)
        builder.setTitle("Depth Setting")
        builder.setPositiveButton("UPDATE", DialogClickListener(this, 2))
        builder.setNegativeButton("CANCEL", CancelClickListener(2))
        return builder.create()
    }
}

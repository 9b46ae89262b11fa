package app.reversi.ui

import android.annotation.SuppressLint
import android.content.Context
import android.app.Dialog
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import A1.v_2
import com.selsaria.reversi.MainActivity
import com.selsaria.reversi.R
import com.google.android.material.slider.Slider
import app.billing.DialogClickListener as CancelClickListener
import h.b_2
import k5.a_2

@Suppress("unused")
class DepthSettingDialog : f0.p_2() {
    lateinit var removeAdsListener: RemoveAdsListener2
    lateinit var appSettings: GameSettings
    lateinit var tvDepthLabel: TextView
    private lateinit var sliderDepth: Slider
    @JvmField var depth = 0

    override fun t(context: Context) {
        super.t(context)
        a_2.a()
        // The host context must implement RemoveAdsListener2; the rethrow names the offending
        // context.
        removeAdsListener = try {
            context as RemoveAdsListener2
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement DlgRemoveAdsListener")
        }
        // This also throws ClassCastException unless the host is a MainActivity.
        appSettings = GameSettings.lock.getInstance(context as MainActivity?)
    }

    override fun O(): Dialog {
        a_2.a()
        // Depth is reread from settings each time the dialog is built, so it reflects the last
        // saved value.
        depth = appSettings.minimaxAbDepth
        val builder = v_2(H())
        @SuppressLint("InflateParams") val view: ConstraintLayout = H().layoutInflater
            .inflate(R.layout.depth_seekbar, null) as ConstraintLayout
        view.clearFocus()
        tvDepthLabel = view.findViewById(R.id.DepthLabel)
        sliderDepth = view.findViewById(R.id.DepthSettingBar)
        sliderDepth.addOnChangeListener(DepthSliderListener(this))
        // Material Slider rejects values outside its range or off its step, so the stored depth
        // must fit depth_seekbar's slider bounds.
        sliderDepth.value = depth.toFloat()
        tvDepthLabel.text = "$depth"
        // Dialog contents are written straight into the builder's parameters
        val params = builder.u as b_2
        params.p = view
        params.c = 2131689472
        params.e = "Depth Setting"
        params.h = "UPDATE"
        params.i = DialogClickListener(this, 2)
        params.j = "CANCEL"
        params.k = CancelClickListener(2)
        return builder.g()
    }
}

/*
 * Keeps a DepthSettingDialog's depth in step with its slider: each value change is truncated to an
 * int, stored in the dialog's depth field and shown as text in its tvDepthLabel.
 */
package app.reversi.ui;

import android.widget.TextView;

import com.google.android.material.slider.Slider;

import kotlin.jvm.internal.Intrinsics;

public final class DepthSliderListener implements Slider.OnChangeListener {

    public final DepthSettingDialog owner;

    public DepthSliderListener(DepthSettingDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        DepthSettingDialog outer = owner;
        Slider sliderWidget = slider;

        Intrinsics.checkNotNullParameter(outer, "this$0");
        Intrinsics.checkNotNullParameter(sliderWidget, "slider");

        // The cast truncates toward zero, so 4.9 becomes 4.
        int i = (int) value;
        outer.depth = i;
        TextView textView = outer.tvDepthLabel;
        if (textView != null) {
            textView.setText(String.valueOf(i));
        } else {
            // depth has already been updated when this throws, because the label is checked only
            // after the store.
            Intrinsics.throwUninitializedPropertyAccessException("tvDepthLabel");
        }
    }
}

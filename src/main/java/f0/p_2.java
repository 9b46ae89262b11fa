package f0;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

/**
 * DialogFragment under the name the depth dialog extends: t is onAttach, O is onCreateDialog and
 * H is requireActivity.
 */
public class p_2 extends DialogFragment {
    @Override
    public void onAttach(Context context) {
        t(context);
    }

    public void t(Context context) {
        super.onAttach(context);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return O();
    }

    public Dialog O() {
        return super.onCreateDialog(null);
    }

    public final FragmentActivity H() {
        return requireActivity();
    }
}

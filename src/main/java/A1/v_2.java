package A1;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/** AlertDialog.Builder under the name the game controller uses: u holds the dialog's parts, g() builds it. */
public final class v_2 {
    public final Context context;
    public final Object u = new h.b_2();

    public v_2(Context context) {
        this.context = context;
    }

    public AlertDialog g() {
        h.b_2 params = (h.b_2) u;
        return new AlertDialog.Builder(context).setTitle(params.e).setMessage(params.g).setIcon(params.c)
                .setView(params.p).setPositiveButton(params.h, params.i).setNegativeButton(params.j, params.k).create();
    }
}

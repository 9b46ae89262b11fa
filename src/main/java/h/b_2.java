package h;

import android.content.DialogInterface;

/** The alert dialog's parts (AlertController.AlertParams): title, message, icon, view, buttons. */
public final class b_2 {
    public CharSequence e;
    public CharSequence g;
    public int c;
    public CharSequence h;
    public DialogInterface.OnClickListener i;
    public android.view.View p;
    public CharSequence j;
    public DialogInterface.OnClickListener k;
}

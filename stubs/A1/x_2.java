// Stand-in for Google Play Billing's broadcast receiver, under the minified name the app's code uses: c = unregister.
package A1;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class x_2 extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void c(Context context) {
        context.unregisterReceiver(this);
    }
}

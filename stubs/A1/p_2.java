// Stand-in for Google Play Billing's billing-service connection, under the minified name the app's code uses:
// t = lock, u = disconnected, v = state listener. No service is bound here.
package A1;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class p_2 implements ServiceConnection {
    public final Object t = new Object();
    public boolean u;
    public Object v;

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}

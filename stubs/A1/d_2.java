// Stand-in for androidx.security's MasterKey.Builder, under the minified name the app's code uses (the key store it
// needs does not run under Robolectric): i() picks the key scheme, b() builds the key (A0.a_2).
package A1;

import android.content.Context;

public final class d_2 {
    public final Context context;

    public d_2(Context context) {
        this.context = context;
    }

    public void i() {
    }

    public A0.a_2 b() {
        return new A0.a_2(0);
    }
}

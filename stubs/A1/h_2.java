// Stand-in for Google Play Billing's QueryProductDetailsParams (and its builder), under the minified name the app's
// code uses: a = the products (A1.j) to look up.
package A1;

import com.google.android.gms.internal.play_billing.c_2;

public final class h_2 {
    public c_2 a;
}

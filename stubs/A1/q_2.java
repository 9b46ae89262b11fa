// Stand-in for Google Play Billing's usage-report builder, under the minified name the app's code uses: a = a failed
// call (reason, api, result), b = a call (api). The reports go nowhere here.
package A1;

import com.google.android.gms.internal.play_billing.C0_2;

public final class q_2 {
    private q_2() {
    }

    public static C0_2 a(int reason, int api, e_2 result) {
        return new C0_2(api, reason, result.b);
    }

    public static C0_2 b(int api) {
        return new C0_2(api, 0, 0);
    }
}

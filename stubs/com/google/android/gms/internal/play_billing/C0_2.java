// Stand-in for Google Play Billing's usage-report message, under the minified name the app's code uses.
package com.google.android.gms.internal.play_billing;

public final class C0_2 {
    public final int api;
    public final int reason;
    public final int responseCode;

    public C0_2(int api, int reason, int responseCode) {
        this.api = api;
        this.reason = reason;
        this.responseCode = responseCode;
    }
}

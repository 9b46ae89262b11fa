// Stand-in for the billing library's empty list, under the minified name the app's code uses.
package com.google.android.gms.internal.play_billing;

public final class h_2 {
    public static final c_2 x = new c_2();

    private h_2() {
    }
}

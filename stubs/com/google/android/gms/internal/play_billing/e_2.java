// Stand-in for the billing library's list helpers, under the minified name the app's code uses: u = the empty list,
// v(list) = a copy of the list.
package com.google.android.gms.internal.play_billing;

import java.util.Collection;

public final class e_2 {
    public static final c_2 u = new c_2();

    private e_2() {
    }

    public static c_2 v(Collection items) {
        return new c_2(items);
    }
}

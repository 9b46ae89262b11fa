// Stand-in for the billing library's immutable list type, under the minified name the app's code uses.
package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;
import java.util.Collection;

public final class c_2 extends ArrayList {
    public c_2() {
    }

    public c_2(Collection items) {
        super(items);
    }
}

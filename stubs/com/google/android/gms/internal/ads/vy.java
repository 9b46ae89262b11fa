// Stand-in for Google Play Billing's timeout answer to a purchases query (SERVICE_TIMEOUT, no purchases), under the
// minified name and package the app's code uses.
package com.google.android.gms.internal.ads;

import A1.e_2;

import com.android.billingclient.api.PurchasesResponseListener;

import java.util.ArrayList;

public final class vy implements Runnable {
    private final A1.a_2 client;
    private final int kind;
    private final Object listener;

    public vy(A1.a_2 client, int kind, Object listener) {
        this.client = client;
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public void run() {
        ((PurchasesResponseListener) listener).onQueryPurchasesResponse(new e_2(-3, "Timeout communicating with service."), new ArrayList<>());
    }
}

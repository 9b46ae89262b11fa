// Stand-in for Google Play Billing's PurchasesResponseListener: the answer to a purchases query.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(A1.e_2 billingResult, List purchases);
}

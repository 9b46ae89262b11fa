// Stand-in for Google Play Billing's PurchasesUpdatedListener: the answer to a launched purchase flow.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(A1.e_2 billingResult, List purchases);
}

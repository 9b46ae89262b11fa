// Stand-in for Google Play Billing's PurchasesUpdatedListener: the answer to a launched purchase flow (purchases may
// be null).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}

// Stand-in for Google Play Billing's AcknowledgePurchaseResponseListener: the answer to an acknowledgement
// (its one method under the name the app's listener gives it).
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void handleResult(A1.e_2 billingResult);
}

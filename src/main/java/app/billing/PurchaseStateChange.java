/*
 * Carries one purchase's state change across the asynchronous acknowledgement request sent by
 * BillingManager.processPurchases. It applies the change only when the store reports success.
 */
package app.billing;

import java.util.Objects;
import logging.Logger;

public final class PurchaseStateChange implements com.android.billingclient.api.AcknowledgePurchaseResponseListener {
    public final PurchaseState newState;
    public final String productId;
    public final long purchaseTime;

    public final void onAcknowledgePurchaseResponse(final com.android.billingclient.api.BillingResult billingResult) {
        int responseCode = billingResult.getResponseCode();
        // On any non-zero code nothing is saved. If the purchase stays unacknowledged, a later
        // purchases query sends the acknowledgement again.
        if (responseCode == 0) {
            // Transaccion satisfactoria, actualizar solo si cambio el estado
            if (this.newState != this.oldState) {
                String productId = this.productId;
                Objects.requireNonNull(productId);
                this.owner.saveProductState(
                    new ProductState(
                        productId,
                        this.newState,
                        this.purchaseTime));

                this.owner.notifyStateChanged(
                    productId,
                    this.newState,
                    this.oldState);
            }
        } else {
            Logger.log(responseCode, billingResult.getDebugMessage());
        }
    }

    /**
     * Snapshot of the stored state taken when the acknowledgement was sent. It is not read again
     * when the reply arrives.
     */
    public final PurchaseState oldState;
    public final BillingManager owner;
    public PurchaseStateChange(
                               PurchaseState newState,
                               PurchaseState oldState,
                               BillingManager owner,
                               String productId,
                               long purchaseTime) {
        super();
        this.newState = newState;
        this.oldState = oldState;
        this.owner = owner;
        this.productId = productId;
        this.purchaseTime = purchaseTime;
    }
}

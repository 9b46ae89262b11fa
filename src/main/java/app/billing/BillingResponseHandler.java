/*
 * Receives the three kinds of Play Billing replies for one BillingManager and applies them to its
 * maps. Product details are cached for launchPurchase. Purchase updates from a billing flow and
 * full purchase queries both end in BillingManager.processPurchases. Before that call, the full
 * query first resets every stored product that the store no longer lists.
 */
package app.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import logging.Logger;

public final class BillingResponseHandler implements com.android.billingclient.api.PurchasesUpdatedListener,
        com.android.billingclient.api.ProductDetailsResponseListener, com.android.billingclient.api.PurchasesResponseListener {
    public final BillingManager owner;

    public void onProductDetailsResponse(final BillingResult billingResult,
                              final List response){

        // Code 0 is success. On any other code the cache stays as it is, and only the code and
        // message are logged.
        int responseCode = billingResult.getResponseCode();
        // Si Google responde con los datos completos de los productos
        if (responseCode == 0) {
            for (ProductDetails details : (List<ProductDetails>) response) {
                // Almacenar la informacion del producto para posibles consultas futuras
                HashMap productDetails = this.owner.productDetails;
                String productId = details.getProductId();

                // A later reply for the same id replaces the cached details.
                productDetails.put(productId, details);
            }
        } else {
            Logger.log(responseCode, billingResult.getDebugMessage());
        }

    }

    public void onPurchasesUpdated(BillingResult billingResult, List purchases){

        int responseCode = billingResult.getResponseCode();
        // Every non-zero code only logs, whichever branch it takes, and leaves productStates
        // untouched.
        if (responseCode != 0) {
            if (responseCode != 1) {
                if (responseCode != 3) {

                    if (responseCode != 5) {
                        if (responseCode != 7) {

                            Logger.log();

                        } else {
                            // Item already owned
                            Logger.log();
                        }
                    } else {
                        Logger.log();
                    }
                } else {
                    Logger.log();
                }
            } else {
                Logger.log();
            }
        } else {
            // Transaccion exitosa
            Objects.requireNonNull(purchases);
            // processPurchases iterates this list, which is why it must not be null.
            BillingManager.processPurchases(this.owner, purchases);
        }
    }

    public void onQueryPurchasesResponse(BillingResult billingResult,
                              List purchaseList){
        int responseCode = billingResult.getResponseCode();
        // Respuesta satisfactoria
        if (responseCode == 0) {
            BillingManager manager = this.owner;

            // Productos que el store reporta como comprados
            ArrayList purchasedProductIds = new ArrayList<>();

            for (Purchase purchase : (List<Purchase>) purchaseList) {
                // Only the first product id of each purchase is collected, the same one
                // processPurchases reads.
                purchasedProductIds.add(purchase.getProducts().get(0));
            }

            // Los productos guardados que ya no aparecen en las compras vuelven al estado indefinido
            HashMap productStates = manager.productStates;

            // saveProductState puts into this same map while its key set is being iterated. A
            // HashMap allows this because each put replaces the value of a key already present,
            // which is not a structural change.
            for (String pId : (Set<String>) productStates.keySet()) {
                ProductState productState = (ProductState) productStates.get(pId);

                if (productState != null) {
                    PurchaseState unspecified = PurchaseState.UNSPECIFIED_STATE;
                    PurchaseState oldState = productState.purchaseState;

                    // Example: stored product x is PURCHASED and the store list is empty. x is
                    // saved as UNSPECIFIED_STATE with time 0 and notified with old state
                    // PURCHASED.
                    if (oldState != unspecified) {
                        String storedProductId = productState.productId;
                        if (!purchasedProductIds.contains(storedProductId)) {
                            Logger.log();
                            manager.saveProductState(new ProductState(storedProductId, PurchaseState.UNSPECIFIED_STATE, 0L));
                            manager.notifyStateChanged(storedProductId, unspecified, oldState);
                        }
                    }
                }
            }

            // Runs after the reset, so every product the store still lists is brought to its
            // reported state by the usual rules.
            BillingManager.processPurchases(manager, purchaseList);
        } else {
            Logger.log(responseCode, billingResult.getDebugMessage());
        }
    }

    public BillingResponseHandler(BillingManager owner){
        this.owner = owner;
    }
}

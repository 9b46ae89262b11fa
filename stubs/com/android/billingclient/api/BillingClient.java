// Stand-in for Google Play Billing's BillingClient (not served by any registry), with the store behind it. There is
// no store here: it answers as the store would for an account that bought nothing (setup OK, no purchases, a launched
// purchase is not paid). Only a test's own call (setPurchasedForTest, setSetupResponseCodeForTest) buys a product or
// fails the setup. Every answer is delivered on the main looper, as the real library's are.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class BillingClient {

    public static final class BillingResponseCode {
        public static final int SERVICE_TIMEOUT = -3;
        public static final int FEATURE_NOT_SUPPORTED = -2;
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;
        public static final int ITEM_NOT_OWNED = 8;
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    private static final BillingResult OK = new BillingResult(BillingResponseCode.OK, "");
    private static final BillingResult DISCONNECTED =
            new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.");

    // The account's purchases held by the store, by product id, as the store's JSON
    private static final Map<String, JSONObject> owned = new LinkedHashMap<>();
    private static final List<String> launched = new ArrayList<>();
    private static int setupResponseCode = BillingResponseCode.OK;

    // Connection state: 0 disconnected, 1 connecting, 2 connected, 3 closed
    private int state;
    private final PurchasesUpdatedListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public boolean isReady() {
        return state == 2;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        if (isReady()) {
            mainHandler.post(() -> stateListener.onBillingSetupFinished(OK));
            return;
        }
        state = 1;
        mainHandler.post(() -> {
            if (state != 1) {
                return;
            }
            int code = setupResponseCode;
            state = code == BillingResponseCode.OK ? 2 : 0;
            stateListener.onBillingSetupFinished(
                    code == BillingResponseCode.OK ? OK : new BillingResult(code, "Billing service unavailable on device."));
        });
    }

    public void endConnection() {
        state = 3;
    }

    // Every product asked for is on sale
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener detailsListener) {
        boolean ready = isReady();
        List<ProductDetails> details = new ArrayList<>();
        if (ready) {
            for (QueryProductDetailsParams.Product product : params.productList) {
                details.add(new ProductDetails(product.productId));
            }
        }
        mainHandler.post(() -> detailsListener.onProductDetailsResponse(ready ? OK : DISCONNECTED, details));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener purchasesListener) {
        if (!isReady()) {
            mainHandler.post(() -> purchasesListener.onQueryPurchasesResponse(DISCONNECTED, Collections.emptyList()));
            return;
        }
        mainHandler.post(() -> {
            List<Purchase> purchases = new ArrayList<>();
            for (JSONObject json : owned.values()) {
                purchases.add(new Purchase(json.toString()));
            }
            purchasesListener.onQueryPurchasesResponse(OK, purchases);
        });
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener ackListener) {
        if (!isReady()) {
            mainHandler.post(() -> ackListener.onAcknowledgePurchaseResponse(DISCONNECTED));
            return;
        }
        mainHandler.post(() -> {
            for (JSONObject json : owned.values()) {
                if (params.purchaseToken.equals(json.optString("purchaseToken"))) {
                    put(json, "acknowledged", true);
                    ackListener.onAcknowledgePurchaseResponse(OK);
                    return;
                }
            }
            ackListener.onAcknowledgePurchaseResponse(new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "Item not owned."));
        });
    }

    // The purchase screen opens and the user leaves it without paying
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!isReady()) {
            return DISCONNECTED;
        }
        for (BillingFlowParams.ProductDetailsParams product : params.productDetailsParamsList) {
            launched.add(product.productDetails.getProductId());
        }
        mainHandler.post(() -> listener.onPurchasesUpdated(
                new BillingResult(BillingResponseCode.USER_CANCELED, "User canceled."), null));
        return OK;
    }

    private static void put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Test only: the account buys productId (paid, not yet acknowledged). */
    public static void setPurchasedForTest(String productId) {
        JSONObject json = new JSONObject();
        put(json, "productId", productId);
        put(json, "purchaseState", 0);
        put(json, "purchaseTime", System.currentTimeMillis());
        put(json, "purchaseToken", "token." + productId);
        put(json, "acknowledged", false);
        owned.put(productId, json);
    }

    /** Test only: the response code that later connection attempts get. */
    public static void setSetupResponseCodeForTest(int responseCode) {
        setupResponseCode = responseCode;
    }

    /** Test only: back to a fresh account that bought nothing. */
    public static void resetForTest() {
        owned.clear();
        launched.clear();
        setupResponseCode = BillingResponseCode.OK;
    }

    public static boolean isAcknowledgedForTest(String productId) {
        JSONObject json = owned.get(productId);
        return json != null && json.optBoolean("acknowledged");
    }

    /** The product ids of the purchase flows launched so far. */
    public static List<String> launchedForTest() {
        return new ArrayList<>(launched);
    }
}

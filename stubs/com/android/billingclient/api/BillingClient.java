// Stand-in for Google Play Billing's BillingClient (not served by any registry), with the store behind it. There is
// no store here: it answers as the store would for an account that bought nothing (setup OK, no purchases, a launched
// purchase is not paid). Only a test's own call (setPurchasedForTest, setSetupResponseCodeForTest) buys a product or
// fails the setup. The client itself is A1.a_2, the name the app's code uses.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BillingClient {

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

    // The account's purchases held by the store, by product id, as the store's JSON
    protected static final Map<String, JSONObject> owned = new LinkedHashMap<>();
    protected static final List<String> launched = new ArrayList<>();
    protected static int setupResponseCode = BillingResponseCode.OK;

    /** Test only: the account buys productId (paid, not yet acknowledged). */
    public static void setPurchasedForTest(String productId) {
        try {
            JSONObject json = new JSONObject();
            json.put("productId", productId);
            json.put("purchaseState", 0);
            json.put("purchaseTime", System.currentTimeMillis());
            json.put("purchaseToken", "token." + productId);
            json.put("acknowledged", false);
            owned.put(productId, json);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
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

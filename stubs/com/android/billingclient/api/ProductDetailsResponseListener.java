// Stand-in for Google Play Billing's ProductDetailsResponseListener: the answer to a product details query.
package com.android.billingclient.api;

import java.util.ArrayList;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(A1.e_2 billingResult, ArrayList productDetailsList);
}

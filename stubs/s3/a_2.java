// Stand-in for Google Play Billing's timeout answers, under the minified name the app's code uses: kind 2 answers an
// acknowledgement, kind 1 a product details query, with SERVICE_TIMEOUT (-3).
package s3;

import A1.e_2;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.ArrayList;

public final class a_2 implements Runnable {
    private final A1.a_2 client;
    private final int kind;
    private final Object listener;

    public a_2(A1.a_2 client, int kind, Object listener) {
        this.client = client;
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public void run() {
        e_2 timeout = new e_2(-3, "Timeout communicating with service.");
        if (kind == 2) {
            ((AcknowledgePurchaseResponseListener) listener).handleResult(timeout);
        } else {
            ((ProductDetailsResponseListener) listener).onProductDetailsResponse(timeout, new ArrayList<>());
        }
    }
}

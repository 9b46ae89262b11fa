// Stand-in for Google Play Billing's internal service calls (the billing library is not served), under the minified
// name the app's code uses: kind 3 acknowledges a purchase, kind 0 queries product details, the two-argument form
// queries the purchases. Run through a_2.f(...), on the main looper.
package A1;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class k_2 implements Callable<Object> {
    private final a_2 client;
    private final Object params;
    private final Object listener;
    private final int kind;

    public k_2(a_2 client, Object params, Object listener, int kind) {
        this.client = client;
        this.params = params;
        this.listener = listener;
        this.kind = kind;
    }

    public k_2(a_2 client, Object listener) {
        this(client, null, listener, 9);
    }

    @Override
    public Object call() {
        switch (kind) {
            case 3:
                ((AcknowledgePurchaseResponseListener) listener).handleResult(a_2.acknowledge(((A0.a_2) params).u));
                break;
            case 0:
                // Every product asked for is on sale
                ArrayList details = new ArrayList<>();
                for (Object product : ((h_2) params).a) {
                    details.add(new g_2(((j) product).a));
                }
                ((ProductDetailsResponseListener) listener).onProductDetailsResponse(a_2.OK, details);
                break;
            default:
                ((PurchasesResponseListener) listener).onQueryPurchasesResponse(a_2.OK, a_2.purchases());
        }
        return null;
    }
}

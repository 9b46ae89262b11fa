// Stand-in for Google Play Billing's client implementation, under the minified name the app's code uses (the billing
// library is not served). It answers unpaid (see com.android.billingclient.api.BillingClient). There is no billing
// service to bind, so the receivers (d), the binder (g) and the connection (h) stay null. Calls made through f(...) run
// on the main looper, so every answer arrives there, as the real library's do.
package A1;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.gms.internal.play_billing.C0_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import org.json.JSONException;
import org.json.JSONObject;

public final class a_2 extends BillingClient {
    static final e_2 OK = new e_2(BillingResponseCode.OK, "");

    // Connection state: 0 disconnected, 1 connecting, 2 connected, 3 closed
    public int a;
    public y_2 d;
    public final Context e;
    public Object g;
    public p_2 h;
    // Acknowledging and querying product details are supported
    public boolean l = true;
    public boolean p = true;
    public ExecutorService v;
    private final PurchasesUpdatedListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public a_2(P3.d_2 config, Context context, PurchasesUpdatedListener listener) {
        this.e = context.getApplicationContext();
        this.listener = listener;
    }

    // isReady()
    public boolean a() {
        return a == 2;
    }

    // startConnection(listener)
    public void b(b_2 stateListener) {
        if (a()) {
            mainHandler.post(() -> stateListener.c(OK));
            return;
        }
        a = 1;
        mainHandler.post(() -> {
            if (a != 1) {
                return;
            }
            int code = setupResponseCode;
            a = code == BillingResponseCode.OK ? 2 : 0;
            stateListener.c(code == BillingResponseCode.OK ? OK : new e_2(code, "Billing service unavailable on device."));
        });
    }

    // The handler that runs the calls and their timeouts
    public Handler c() {
        return mainHandler;
    }

    // The answer when a call could not be made
    public e_2 e() {
        return a == 0 || a == 3 ? s_2.j : new e_2(BillingResponseCode.ERROR, "Internal error.");
    }

    // Runs the call on the handler; onTimeout answers instead if it has not run within timeoutMs
    public Future f(Callable callable, long timeoutMs, Runnable onTimeout, Handler handler) {
        FutureTask task = new FutureTask(callable);
        handler.post(() -> {
            task.run();
            try {
                task.get();
            } catch (ExecutionException | InterruptedException ex) {
                throw new IllegalStateException(ex.getCause());
            }
        });
        handler.postDelayed(() -> {
            if (task.cancel(false)) {
                onTimeout.run();
            }
        }, timeoutMs);
        return task;
    }

    // Usage reports (failures / calls): none are sent here
    public void g(C0_2 event) {
    }

    public void h(C0_2 event) {
    }

    // launchBillingFlow: the purchase screen opens and the user leaves it without paying
    public e_2 launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!a()) {
            return s_2.j;
        }
        for (g_2 details : params.productDetailsList) {
            launched.add(details.c);
        }
        mainHandler.post(() -> listener.onPurchasesUpdated(new e_2(BillingResponseCode.USER_CANCELED, "User canceled."), null));
        return OK;
    }

    static List<Purchase> purchases() {
        List<Purchase> purchases = new ArrayList<>();
        try {
            for (JSONObject json : owned.values()) {
                purchases.add(new Purchase(json.toString(), ""));
            }
        } catch (JSONException ex) {
            throw new IllegalStateException(ex);
        }
        return purchases;
    }

    static e_2 acknowledge(String purchaseToken) {
        for (JSONObject json : owned.values()) {
            if (purchaseToken.equals(json.optString("purchaseToken"))) {
                try {
                    json.put("acknowledged", true);
                } catch (JSONException ex) {
                    throw new IllegalStateException(ex);
                }
                return OK;
            }
        }
        return new e_2(BillingResponseCode.ITEM_NOT_OWNED, "Item not owned.");
    }
}

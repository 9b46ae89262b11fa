package app.billing;

import A1.p_2;
import A1.q_2;
import A1.x_2;
import A1.y_2;

import android.content.Context;

import androidx.lifecycle.s_2;

import java.util.concurrent.ExecutorService;

public final class BillingLifecycleObserver implements androidx.lifecycle.d_2 {

    public final BillingManager owner;

    // Consultar las compras si el cliente ya esta conectado
    @Override
    public final void a(s_2 lifecycleOwner){
        BillingManager manager = this.owner;
        if (manager.billingClient.a())
            manager.queryPurchases();
    }

    // Cerrar la conexion con el cliente de compras
    @Override
    public final void b(s_2 lifecycleOwner){
        A1.a_2 client = this.owner.billingClient;
        client.h(q_2.b(12));
        try {
            if (client.d != null) {
                y_2 receivers = client.d;
                x_2 receiver = (x_2) receivers.x;
                Context context = (Context) receivers.u;
                receiver.c(context);
                ((x_2) receivers.y).c(context);
            }
            if (client.h != null) {
                p_2 connection = client.h;
                Object lock = connection.t;
                synchronized (lock) {
                    connection.v = null;
                    connection.u = true;
                }
            }
            if (client.h != null && client.g != null) {
                com.google.android.gms.internal.play_billing.p_2.d("BillingClient", "Unbinding from service.");
                client.e.unbindService(client.h);
                client.h = null;
            }
            client.g = null;
            ExecutorService executor = client.v;
            if (executor != null) {
                executor.shutdownNow();
                client.v = null;
            }
        } catch (Exception exception) {
            com.google.android.gms.internal.play_billing.p_2.f("BillingClient",
                    "There was an exception while ending connection!", exception);
        } finally {
            client.a = 3;
        }
    }

    @Override
    public final void e(s_2 lifecycleOwner){
    }

    @Override
    public final void f(s_2 lifecycleOwner){
    }

    @Override
    public final void g(s_2 lifecycleOwner){
    }

    public BillingLifecycleObserver(BillingManager owner){
        super();
        this.owner = owner;
    }
}

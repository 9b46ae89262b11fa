/*
 * Ties the billing connection to an activity lifecycle. Each resume refreshes owned purchases
 * through the shared BillingManager, and destroy closes its billing client. The other callbacks do
 * nothing.
 */
package app.billing;

import androidx.lifecycle.LifecycleOwner;

public final class BillingLifecycleObserver implements androidx.lifecycle.DefaultLifecycleObserver {

    public final BillingManager owner;

    // Consultar las compras si el cliente ya esta conectado
    @Override
    public final void onResume(LifecycleOwner lifecycleOwner){
        BillingManager manager = this.owner;
        // Skips the query until setup has finished, because onBillingSetupFinished queries
        // purchases itself once it is connected.
        if (manager.billingClient.isReady())
            manager.queryPurchases();
    }

    // Cerrar la conexion con el cliente de compras
    @Override
    public final void onDestroy(LifecycleOwner lifecycleOwner){
        this.owner.billingClient.endConnection();
    }

    @Override
    public final void onStop(LifecycleOwner lifecycleOwner){
    }

    @Override
    public final void onStart(LifecycleOwner lifecycleOwner){
    }

    @Override
    public final void onPause(LifecycleOwner lifecycleOwner){
    }

    public BillingLifecycleObserver(BillingManager owner){
        super();
        this.owner = owner;
    }
}

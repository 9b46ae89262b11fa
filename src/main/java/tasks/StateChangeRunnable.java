package tasks;

import app.billing.PurchaseState;

import com.selsaria.reversi.MainActivity;

/** Posted by BillingManager when a product's purchase state changes. Kind 1 refreshes the ads for the new state. */
public final class StateChangeRunnable implements Runnable {
    public final MainActivity activity;
    public final String productId;
    public final PurchaseState newState;
    public final PurchaseState oldState;
    public final int kind;

    public StateChangeRunnable(MainActivity activity, String productId, PurchaseState newState, PurchaseState oldState, int kind) {
        this.activity = activity;
        this.productId = productId;
        this.newState = newState;
        this.oldState = oldState;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (productId.equals(activity.productId)) {
            activity.updateAdVisibility();
        }
    }
}

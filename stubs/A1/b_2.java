// Stand-in for Google Play Billing's BillingClientStateListener, under the minified name the app's code uses:
// c = onBillingSetupFinished.
package A1;

public interface b_2 {
    void c(e_2 billingResult);
}

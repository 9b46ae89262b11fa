// Stand-in under one minified name the app's code gives two types: androidx.security's MasterKey (built by A1.d_2)
// and Google Play Billing's AcknowledgePurchaseParams (u = the purchase token to acknowledge).
package A0;

public final class a_2 {
    public final int kind;
    public String u;

    public a_2(int kind) {
        this.kind = kind;
    }
}

// Stand-in for Google Play Billing's QueryProductDetailsParams.Product, under the minified name the app's code uses:
// a = product id, b = product type.
package A1;

public final class j {
    public final String a;
    public final String b;

    public j(i builder) {
        this.a = builder.t;
        this.b = builder.u;
    }
}

// Stand-in for Google Play Billing's QueryProductDetailsParams.Product.Builder, under the minified name the app's
// code uses: t = product id, u = product type.
package A1;

public final class i {
    public String t;
    public String u;
}

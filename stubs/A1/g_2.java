// Stand-in for Google Play Billing's ProductDetails, under the minified name the app's code uses: c = product id.
package A1;

public final class g_2 {
    public final String c;

    public g_2(String productId) {
        this.c = productId;
    }
}

// Stand-in for Google Play Billing's canned error results, under the minified names the app's code uses.
package A1;

public final class s_2 {
    public static final e_2 j = new e_2(-1, "Service connection is disconnected.");
    public static final e_2 g = new e_2(5, "Invalid purchase token.");
    public static final e_2 b = new e_2(3, "Acknowledge is not supported.");
    public static final e_2 e = new e_2(5, "Product type must be provided.");
    public static final e_2 o = new e_2(-2, "Querying product details is not supported.");

    private s_2() {
    }
}

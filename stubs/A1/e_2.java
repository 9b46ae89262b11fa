// Stand-in for Google Play Billing's BillingResult, under the minified name the app's code uses: b = response code,
// c = debug message.
package A1;

public final class e_2 {
    public final int b;
    public final String c;

    public e_2(int responseCode, String debugMessage) {
        this.b = responseCode;
        this.c = debugMessage;
    }
}

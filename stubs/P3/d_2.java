// Stand-in for Google Play Billing's client settings (pending purchases enabled), under the minified name the app's
// code uses.
package P3;

public final class d_2 {
    public final int value;

    public d_2(int value) {
        this.value = value;
    }
}

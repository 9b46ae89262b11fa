// Stand-in for Google Play Billing's receiver manager, under the minified name the app's code uses: u = context,
// x and y = the two receivers (A1.x_2).
package A1;

public final class y_2 {
    public Object u;
    public Object x;
    public Object y;
}

// Stand-in for Google Mobile Ads' AdSize (the SDK is not served): the banner's size for the screen, 50 dp high.
package banner;

import android.content.Context;

public final class BannerSize {
    private final int widthDp;
    private final int heightDp;

    private BannerSize(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    // The full screen width, at the standard banner height
    public static BannerSize fromContext(Context context) {
        android.util.DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new BannerSize(Math.round(metrics.widthPixels / metrics.density), 50);
    }

    public int getHeightInPixels(Context context) {
        return Math.round(heightDp * context.getResources().getDisplayMetrics().density);
    }
}

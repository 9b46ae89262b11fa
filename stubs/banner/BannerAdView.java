// Stand-in for Google Mobile Ads' AdView (the SDK is not served): a plain grey view of the banner's size that fetches
// nothing.
package banner;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

public final class BannerAdView extends FrameLayout {
    private BannerSize adSize;
    private String adUnitId;
    private BannerRequest request;

    public BannerAdView(Context context) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
    }

    public void setAdSize(BannerSize adSize) {
        this.adSize = adSize;
        setMinimumHeight(adSize.getHeightInPixels(getContext()));
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    // No ad network here: the request is only kept.
    public void loadAd(BannerRequest request) {
        if (adSize == null || adUnitId == null) {
            throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
        }
        this.request = request;
    }
}

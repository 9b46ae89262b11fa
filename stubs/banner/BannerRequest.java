// Stand-in for Google Mobile Ads' AdRequest (the SDK is not served): an ad request with its options.
package banner;

import options.RequestOptions;

public final class BannerRequest {
    public final RequestOptions options;

    public BannerRequest(RequestOptions options) {
        this.options = options;
    }
}

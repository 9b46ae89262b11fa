// Stand-in for Google Mobile Ads' AdRequest.Builder options (the SDK is not served): a plain value holder.
package options;

public final class RequestOptions {
    public final int value;

    public RequestOptions(int value) {
        this.value = value;
    }
}

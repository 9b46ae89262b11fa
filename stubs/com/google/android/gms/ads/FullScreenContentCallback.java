// Stand-in for Google Mobile Ads' FullScreenContentCallback (the SDK is not served): told when a full-screen ad opens
// and closes.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }
}

// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback (the SDK is not served): the answer to an interstitial load.
package com.google.android.gms.ads.interstitial;

public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(String message) {
    }
}

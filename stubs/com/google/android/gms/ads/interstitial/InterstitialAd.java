// Stand-in for Google Mobile Ads' InterstitialAd (the SDK is not served). There is no ad network: a load fails ("No
// fill") unless a test has supplied an ad with supplyForTest. Showing an ad opens it and the user closes it at once;
// both callbacks arrive on the main looper.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import banner.BannerRequest;

import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.ArrayDeque;

public class InterstitialAd {
    private static final ArrayDeque<InterstitialAd> supplied = new ArrayDeque<>();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private FullScreenContentCallback callback;
    private int showCount;

    /** Test only: the next load delivers this ad. */
    public static void supplyForTest(InterstitialAd ad) {
        supplied.add(ad);
    }

    /** Test only: drops the ads supplied and not yet loaded. */
    public static void resetForTest() {
        supplied.clear();
    }

    public static void load(Context context, String adUnitId, BannerRequest request, InterstitialAdLoadCallback loadCallback) {
        InterstitialAd ad = supplied.poll();
        mainHandler.post(() -> {
            if (ad != null) {
                loadCallback.onAdLoaded(ad);
            } else {
                loadCallback.onAdFailedToLoad("No fill.");
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        showCount++;
        FullScreenContentCallback shown = this.callback;
        if (shown != null) {
            mainHandler.post(() -> {
                shown.onAdShowedFullScreenContent();
                shown.onAdDismissedFullScreenContent();
            });
        }
    }

    public int getShowCount() {
        return showCount;
    }
}

// Stand-in for Google Mobile Ads' InterstitialAd (the SDK is not served). There is no ad network: every load delivers a
// plain ad, as a served ad would, unless a test's own call (setLoadFailsForTest) makes loads fail ("No fill"). Showing
// an ad opens it and the user closes it at once. All callbacks arrive on the main looper.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import banner.BannerRequest;

import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialAd {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static boolean loadFails;

    private FullScreenContentCallback callback;
    private int showCount;

    /** Test only: whether every load fails from now on. */
    public static void setLoadFailsForTest(boolean fails) {
        loadFails = fails;
    }

    public static void load(Context context, String adUnitId, BannerRequest request, InterstitialAdLoadCallback loadCallback) {
        boolean fails = loadFails;
        mainHandler.post(() -> {
            if (fails) {
                loadCallback.onAdFailedToLoad("No fill.");
            } else {
                loadCallback.onAdLoaded(new InterstitialAd());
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

package ads;

import banner.BannerAdView;
import banner.BannerRequest;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.selsaria.reversi.MainActivity;

import java.util.ArrayList;

import logging.Logger;
import options.RequestOptions;

/**
 * The activity's ads: the banners shown in its layout and the interstitial slots, each loading
 * its ad ahead of the moment it is shown.
 */
public final class AdManager {
    public final MainActivity activity;
    public final ArrayList<BannerAdView> ads = new ArrayList<>();
    public final ArrayList<AdEntry> entries = new ArrayList<>();

    public AdManager(MainActivity activity) {
        this.activity = activity;
    }

    // Loads the interstitial of entries[index]; the slot stays empty when none is served.
    public final void loadAd(int index) {
        AdEntry entry = entries.get(index);
        InterstitialAd.load(activity, entry.adUnitId, new BannerRequest(new RequestOptions(26)), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                entry.ad = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(String message) {
                entry.ad = null;
                Logger.log(message);
            }
        });
    }
}

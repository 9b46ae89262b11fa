package ads;

import app.reversi.ui.NeighborTable;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/** One interstitial slot: its ad unit, the host told when its ad closes, and the ad loaded (or null). */
public final class AdEntry {
    public final String adUnitId;
    public final NeighborTable host;
    public InterstitialAd ad;

    public AdEntry(String adUnitId, NeighborTable host) {
        this.adUnitId = adUnitId;
        this.host = host;
    }
}

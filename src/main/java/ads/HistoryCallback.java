package ads;

import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Follows the interstitial of entries[index] on screen. When it closes, the used ad is dropped, the
 * next one is loaded, and the entry's host starts the new game the press asked for.
 */
public final class HistoryCallback extends FullScreenContentCallback {
    public final AdManager manager;
    public final int index;

    public HistoryCallback(AdManager manager, int index) {
        this.manager = manager;
        this.index = index;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AdEntry entry = manager.entries.get(index);
        entry.ad = null;
        manager.loadAd(index);
        entry.host.scheduleDelayedTask();
    }
}

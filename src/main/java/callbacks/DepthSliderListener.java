package callbacks;

import com.selsaria.reversi.MainActivity;

import logging.Logger;

/**
 * Callbacks of MainActivity chosen by kind (not app.reversi.ui.DepthSliderListener): kind 3 runs
 * when the consent step has finished and puts up the ads the purchase state calls for.
 */
public final class DepthSliderListener implements Runnable {
    public final MainActivity activity;
    public final int kind;

    public DepthSliderListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        Logger.log(kind, activity.firstLaunch);
        activity.updateAdVisibility();
    }
}

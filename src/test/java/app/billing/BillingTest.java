/*
 * Robolectric tests of the game_sponsor purchase flow through MainActivity's BillingManager. An
 * unpaid install shows the banner, and the sponsor dialog launches a purchase. A bought product is
 * acknowledged, hides the banner, and survives a restart while the store is unreachable. A failed
 * setup is retried with a delay that doubles up to 900000 ms. BillingClient keeps static test
 * state between tests.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import app.reversi.ui.RemoveAdsDialog;
import banner.BannerAdView;
import banner.BannerSize;

import com.android.billingclient.api.BillingClient;
import com.selsaria.reversi.MainActivity;
import com.selsaria.reversi.R;

import java.time.Duration;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The sponsor purchase, through the running MainActivity and the billing stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BillingTest {

    @Before
    public void freshAccount() {
        // Clearing the static state here keeps a purchase or setup code from an earlier test from
        // carrying over.
        BillingClient.resetForTest();
    }

    private static ActivityController<MainActivity> launch() {
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    private static PurchaseState sponsorState(MainActivity activity) {
        // The state is read from the manager's productStates map and cast to ProductState.
        return ((ProductState) activity.billingManager.productStates.get("game_sponsor")).purchaseState;
    }

    @Test
    public void freshInstallIsUnpaidAndShowsTheBanner() {
        MainActivity activity = launch().get();
        assertEquals(PurchaseState.UNSPECIFIED_STATE, sponsorState(activity));
        LinearLayout container = activity.getBinding().admobContainer;
        assertEquals(View.VISIBLE, container.getVisibility());
        // Unpaid, the container reserves the banner's full pixel height and holds exactly one
        // BannerAdView, and the remove-ads image stays hidden.
        assertEquals(BannerSize.fromContext(activity).getHeightInPixels(activity), container.getLayoutParams().height);
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof BannerAdView);
        assertEquals(View.GONE, activity.getBinding().removeAdsImage.getVisibility());
    }

    @Test
    public void sponsorButtonLaunchesThePurchaseAndTheUnpaidAnswerChangesNothing() {
        MainActivity activity = launch().get();
        RemoveAdsDialog dialog = new RemoveAdsDialog();
        dialog.show(activity.getSupportFragmentManager(), "sponsor");
        // The first idle lets the dialog fragment commit before its button is looked up; the
        // second runs the work the click posted.
        shadowOf(Looper.getMainLooper()).idle();
        dialog.getDialog().findViewById(R.id.remove_ads).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The click launched exactly one purchase flow, for game_sponsor, and dismissed the
        // dialog. Since nothing was bought, the state and the banner stay as they were.
        assertEquals(Collections.singletonList("game_sponsor"), BillingClient.launchedForTest());
        assertNull(dialog.getDialog());
        assertEquals(PurchaseState.UNSPECIFIED_STATE, sponsorState(activity));
        assertEquals(View.VISIBLE, activity.getBinding().admobContainer.getVisibility());
    }

    @Test
    public void aPurchaseIsAcknowledgedStoredAndKeptAndHidesTheBanner() {
        ActivityController<MainActivity> controller = launch();
        BillingClient.setPurchasedForTest("game_sponsor");
        // Coming back to the app queries the purchases again.
        controller.pause().resume();
        // Idling delivers the purchase answers queued by the resume.
        shadowOf(Looper.getMainLooper()).idle();
        MainActivity activity = controller.get();

        assertEquals(PurchaseState.PURCHASED, sponsorState(activity));
        // An owned product is acknowledged. The banner container is hidden and shrunk to height 0,
        // and the remove-ads image and label show in its place.
        assertTrue(BillingClient.isAcknowledgedForTest("game_sponsor"));
        assertEquals(View.GONE, activity.getBinding().admobContainer.getVisibility());
        assertEquals(0, activity.getBinding().admobContainer.getLayoutParams().height);
        assertEquals(View.VISIBLE, activity.getBinding().removeAdsImage.getVisibility());
        assertEquals(View.VISIBLE, activity.getBinding().removeAdsLabel.getVisibility());

        // After a restart the stored state holds, even while the store can't be reached.
        controller.pause().stop().destroy();
        // Setup now fails, so PURCHASED on the next launch can only come from the stored state,
        // not from a store query.
        BillingClient.setSetupResponseCodeForTest(BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE);
        MainActivity restarted = launch().get();
        assertEquals(PurchaseState.PURCHASED, sponsorState(restarted));
        assertEquals(View.GONE, restarted.getBinding().admobContainer.getVisibility());
    }

    @Test
    public void aFailedSetupRetriesWithTheDelayDoublingUpToFifteenMinutes() {
        BillingClient.setSetupResponseCodeForTest(BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE);
        BillingManager billing = launch().get().billingManager;
        // The retry in flight was posted with half the current delay (the start-up may have used some).
        long waiting = billing.retryDelayMs / 2;
        // Each round idles just long enough for the pending retry to fire, then expects the delay
        // to have doubled, capped at 900000 ms. From 1000 the delay runs 2000, 4000 and so on to
        // 512000, then is capped at 900000, so twelve rounds always reach the cap.
        for (int attempt = 0; attempt < 12; attempt++) {
            long next = billing.retryDelayMs;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(waiting));
            assertEquals(Math.min(next * 2, 900_000L), billing.retryDelayMs);
            // The retry just posted uses the delay read at the start of this round, so that is how
            // long the next round must wait.
            waiting = next;
        }
        assertEquals(900_000L, billing.retryDelayMs);

        // Once setup succeeds, the next retry connects the client and the delay drops back to its
        // 1000 ms start.
        BillingClient.setSetupResponseCodeForTest(BillingClient.BillingResponseCode.OK);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(waiting));
        assertTrue(billing.billingClient.isReady());
        assertEquals(1000L, billing.retryDelayMs);
    }
}

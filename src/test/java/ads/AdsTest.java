/*
 * Robolectric tests that launch MainActivity and press its NEW button. When an interstitial is
 * loaded, the fifth press shows it and the new game starts only after it closes. Without an ad,
 * the fifth press starts no new game. A last test checks that the consent form is requested on the
 * first launch and is absent on the next launch.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import app.reversi.ui.GameController;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.selsaria.reversi.MainActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The interstitial countdown of the NEW button and the consent step, through the running MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @After
    public void adsLoadAgain() {
        // Ad loading is controlled by a static switch, so it is reset after each test; otherwise a
        // failing load would carry into the next test.
        InterstitialAd.setLoadFailsForTest(false);
    }

    private static ActivityController<MainActivity> launch() {
        // A launcher intent makes the start look like a normal app launch, and setup() drives the
        // activity through create, start and resume.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.selsaria.reversi", MainActivity.class.getName());
        return Robolectric.buildActivity(MainActivity.class, launcher).setup();
    }

    // Four NEW presses start new games; the fifth is the ad's turn. Corner 0 is marked so that a
    // new game shows as the mark being cleared.
    private static GameController pressFiveTimes(MainActivity activity) {
        GameController game = activity.getGameManager();
        Button newGame = activity.getBinding().btnNewGame;
        for (int press = 0; press < 4; press++) {
            newGame.performClick();
        }
        // Idling first runs the work the four presses posted, so marking the corner afterwards
        // isolates what the fifth press does.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, activity.retryCount);
        game.boardState.cells[0] = 2;
        newGame.performClick();
        // After four presses the count reads 0; after the fifth it reads 4, and the corner mark
        // survives, so the board is not reset at once.
        assertEquals(4, activity.retryCount);
        assertEquals(2, game.boardState.cells[0]);
        return game;
    }

    @Test
    public void theFifthNewPressShowsTheInterstitialAndTheGameRestartsWhenItCloses() {
        MainActivity activity = launch().get();
        // A move is played on square 19 and ten seconds are idled, so that an interstitial has
        // loaded before the presses.
        activity.getGameManager().gameBoard.getSquareList().get(19).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        InterstitialAd ad = activity.adManager.entries.get(activity.adIndex).ad;
        assertNotNull(ad);

        GameController game = pressFiveTimes(activity);
        assertEquals(1, ad.getShowCount());
        // The two seconds let the delayed new-game task run once the ad has closed. The fresh
        // board has corner 0 cleared and four discs, and a different interstitial has been loaded
        // in place of the shown one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(0, game.boardState.cells[0]);
        assertEquals(4, game.boardState.pieceCount);
        InterstitialAd next = activity.adManager.entries.get(activity.adIndex).ad;
        assertNotNull(next);
        assertNotSame(ad, next);
    }

    @Test
    public void withoutAnInterstitialTheFifthPressOnlyRestartsTheCount() {
        InterstitialAd.setLoadFailsForTest(true);
        MainActivity activity = launch().get();
        GameController game = pressFiveTimes(activity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // With no ad loaded, the corner keeps its mark even after two seconds.
        assertEquals(2, game.boardState.cells[0]);
    }

    @Test
    public void consentRunsOnceOnFirstLaunch() {
        ActivityController<MainActivity> first = launch();
        // The first launch requests consent exactly once; a second launch, after the first
        // activity is destroyed, builds no consent form at all.
        assertEquals(1, first.get().consentForm.requestCount);
        assertTrue(first.get().firstLaunch);
        first.pause().stop().destroy();

        assertNull(launch().get().consentForm);
    }
}

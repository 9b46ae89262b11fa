/*
 * Robolectric tests that start each physics overlay the way the game does and size its surface to
 * the content root. The overlay's own animation thread then moves the queued bodies into the
 * world, after which the test stops that thread and steps the physics itself. The tests check that
 * the about pieces settle inside the border, that a won game's rockets rise, burst, fade and
 * restart, and that a lost game's squares fall. Touching an overlay removes it and clears
 * MainActivity.pauseHandler.
 */
package app.overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import app.reversi.ui.GameController;
import callbacks.DispatchCallback;
import com.selsaria.reversi.MainActivity;
import com.selsaria.reversi.R;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowSensor;
import world.Body;

/** The three overlays, started the way the game starts them, on a sized surface with the real engine stepping. */
@RunWith(RobolectricTestRunner.class)
public class OverlaysTest {

    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // An accelerometer is added so the overlay's gravity listener has a sensor to register
        // with; the about test checks that registration.
        SensorManager sensors = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        return activity;
    }

    /**
     * Sizes the surface to the content root, then lets the overlay's own thread attach the queued bodies.
     * Returns the queued pieces' spawn heights, in the order the world's body list holds them.
     */
    private static List<Float> sizeAndAttach(AnimationView view) throws InterruptedException {
        // Idling lets the overlay be attached and the content root laid out, so its width and
        // height are real sizes rather than zero.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup content = view.getActivity().findViewById(android.R.id.content);
        view.surfaceChanged(view.getHolder(), PixelFormat.TRANSPARENT, content.getWidth(), content.getHeight());
        List<Float> spawnHeights = new ArrayList<>();
        attach(view, spawnHeights);
        return spawnHeights;
    }

    /** Adds the queued pieces' spawn heights in front (newest first, as the body list), then attaches them. */
    private static void attach(AnimationView view, List<Float> spawnHeights) throws InterruptedException {
        // Heights are read before the thread drains the queue, because bundles leave the queue
        // once attached. Only type 3 bodies are counted, the same type dynamicBodies keeps.
        for (BodyBundle queued : view.getBodyQueue()) {
            if (queued.body.type == 3) {
                spawnHeights.add(0, queued.body.position.y);
            }
        }
        // surfaceCreated is called only when no animation thread exists yet.
        if (view.getAnimationThread() == null) {
            view.surfaceCreated(view.getHolder());
        }
        // Polls for up to five seconds, checking the queue under its own monitor, for the thread
        // to empty it. The assert after stopping fails if it never did.
        long end = SystemClock.uptimeMillis() + 5000;
        while (SystemClock.uptimeMillis() < end) {
            synchronized (view.getBodyQueue()) {
                if (view.getBodyQueue().isEmpty()) {
                    break;
                }
            }
            Thread.sleep(5);
        }
        // Stopping the thread leaves the test as the only thing advancing the world, so the
        // stepping that follows is deterministic.
        view.stopAnimationThread();
        assertTrue(view.getBodyQueue().isEmpty());
    }

    private static List<Body> dynamicBodies(AnimationView view) {
        List<Body> bodies = new ArrayList<>();
        // Walks the world's linked body list through next, keeping type 3 bodies in list order so
        // that index i lines up with spawnY.
        for (Body body = view.getPhysics().body.bodyList; body != null; body = body.next) {
            if (body.type == 3) {
                bodies.add(body);
            }
        }
        return bodies;
    }

    /** Fills the board with one seat's discs and ends the game the way the game does (seat 1 is the human). */
    private static void endGameWithBoardOf(MainActivity activity, int seat) {
        GameController game = activity.getGameManager();
        // Every cell gets that seat's code. Filling with seat 1 starts FireworksView and filling
        // with seat 0 starts GravityWorldView.
        Arrays.fill(game.boardState.cells, game.turnManager.getPlayerPiece(seat).code);
        game.showGameOver();
    }

    private static void touch(View view) {
        // A single down event at (10, 10) with times 0 is enough to dismiss an overlay.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
    }

    @Test
    public void aboutBodiesFallAndComeToRestInsideTheBorder() throws InterruptedException {
        MainActivity activity = start();
        // The About item is clicked through a DispatchCallback of kind 14, the same path the menu
        // uses, which starts BallBounceView.
        new DispatchCallback(activity.getGameManager(), 14).onMenuItemClick(new RoboMenuItem(R.id.menu_about));
        BallBounceView view = (BallBounceView) activity.pauseHandler;
        List<Float> spawnY = sizeAndAttach(view);
        // The other six pieces follow 200 ms apart.
        for (int i = 0; i < 6; i++) {
            // Each 200 ms of idling runs the next posted spawn, which queues one more piece.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        // The second pass attaches the six later pieces and puts their heights in front, so the
        // first piece ends up last, as in the body list.
        attach(view, spawnY);
        List<Body> bodies = dynamicBodies(view);
        assertEquals(7, spawnY.size());
        assertEquals(7, bodies.size());

        // At rest: every body slower than 0.25 units (5 px) per second for two seconds running.
        int restingSteps = 0;
        // At most 3600 steps are run. The quiet count resets to zero whenever any body moves at
        // 0.25 or faster on either axis, so the loop stops after 120 quiet steps in a row.
        for (int step = 0; step < 3600 && restingSteps < 120; step++) {
            view.stepPhysics();
            restingSteps++;
            for (Body body : bodies) {
                if (Math.abs(body.linearVelocity.x) >= 0.25f || Math.abs(body.linearVelocity.y) >= 0.25f) {
                    restingSteps = 0;
                }
            }
        }
        assertEquals(120, restingSteps);
        // One frame is drawn onto a bitmap of the view's size to show the settled scene renders.
        view.drawFrame(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));

        // At 20 px per world unit, a 1000 px wide surface is 50 units wide; the border test works
        // in these units.
        float width = view.getSurfaceArea().width() / 20.0f;
        float height = view.getSurfaceArea().height() / 20.0f;
        int fell = 0;
        for (int i = 0; i < bodies.size(); i++) {
            Body body = bodies.get(i);
            float x = body.sweep.center.x;
            float y = body.sweep.center.y;
            assertTrue("inside: " + x + "," + y, x > 0 && x < width && y > 0 && y < height);
            // World y grows downward, so a larger centre y means the body ended lower than it
            // spawned; the 2.0 margin is in world units.
            if (y > spawnY.get(i) + 2.0f) {
                fell++;
            }
        }
        // The pieces drop at least 40 px below where they spawned; the heavily damped "about" card sinks
        // less, and a piece may come to rest on it or on another piece.
        assertTrue("fell: " + fell, fell >= 5);

        SensorManager sensors = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        // The overlay listens to the accelerometer while it is shown. A touch unregisters the
        // listener, removes the view and clears the activity's pauseHandler.
        assertTrue(shadowOf(sensors).hasListener(view.gravitySensor));
        touch(view);
        assertFalse(shadowOf(sensors).hasListener(view.gravitySensor));
        assertNull(view.getParent());
        assertNull(activity.pauseHandler);
    }

    @Test
    public void fireworksRiseBurstIntoParticlesAndFade() throws InterruptedException {
        MainActivity activity = start();
        endGameWithBoardOf(activity, 1);
        FireworksView view = (FireworksView) activity.pauseHandler;
        sizeAndAttach(view);
        List<Firework> rockets = new ArrayList<>(view.getRockets());
        // A won game launches at least five rockets, each still in state 1 at the start.
        assertTrue(rockets.size() >= 5);
        int[] startY = new int[rockets.size()];
        for (int i = 0; i < startY.length; i++) {
            assertEquals(1, rockets.get(i).state);
            startY[i] = rockets.get(i).getScreenPosition().y;
        }
        // Ten steps must move every rocket up the screen, that is, to a smaller screen y.
        for (int step = 0; step < 10; step++) {
            view.stepPhysics();
        }
        for (int i = 0; i < startY.length; i++) {
            assertTrue(rockets.get(i).getScreenPosition().y < startY[i]);
        }

        boolean burst = false;
        boolean faded = false;
        // Steps until no rocket is left, with at most 400 steps. A rocket in state 2 with
        // particles has burst, and its first particle's alpha below 200 shows that it fades.
        for (int step = 0; step < 400 && !view.getRockets().isEmpty(); step++) {
            view.stepPhysics();
            for (Firework rocket : view.getRockets()) {
                if (rocket.state == 2 && !rocket.particles.isEmpty()) {
                    burst = true;
                    // Shifting right by 24 with >>> takes the alpha byte of the ARGB colour
                    // without sign extension.
                    faded |= (rocket.particles.get(0).color >>> 24) < 200;
                }
            }
        }
        assertTrue(burst);
        assertTrue(faded);
        assertTrue(view.getRockets().isEmpty());
        // Once the last rocket is gone, the view reports pauseGame until the restart task runs.
        assertTrue(view.getPauseGame());
        // The burst sound was loaded and played on the sound thread.
        SoundThread sound = view.getSoundManager();
        // The sound is played on its own thread, so the test polls for up to three seconds rather
        // than checking once.
        long end = SystemClock.uptimeMillis() + 3000;
        while (!shadowOf(sound.soundPool).wasResourcePlayed(R.raw.firework_burst) && SystemClock.uptimeMillis() < end) {
            Thread.sleep(10);
        }
        assertTrue(shadowOf(sound.soundPool).wasResourcePlayed(R.raw.firework_burst));

        // A new round of rockets follows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // Within 50 ms the posted restart task has launched a fresh set of rockets.
        assertFalse(view.getRockets().isEmpty());
        touch(view);
        assertNull(activity.pauseHandler);
    }

    @Test
    public void lostGameDropsTheSquaresAndATouchShowsThemAgain() throws InterruptedException {
        MainActivity activity = start();
        endGameWithBoardOf(activity, 0);
        GravityWorldView view = (GravityWorldView) activity.pauseHandler;
        // Starting the lost-game overlay hides every board square while their bodies fall.
        List<? extends View> squares = activity.getBinding().gameBoard.getSquareList();
        for (View square : squares) {
            assertEquals(View.INVISIBLE, square.getVisibility());
        }
        List<Float> spawnY = sizeAndAttach(view);
        List<Body> bodies = dynamicBodies(view);
        // There is one queued body and one dynamic body per square.
        assertEquals(squares.size(), spawnY.size());
        assertEquals(squares.size(), bodies.size());
        // The spawn heights are averaged here, and after 120 steps the bodies' centres are
        // averaged; the mean must drop by more than one unit.
        float startY = 0;
        for (float y : spawnY) {
            startY += y / spawnY.size();
        }
        for (int step = 0; step < 120; step++) {
            view.stepPhysics();
        }
        float endY = 0;
        for (Body body : bodies) {
            endY += body.sweep.center.y / bodies.size();
        }
        assertTrue("fell from " + startY + " to " + endY, endY > startY + 1.0f);

        touch(view);
        assertNull(view.getParent());
        assertNull(activity.pauseHandler);
        // Dismissing the overlay makes every square visible again.
        for (View square : squares) {
            assertEquals(View.VISIBLE, square.getVisibility());
        }
    }

    @Test
    public void aViewDroppedAloneFallsToo() throws InterruptedException {
        MainActivity activity = start();
        // The overlay is started directly with only square 27, to check that a single body falls
        // without others to push it.
        GravityWorldView.start(activity, Arrays.asList(activity.getBinding().gameBoard.getSquareList().get(27)));
        GravityWorldView view = (GravityWorldView) activity.pauseHandler;
        // With one piece, its spawn height is the only entry, at index 0.
        float spawnY = sizeAndAttach(view).get(0);
        for (int step = 0; step < 120; step++) {
            view.stepPhysics();
        }
        Body body = dynamicBodies(view).get(0);
        assertTrue("fell from " + spawnY + " to " + body.sweep.center.y, body.sweep.center.y > spawnY + 1.0f);
    }
}

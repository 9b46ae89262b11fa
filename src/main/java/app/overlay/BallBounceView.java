/*
 * Runs a tilt-driven physics overlay in which each image becomes a body sized from its bitmap, and
 * device gravity readings steer the world's gravity. The constructor decodes seven drawables into
 * PieceSpec entries. It keeps the one named "about" apart and queues the rest in pendingBalls.
 * Once the surface has a size, onSurfaceSized adds border bodies, places the about piece at the
 * center and calls spawnBall, which drops one queued piece near the top per call and posts a
 * SpawnRunnable 200 ms later. stepPhysics advances the world only while not paused, and drawFrame
 * paints the world over the base frame.
 */
package app.overlay;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.concurrent.ThreadLocalRandom;

import contacts.ContactListener;
import dynamics.BodyDef;
import dynamics.FixtureDef;
import geometry.Vec2;
import kotlin.jvm.internal.Intrinsics;
import logging.Logger;
import logging.LoggerHolder;
import runnables.SpawnRunnable;
import sensors.GravityListener;
import sensors.GravitySensorHandler;
import shapes.CircleShape;
import shapes.PolygonShape;
import world.Body;
import world.PhysicsWorld;

public final class BallBounceView extends AnimationView implements GravityListener {

    /**
     * Spec for the piece named "about", set in the constructor and read by onSurfaceSized; it is
     * never placed in pendingBalls.
     */
    public PieceSpec aboutBall;
    /**
     * Scratch vector rewritten on each gravity reading and then copied into the world's gravity.
     */
    public final Vec2 gravity = new Vec2();
    public final PhysicsRenderer overlayRenderer;
    /**
     * PieceSpec entries waiting to be spawned, in the order of the constructor's array; spawnBall
     * removes them from the front.
     */
    public final ArrayList pendingBalls = new ArrayList();
    public final GravitySensorHandler gravitySensor;

    public BallBounceView(Activity activity, AnimationListener animationListener) {
        super(activity, animationListener);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(animationListener, "overlayAnimationListener");
        // Registers this view as the gravity listener; detachView unregisters it.
        this.gravitySensor = new GravitySensorHandler(activity, this);
        ConstraintBody physics = getPhysics();
        this.overlayRenderer = new PhysicsRenderer(physics);
        PhysicsWorld bodyState = getPhysics().body;
        Intrinsics.checkNotNull(bodyState);
        // Clears allowSleep and wakes each body already in the world's body list; when sleep is
        // already off, the loop is skipped.
        if (bodyState.allowSleep) {
            bodyState.allowSleep = false;
            for (Body contact = bodyState.bodyList; contact != null; contact = contact.next) {
                contact.setAwake(true);
            }
        }
        PhysicsWorld bodyState2 = getPhysics().body;
        Intrinsics.checkNotNull(bodyState2);
        ContactListener contactListener = new ContactListener();
        bodyState2.contactManager.listener = contactListener;
        String packageName = getActivity().getPackageName();
        // Each row holds a drawable name and a shape tag, and only those first two columns are
        // read; there are seven rows, matching the loop bound below.
        String[][] strArr = {new String[]{"beachball3_72", "ROUND_IMAGE", "", "", ""}, new String[]{"tennisball2_24", "ROUND_IMAGE", "", "", ""}, new String[]{"atp_logo_black_on_white", "ROUND_IMAGE", "", "", ""}, new String[]{"atp_logo_white_on_black", "ROUND_IMAGE", "", "", ""}, new String[]{"about", "SQUARE_IMAGE", "", "", ""}, new String[]{"logo5_48", "SQUARE_IMAGE", "", "", ""}, new String[]{"me_48dp", "SQUARE_IMAGE", "", "", ""}};
        Resources resources = getActivity().getResources();
        for (int i = 0; i < 7; i++) {
            String str = strArr[i][0];
            // The name is resolved to a drawable id in this package; a name that does not decode
            // to a bitmap fails the null check that follows.
            Bitmap decodeResource = BitmapFactory.decodeResource(resources, resources.getIdentifier(str, "drawable", packageName));
            Intrinsics.checkNotNull(decodeResource);
            PieceSpec pieceSpec = new PieceSpec();
            pieceSpec.bitmap = decodeResource;
            pieceSpec.name = str;
            // Shape 1 marks a circle and 0 a box; onSurfaceSized and spawnBall branch on this
            // value.
            pieceSpec.shape = Intrinsics.areEqual(strArr[i][1], "ROUND_IMAGE") ? 1 : 0;
            pieceSpec.density = 30.0f;
            pieceSpec.restitution = 0.1f;
            // Every piece gets density 30, restitution 0.1 and friction 0.75, and two names then
            // override friction with 1.0 and 0.9.
            pieceSpec.friction = 0.75f;
            if (Intrinsics.areEqual(pieceSpec.name, "atp_logo_black_on_white")) {
                pieceSpec.friction = 1.0f;
            }
            if (Intrinsics.areEqual(pieceSpec.name, "me_48dp")) {
                pieceSpec.friction = 0.9f;
            }
            // The about piece is kept for the center body, while the six others queue for
            // spawnBall.
            if (Intrinsics.areEqual(pieceSpec.name, "about")) {
                this.aboutBall = pieceSpec;
            } else {
                this.pendingBalls.add(pieceSpec);
            }
        }
    }

    /**
     * Maps a reading to world gravity as x = -5·f and y = 5·f2, so f = 2 and f2 = 8 give (-10,
     * 40). Before the world exists, only the local vector is updated.
     */
    @Override // sensors.GravityListener
    public final void onGravityChanged(float f, float f2) {
        getPhysics().getClass();
        getPhysics().getClass();
        Vec2 vec2 = this.gravity;
        vec2.x = -(f * 20.0f) / 4;
        vec2.y = (f2 * 20.0f) / 4;
        PhysicsWorld bodyState = getPhysics().body;
        if (bodyState != null) {
            bodyState.gravity.set(vec2);
        }
    }

    /**
     * Stops gravity updates before the base view tears down.
     */
    @Override // app.overlay.AnimationView
    public void detachView() {
        gravitySensor.sensorManager.unregisterListener(gravitySensor);
        super.detachView();
    }

    /**
     * Pauses stepping while bodies are queued, so stepPhysics does nothing until the unpause at
     * the end.
     */
    @Override // app.overlay.AnimationView
    public final void onSurfaceSized() {
        setPauseGame(true);
        AnimationView.addBorderBodies(this);
        BodyDef body = new BodyDef();
        body.type = 3;
        // Center of the surface in pixels, mapped into the body position by setPositionAndMap.
        float width_half = getSurfaceArea().right / 2;
        float height_half = getSurfaceArea().bottom / 2;
        getPhysics().setPositionAndMap(width_half, height_half, body.position);
        body.velocity = new Vec2(0.0f, 0.0f);
        // These large damping values are set only on the center body; spawnBall sets no damping on
        // its pieces.
        body.linearDamping = 1500.0f;
        body.angularDamping = 1000.0f;
        FixtureDef fixture = new FixtureDef();
        PieceSpec pieceSpec = this.aboutBall;
        Intrinsics.checkNotNull(pieceSpec);
        // The radius is half the bitmap width divided by 20. The halving is integer division, so a
        // 49-px width gives 24 and a radius of 1.2.
        if (pieceSpec.shape == 1) {
            CircleShape circleShape = new CircleShape();
            Vec2 vec22 = circleShape.center;
            vec22.x = 0.0f;
            vec22.y = 0.0f;
            ConstraintBody physics = getPhysics();
            PieceSpec pieceSpec2 = this.aboutBall;
            Intrinsics.checkNotNull(pieceSpec2);
            Bitmap bitmap = pieceSpec2.bitmap;
            Intrinsics.checkNotNull(bitmap);
            float scale_value = bitmap.getWidth() / 2;
            physics.getClass();
            circleShape.radius = scale_value / 20.0f;
            fixture.shape = circleShape;
        } else {
            PolygonShape polygonShape = new PolygonShape();
            fixture.shape = polygonShape;
            ConstraintBody physics2 = getPhysics();
            PieceSpec pieceSpec3 = this.aboutBall;
            Intrinsics.checkNotNull(pieceSpec3);
            Bitmap bitmap2 = pieceSpec3.bitmap;
            Intrinsics.checkNotNull(bitmap2);
            float width_half2 = bitmap2.getWidth() / 2;
            physics2.getClass();
            ConstraintBody physics3 = getPhysics();
            PieceSpec pieceSpec4 = this.aboutBall;
            Intrinsics.checkNotNull(pieceSpec4);
            Bitmap bitmap3 = pieceSpec4.bitmap;
            Intrinsics.checkNotNull(bitmap3);
            float height_half2 = bitmap3.getHeight() / 2;
            physics3.getClass();
            polygonShape.setAsBox(width_half2 / 20.0f, height_half2 / 20.0f);
        }
        PieceSpec pieceSpec5 = this.aboutBall;
        Intrinsics.checkNotNull(pieceSpec5);
        fixture.density = pieceSpec5.density;
        PieceSpec pieceSpec6 = this.aboutBall;
        Intrinsics.checkNotNull(pieceSpec6);
        fixture.restitution = pieceSpec6.restitution;
        PieceSpec pieceSpec7 = this.aboutBall;
        Intrinsics.checkNotNull(pieceSpec7);
        fixture.friction = pieceSpec7.friction;
        fixture.userData = this.aboutBall;
        // The body is queued rather than built at once, and spawnBall starts dropping pieces
        // before stepping resumes.
        enqueueBody(body, fixture);
        spawnBall();
        setPauseGame(false);
    }

    @Override // app.overlay.AnimationView
    public final void drawFrame(Canvas canvas) {
        super.drawFrame(canvas);
        this.overlayRenderer.drawWorld(canvas);
    }

    @Override // app.overlay.AnimationView
    public final void stepPhysics() {
        // Skipped while paused, so the bodies queued in onSurfaceSized see no step until it
        // unpauses.
        if (!getPauseGame()) {
            getPhysics().solveStep(getMStepPeriod());
        }
    }

    /**
     * Removes the head of pendingBalls and queues a body for it; when the queue is empty, nothing
     * is spawned or posted.
     */
    public final void spawnBall() {
        if (this.pendingBalls.size() > 0) {
            Object obj = this.pendingBalls.remove(0);
            Intrinsics.checkNotNullExpressionValue(obj, "removeAt(...)");
            PieceSpec pieceSpec = (PieceSpec) obj;
            BodyDef body = new BodyDef();
            body.type = 3;
            int left = getSurfaceArea().left;
            Bitmap bitmap = pieceSpec.bitmap;
            Intrinsics.checkNotNull(bitmap);
            // x is drawn from [2w, right − 2w) and shifted by left, where w is the bitmap width.
            // With left 0, right 1080 and w 72, the range is [144, 936). A surface narrower than
            // 4w throws.
            int minX = bitmap.getWidth() * 2;
            int right = getSurfaceArea().right;
            Bitmap bitmap2 = pieceSpec.bitmap;
            Intrinsics.checkNotNull(bitmap2);
            int maxX = right - (bitmap2.getWidth() * 2);
            if (minX >= maxX) {
                throw new IllegalArgumentException("max must be greater than min");
            }
            float x = ThreadLocalRandom.current().nextInt(minX, maxX) + left;
            int i = getSurfaceArea().top;
            Bitmap bitmap3 = pieceSpec.bitmap;
            Intrinsics.checkNotNull(bitmap3);
            // y sits 2w below the surface top, so a 72-px piece starts at top + 144.
            float f = bitmap3.getWidth() * 2;
            float f2 = i + f;
            getPhysics().setPositionAndMap(x, f2, body.position);
            Logger logger = LoggerHolder.logger;
            Object[] objArr = new Object[5];
            objArr[0] = Float.valueOf(x);
            objArr[1] = Float.valueOf(f2);
            Bitmap bitmap4 = pieceSpec.bitmap;
            Intrinsics.checkNotNull(bitmap4);
            objArr[2] = Integer.valueOf(bitmap4.getWidth());
            Bitmap bitmap5 = pieceSpec.bitmap;
            Intrinsics.checkNotNull(bitmap5);
            objArr[3] = Integer.valueOf(bitmap5.getHeight());
            objArr[4] = pieceSpec.name;
            logger.getClass();
            Logger.log(objArr);
            // nextInt's upper bound is exclusive, so each velocity component is an integer from 3
            // to 6.
            body.velocity = new Vec2(ThreadLocalRandom.current().nextInt(3, 7), ThreadLocalRandom.current().nextInt(3, 7));
            FixtureDef fixture = new FixtureDef();
            // Uses the same circle-or-box sizing as the center body in onSurfaceSized.
            if (pieceSpec.shape == 1) {
                CircleShape circleShape = new CircleShape();
                Vec2 vec2 = circleShape.center;
                vec2.x = 0.0f;
                vec2.y = 0.0f;
                ConstraintBody physics = getPhysics();
                Bitmap bitmap6 = pieceSpec.bitmap;
                Intrinsics.checkNotNull(bitmap6);
                float width_half = bitmap6.getWidth() / 2;
                physics.getClass();
                circleShape.radius = width_half / 20.0f;
                fixture.shape = circleShape;
            } else {
                PolygonShape polygonShape = new PolygonShape();
                fixture.shape = polygonShape;
                ConstraintBody physics2 = getPhysics();
                Bitmap bitmap7 = pieceSpec.bitmap;
                Intrinsics.checkNotNull(bitmap7);
                float width_half2 = bitmap7.getWidth() / 2;
                physics2.getClass();
                ConstraintBody physics3 = getPhysics();
                Bitmap bitmap8 = pieceSpec.bitmap;
                Intrinsics.checkNotNull(bitmap8);
                float height_half = bitmap8.getHeight() / 2;
                physics3.getClass();
                polygonShape.setAsBox(width_half2 / 20.0f, height_half / 20.0f);
            }
            fixture.density = pieceSpec.density;
            fixture.restitution = pieceSpec.restitution;
            fixture.friction = pieceSpec.friction;
            fixture.userData = pieceSpec;
            enqueueBody(body, fixture);
            // Posts a SpawnRunnable with code 17 to run 200 ms later.
            long animation_interval = 200;
            postDelayed(new SpawnRunnable(this, 17), animation_interval);
        }
    }
}

/*
 * Runs a physics overlay in which bitmap snapshots of app views fall as bodies steered by the
 * gravity sensor. The constructor wires up the sensor, the renderer and a world whose bodies do
 * not sleep. dropView queues one body per view, and onGravityChanged rewrites the world's gravity.
 * Frames draw the world only once onSurfaceSized has unpaused the view, and start allows one
 * overlay per activity through its pauseHandler field.
 */
package app.overlay;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.selsaria.reversi.MainActivity;

import java.util.ArrayList;
import java.util.List;

import app.logging.Logger;
import dynamics.BodyDef;
import dynamics.FixtureDef;
import geometry.Vec2;
import shapes.CircleShape;
import shapes.PolygonShape;
import sensors.GravityListener;
import sensors.GravitySensorHandler;
import world.Body;
import world.PhysicsWorld;

public final class GravityWorldView extends AnimationView implements GravityListener {

    public final PhysicsRenderer androidRenderer;

    public final GravitySensorHandler gravitySensor;

    public Paint gravityPaint = new Paint();

    public final Vec2 gravityVector = new Vec2();

    public GravityWorldView(Activity context) {
        // The activity must also implement AnimationListener and LifecycleOwner, since both casts
        // here throw ClassCastException otherwise.
        super(context, (AnimationListener) context);
        this.setPauseGame(true);
        this.gravitySensor = new GravitySensorHandler(context, this);
        ((LifecycleOwner) context).getLifecycle().addObserver(new LifecycleLogger());
        this.gravityPaint = new Paint();
        this.gravityPaint.setARGB(255, 255, 255, 255);
        this.gravityPaint.setTextSize(20.0F);
        this.androidRenderer = new PhysicsRenderer(this.getPhysics());
        PhysicsWorld body = this.getPhysics().body;
        // Sleep is switched off and each existing body is woken once, only when the world allowed
        // sleep, so no body stays asleep while gravity is being changed.
        if (body != null && body.allowSleep) {
            body.allowSleep = false;

            for (Body contact = body.bodyList; contact != null; contact = contact.next) {
                contact.setAwake(true);
            }
        }

        AnimationView.addBorderBodies(this);
    }

    @Override
    public void onGravityChanged(float newX, float newY) {
        // Each axis is scaled by 20/4 = 5 and x is negated: readings (2, 9.8) give gravity (-10,
        // 49).
        this.gravityVector.x = -(newX * 20.0F) / 4.0F;
        this.gravityVector.y = newY * 20.0F / 4.0F;
        PhysicsWorld body = this.getPhysics().body;
        if (body != null) {
            body.gravity.set(gravityVector);
        }
    }

    @Override
    public void detachView() {
        Logger.log(new Object[0]);
        GravitySensorHandler sensorHandler = this.gravitySensor;
        Logger.log(new Object[0]);
        // Unregistering first stops sensor callbacks from reaching this view while the parent
        // tears it down.
        sensorHandler.sensorManager.unregisterListener(sensorHandler);
        super.detachView();
    }

    @Override
    public void onSurfaceSized() {
        Logger.log(new Object[]{this.getSurfaceArea().toString()});
        // Pausing around addBorderBodies keeps drawFrame from drawing the world mid-rebuild; this
        // is the only shown place that unpauses.
        this.setPauseGame(true);
        Logger.log(this.getSurfaceArea().toString());
        AnimationView.addBorderBodies(this);
        this.setPauseGame(false);
    }

    @Override
    public void drawFrame(Canvas canvas) {
        super.drawFrame(canvas);
        if (!this.getPauseGame()) {
            this.androidRenderer.drawWorld(canvas);
        }
    }

    public final PhysicsRenderer getAndroidRenderer() {
        return this.androidRenderer;
    }

    public final Paint getGravityPaint() {
        return this.gravityPaint;
    }

    public final GravitySensorHandler getGravitySensor() {
        return this.gravitySensor;
    }

    public void dropView(View view) {
        // Bitmap.createBitmap throws IllegalArgumentException when the view's width or height is
        // zero, so views must be laid out first.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Screen coordinates are shifted up by the status bar height; a view at (40, 300) with a
        // 60 px bar gives (40, 240).
        int offsetY = -this.getStatusBarHeight();
        Point point = new Point(location[0], location[1] + offsetY);
        PieceSpec spec = new PieceSpec();
        spec.x = point.x;
        spec.y = point.y;
        spec.bitmap = bitmap;
        // Shape 0 selects the box branch below; density, restitution and friction go straight onto
        // the fixture.
        spec.shape = 0;
        spec.density = 5.0F;
        spec.restitution = 0.1F;
        spec.friction = 0.75F;
        BodyDef body = new BodyDef();
        body.type = 3;
        int widthPx = spec.bitmap.getWidth();
        int heightPx = spec.bitmap.getHeight();
        // Halving uses integer division before the float cast, so a 101 px width adds 50; a 100x50
        // bitmap at (40, 240) centers at (90, 265).
        float bodyCenterX = (float) spec.x + (float) (widthPx / 2);
        float bitmapCenterY = (float) spec.y + (float) (heightPx / 2);
        this.getPhysics().setPositionAndMap(bodyCenterX, bitmapCenterY, body.position);
        body.velocity = new Vec2(0.0F, 0.0F);
        body.awake = true;
        FixtureDef fixture = new FixtureDef();
        // sizes are converted from pixels to physics units by dividing by 20
        if (spec.shape == 1) {
            CircleShape circle = new CircleShape();
            circle.center.x = 0.0F;
            circle.center.y = 0.0F;
            float inDoubleCircleRadius = (float) (spec.bitmap.getWidth() / 2);
            circle.radius = inDoubleCircleRadius / 20.0F;
            fixture.shape = circle;
        } else {
            // A 100x50 bitmap gives half-extents of 2.5 by 1.25 physics units.
            PolygonShape polygon = new PolygonShape();
            fixture.shape = polygon;
            float halfWidth = (float) (spec.bitmap.getWidth() / 2);
            float halfHeight = (float) (spec.bitmap.getHeight() / 2);
            polygon.setAsBox(halfWidth / 20.0F, halfHeight / 20.0F);
        }

        fixture.density = spec.density;
        fixture.restitution = spec.restitution;
        fixture.friction = spec.friction;
        fixture.userData = spec;
        this.enqueueBody(body, fixture);
    }

    /**
     * Starts the overlay unless another one is showing, and drops the views into it. The views stay
     * hidden while it shows; detachView shows them again.
     */
    public static void start(MainActivity activity, List<? extends View> views) {
        // A non-null pauseHandler means an overlay is already set, so nothing is dropped or
        // hidden.
        if (activity.pauseHandler != null) {
            return;
        }
        GravityWorldView overlay = new GravityWorldView(activity);
        ArrayList<View> hidden = new ArrayList<>();
        for (View view : views) {
            overlay.dropView(view);
            view.setVisibility(View.INVISIBLE);
            hidden.add(view);
        }
        // The tag keeps the list of hidden views on the overlay itself.
        overlay.setTag(hidden);
        activity.pauseHandler = overlay;
    }

    public final void setGravityPaint(Paint paint) {
        this.gravityPaint = paint;
    }

}

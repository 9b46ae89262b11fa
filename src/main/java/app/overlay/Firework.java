/*
 * Models one firework shell as a small circular physics body plus 200 Particle objects. The body
 * starts just below the bottom edge of the surface with a random horizontal position, a random
 * velocity and a random opaque color. The constructor queues the body with the view.
 * getScreenPosition maps the body's world position back to screen pixels and needs body to be set
 * first. setState reacts only to a change of state: moving to 2 may queue a burst sound and then
 * seeds every particle from the shell's screen point.
 */
package app.overlay;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;

import java.util.ArrayList;
import java.util.concurrent.ThreadLocalRandom;

import com.selsaria.reversi.R;
import dynamics.BodyDef;
import dynamics.FixtureDef;
import geometry.Vec2;
import kotlin.jvm.internal.Intrinsics;
import logging.Logger;
import logging.LoggerHolder;
import shapes.CircleShape;
import app.util.RandomUtil;
import world.Body;

public final class Firework {
    public final ArrayList<Particle> particles;
    public final int size;
    public final FireworksView view;
    public int speed;
    public int state;
    public final Vec2 position;
    public final Paint colorPaint;
    public final Paint fillPaint;
    public Body body;

    public Firework(FireworksView fireworksView) {
        Intrinsics.checkNotNullParameter(fireworksView, "fireworksView");
        this.view = fireworksView;
        this.particles = new ArrayList<>();
        this.fillPaint = new Paint();
        this.colorPaint = new Paint();
        this.position = new Vec2();
        this.fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // Size and launch speed go through scaleValue, so they follow the view's scaling; speed
        // lies between the scaled 50 and 100.
        this.size = fireworksView.getPhysics().scaleValue(10);
        this.speed = RandomUtil.randomInt(fireworksView.getPhysics().scaleValue(50), fireworksView.getPhysics().scaleValue(100));
        this.colorPaint.setColor(Color.argb((int) (255 * 1.0f), RandomUtil.randomInt(0, 255), RandomUtil.randomInt(0, 255), RandomUtil.randomInt(0, 255)));
        // state already defaults to 0, so this call changes nothing and runs no branch.
        setState(0);
        for (int i = 0; i < 200; i++) {
            this.particles.add(new Particle());
        }
        BodyDef bodyState = new BodyDef();
        bodyState.type = 3;
        // Start x is random in [2·size, right − 2·size), and start y is 2·size below the bottom
        // edge. A size of 10 on a 1080-wide surface gives x in [20, 1060) and y = bottom + 20.
        int i2 = this.size * 2;
        int width_half = fireworksView.getSurfaceArea().right - i2;
        if (i2 >= width_half) {
            throw new IllegalArgumentException("max must be greater than min");
        }
        int startX = ThreadLocalRandom.current().nextInt(i2, width_half);
        int height_half = i2 + fireworksView.getSurfaceArea().bottom;
        fireworksView.getPhysics().setPositionAndMap(startX, height_half, bodyState.position);
        // Velocity x is drawn from [0, scaleValue(2)) and y from [scaleValue(-17),
        // scaleValue(-10)); each bound pair is checked first and throws if empty.
        int maxX = fireworksView.getPhysics().scaleValue(2);
        int minY = fireworksView.getPhysics().scaleValue(-17);
        int maxY = fireworksView.getPhysics().scaleValue(-10);
        if (maxX <= 0) {
            throw new IllegalArgumentException("max must be greater than min");
        }
        int velocityX = ThreadLocalRandom.current().nextInt(0, maxX);
        if (minY >= maxY) {
            throw new IllegalArgumentException("max must be greater than min");
        }
        int velocityY = ThreadLocalRandom.current().nextInt(minY, maxY);
        Vec2 velocity = new Vec2(velocityX, velocityY);
        bodyState.velocity = velocity;
        // owner links the body definition back to this shell.
        bodyState.owner = this;
        CircleShape circleShape = new CircleShape();
        FixtureDef fixtureState = new FixtureDef();
        Vec2 vec22 = circleShape.center;
        vec22.x = 0.0f;
        vec22.y = 0.0f;
        fireworksView.getPhysics().getClass();
        // The radius is size over 20, so a size of 10 gives 0.5.
        circleShape.radius = this.size / 20.0f;
        fixtureState.shape = circleShape;
        fixtureState.density = 1.0f;
        fixtureState.restitution = 0.1f;
        fixtureState.friction = 0.2f;
        fireworksView.enqueueBody(bodyState, fixtureState);
    }

    public final Point getScreenPosition() {
        ConstraintBody physics = view.getPhysics();
        Body contactEdge = body;
        Intrinsics.checkNotNull(contactEdge);
        Vec2 worldPosition = contactEdge.transform.position;
        // position is reused as the output buffer, so each call overwrites it; the returned Point
        // truncates the coordinates.
        Vec2 screenPosition = position;
        physics.mapInverse(worldPosition, screenPosition);
        return new Point((int) screenPosition.x, (int) screenPosition.y);
    }

    /**
     * A repeated state is ignored. State 1, and any state other than 2, only stores the value.
     */
    public final void setState(int state) {
        if (state != this.state) {
            this.state = state;
            if (state == 1) {
                return;
            }
            if (state == 2) {
                // The sound is queued only when sounds are on and the sound thread is alive. A
                // dead thread only logs, and an interrupted put logs its message.
                boolean play_sounds = view.getPlaySounds();
                if (play_sounds) {
                    SoundThread soundManager = view.getSoundManager();
                    Intrinsics.checkNotNull(soundManager);
                    if (!soundManager.isAlive()) {
                        Logger logger = LoggerHolder.logger;
                        Object[] objArr = new Object[0];
                        logger.getClass();
                        Logger.log(objArr);
                    } else {
                        try {
                            soundManager.commands.put(new SoundCommand(R.raw.firework_burst, 0.75f, 0, 2));
                        } catch (InterruptedException e) {
                            Object[] objArr = new Object[1];
                            Logger logger = LoggerHolder.logger;
                            objArr[0] = e.getMessage();
                            logger.getClass();
                            Logger.log(objArr);
                        }
                    }
                }
                ArrayList particles = this.particles;
                int count = particles.size();
                // Each particle's velocityX and velocityY receive the shell's screen x and y, with
                // the position recomputed for every particle.
                for (int i = 0; i < count; i++) {
                    Point point = getScreenPosition();
                    Particle particle = (Particle) particles.get(i);
                    int x = point.x;
                    int y = point.y;
                    particle.velocityX = x;
                    particle.velocityY = y;
                }
            }
        }
    }
}

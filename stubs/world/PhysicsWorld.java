package world;

import collision.Profile;
import org.jbox2d.common.Timer;
import contacts.ContactManager;
import geometry.Vec2;

/**
 * Stand-in for the engine's world, under the name ConstraintBody uses; ConstraintBody.solveStep
 * runs its step. Flags: 1 new fixture, 2 locked (stepping), 4 clear forces after a step.
 * Continuous collision is not part of this stand-in, so continuousPhysics stays false.
 */
public final class PhysicsWorld {
    public final Vec2 gravity = new Vec2();
    public int flags = 4;
    public Body bodyList;
    public int bodyCount;
    public final ContactManager contactManager = new ContactManager();
    public final TimeStep step = new TimeStep();
    public final Island island = new Island();
    public Body[] stack = new Body[10];
    public final Profile profile = new Profile();
    public final Timer stepTimer = new Timer();
    public final Timer tempTimer = new Timer();
    public final Timer broadphaseTimer = new Timer();
    public float invDt0;
    public boolean warmStarting = true;
    public boolean allowSleep = true;
    public boolean continuousPhysics;
    public boolean stepComplete = true;

    public PhysicsWorld(Vec2 gravity) {
        this.gravity.set(gravity);
    }

    public void solveToi(TimeStep step) {
        throw new UnsupportedOperationException("continuous physics is not part of this stand-in");
    }
}

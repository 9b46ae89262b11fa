/*
 * Models a rigid body's flags, transform, sweep and mass; fixtures it gains enter the broad phase,
 * and their densities set the mass.
 */
package world;

import dynamics.BodyDef;
import geometry.RigidTransform;
import geometry.Sweep;
import geometry.Vec2;
import graph.ContactEdge;
import shapes.MassData;

/**
 * Stand-in for the engine's rigid body, under the name ConstraintBody uses. type: 1 static,
 * 2 kinematic, 3 dynamic. Flags: 1 in an island, 2 awake, 4 may sleep, 0x20 active.
 */
public final class Body {
    public final PhysicsWorld world;
    public int type;
    public int flags;
    public Body next;
    public int islandIndex;
    public final RigidTransform transform = new RigidTransform();
    public final RigidTransform previousTransform = new RigidTransform();
    public final Sweep sweep = new Sweep();
    public final Vec2 linearVelocity = new Vec2();
    public float angularVelocity;
    public final Vec2 force = new Vec2();
    public float mass;
    public float invMass;
    public float inertia;
    public float invInertia;
    public float linearDamping;
    public float angularDamping;
    /**
     * Gravity scale stays 1 here, whereas JBox2D reads it from the body definition.
     */
    public float gravityScale = 1.0f;
    public float sleepTime;
    public Fixture fixtures;
    public ContactEdge contactEdges;
    public Object userData;

    public Body(BodyDef def, PhysicsWorld world) {
        this.world = world;
        type = def.type;
        // Active and may-sleep bits are always set here, whatever the definition holds; JBox2D
        // takes both from the definition.
        flags = 0x20 | 4 | (def.awake ? 2 : 0);
        transform.position.set(def.position);
        transform.rotation.set(def.angle);
        previousTransform.position.set(def.position);
        previousTransform.rotation.set(def.angle);
        sweep.center.set(def.position);
        sweep.center0.set(def.position);
        sweep.angle = def.angle;
        sweep.angle0 = def.angle;
        linearDamping = def.linearDamping;
        angularDamping = def.angularDamping;
        // Only dynamic bodies get a starting velocity, and angular velocity is never copied;
        // JBox2D copies both velocities from the definition for every body type.
        if (type == 3) {
            mass = 1.0f;
            invMass = 1.0f;
            linearVelocity.set(def.velocity);
        }
        userData = def.owner;
    }

    /** Attaches a fixture built from the definition, registers it with the broad phase and updates the mass. */
    public Fixture addFixture(dynamics.FixtureDef def) {
        Fixture fixture = new Fixture(this, def);
        fixture.createProxies(world.contactManager.broadPhase, transform);
        fixture.next = fixtures;
        fixtures = fixture;
        if (fixture.density > 0.0f) {
            resetMassData();
        }
        world.flags |= 1;
        return fixture;
    }

    private void resetMassData() {
        mass = 0.0f;
        invMass = 0.0f;
        inertia = 0.0f;
        invInertia = 0.0f;
        sweep.localCenter.setZero();
        if (type != 3) {
            sweep.center0.set(transform.position);
            sweep.center.set(transform.position);
            sweep.angle0 = sweep.angle;
            return;
        }
        Vec2 localCenter = new Vec2();
        MassData massData = new MassData();
        for (Fixture f = fixtures; f != null; f = f.next) {
            if (f.density == 0.0f) {
                continue;
            }
            f.shape.computeMass(massData, f.density);
            mass += massData.mass;
            localCenter.x += massData.mass * massData.center.x;
            localCenter.y += massData.mass * massData.center.y;
            inertia += massData.inertia;
        }
        if (mass > 0.0f) {
            invMass = 1.0f / mass;
            localCenter.scaleLocal(invMass);
        } else {
            mass = 1.0f;
            invMass = 1.0f;
        }
        if (inertia > 0.0f) {
            inertia -= mass * Vec2.dot(localCenter, localCenter);
            invInertia = 1.0f / inertia;
        } else {
            inertia = 0.0f;
        }
        float oldX = sweep.center.x, oldY = sweep.center.y;
        sweep.localCenter.set(localCenter);
        RigidTransform.mulToOut(transform, localCenter, sweep.center);
        sweep.center0.set(sweep.center);
        linearVelocity.x += -angularVelocity * (sweep.center.y - oldY);
        linearVelocity.y += angularVelocity * (sweep.center.x - oldX);
    }

    public boolean isAwake() {
        return (flags & 2) == 2;
    }

    public void setAwake(boolean awake) {
        if (awake) {
            if ((flags & 2) == 0) {
                flags |= 2;
                sleepTime = 0.0f;
            }
        } else {
            flags &= ~2;
            sleepTime = 0.0f;
            linearVelocity.setZero();
            angularVelocity = 0.0f;
            force.setZero();
        }
    }

    public void synchronizeTransform() {
        transform.setFromCenter(sweep.center, sweep.angle, sweep.localCenter);
    }

    /** Moves the broad-phase bounds to cover the step from the sweep start to the current transform. */
    public void synchronizeFixtures() {
        RigidTransform start = new RigidTransform();
        start.setFromCenter(sweep.center0, sweep.angle0, sweep.localCenter);
        for (Fixture f = fixtures; f != null; f = f.next) {
            f.synchronize(world.contactManager.broadPhase, start, transform);
        }
    }
}

package solver;

import collision.ManifoldPoint;
import collision.ShapeCollider;
import contacts.ContactListener;
import graph.ContactEdge;
import manifold.Manifold;
import world.Body;
import world.Fixture;

/**
 * Stand-in for the engine's contact between two fixtures. Flags: 1 in an island, 2 touching,
 * 4 enabled, 8 filter to be checked again.
 */
public final class FixtureContact {
    public int flags = 4;
    public FixtureContact prev;
    public FixtureContact next;
    public final ContactEdge nodeA = new ContactEdge();
    public final ContactEdge nodeB = new ContactEdge();
    public final Fixture fixtureA;
    public final Fixture fixtureB;
    public final int childIndexA;
    public final int childIndexB;
    public final Manifold manifold = new Manifold();
    public final float friction;
    public final float restitution;
    private final Manifold oldManifold = new Manifold();
    private final ShapeCollider collider;

    public FixtureContact(Fixture fixtureA, int childIndexA, Fixture fixtureB, int childIndexB, ShapeCollider collider) {
        this.fixtureA = fixtureA;
        this.childIndexA = childIndexA;
        this.fixtureB = fixtureB;
        this.childIndexB = childIndexB;
        this.collider = collider;
        friction = (float) Math.sqrt(fixtureA.friction * fixtureB.friction);
        restitution = Math.max(fixtureA.restitution, fixtureB.restitution);
    }

    /** Rebuilds the manifold, keeps the impulses of points that persist, and tracks touching. */
    public void update(ContactListener listener) {
        oldManifold.set(manifold);
        flags |= 4;
        boolean wasTouching = (flags & 2) == 2;
        Body bodyA = fixtureA.body;
        Body bodyB = fixtureB.body;
        collider.collide(manifold, fixtureA.shape, bodyA.transform, fixtureB.shape, bodyB.transform);
        boolean touching = manifold.pointCount > 0;
        // Box2D zeroes each new point's impulses before copying a match by id. Here a point with
        // no match keeps whatever the collider left in it.
        for (int i = 0; i < manifold.pointCount; i++) {
            ManifoldPoint point = manifold.points[i];
            for (int j = 0; j < oldManifold.pointCount; j++) {
                ManifoldPoint old = oldManifold.points[j];
                if (old.id == point.id) {
                    point.normalImpulse = old.normalImpulse;
                    point.tangentImpulse = old.tangentImpulse;
                    break;
                }
            }
        }
        if (touching != wasTouching) {
            bodyA.setAwake(true);
            bodyB.setAwake(true);
        }
        flags = touching ? flags | 2 : flags & ~2;
        // Box2D also calls the listener's preSolve with the old manifold while touching. This stub
        // reports only begin and end.
        if (listener != null && touching != wasTouching) {
            if (touching) {
                listener.beginContact(this);
            } else {
                listener.endContact(this);
            }
        }
    }
}

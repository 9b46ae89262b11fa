/*
 * Ties a shape and material to a body and keeps its one broad-phase proxy fitted to the body's
 * motion.
 */
package world;

import broadphase.BroadPhase;
import collision.AABB;
import geometry.RigidTransform;
import geometry.Vec2;
import shapes.Shape;

/** Stand-in for the engine's fixture: a shape attached to a body, with material, filter bits and its broad-phase proxy. */
public final class Fixture {
    public Body body;
    public Fixture next;
    public final Shape shape;
    public final float density;
    public final float friction;
    public final float restitution;
    public final Object userData;
    /**
     * Filter bits stay at these defaults; JBox2D copies them from the definition.
     */
    public int categoryBits = 1;
    public int maskBits = 0xFFFF;
    public int groupIndex;
    public final FixtureProxy[] proxies = {new FixtureProxy()};

    public Fixture(Body body, dynamics.FixtureDef def) {
        this.body = body;
        shape = def.shape;
        density = def.density;
        friction = def.friction;
        restitution = def.restitution;
        userData = def.userData;
    }

    void createProxies(BroadPhase broadPhase, RigidTransform xf) {
        FixtureProxy proxy = proxies[0];
        shape.computeAABB(proxy.aabb, xf);
        proxy.fixture = this;
        proxy.childIndex = 0;
        proxy.proxyId = broadPhase.createProxy(proxy.aabb, proxy);
    }

    /** Bounds covering the motion from xf1 to xf2, handed to the broad phase. */
    void synchronize(BroadPhase broadPhase, RigidTransform xf1, RigidTransform xf2) {
        FixtureProxy proxy = proxies[0];
        AABB second = new AABB();
        shape.computeAABB(proxy.aabb, xf1);
        shape.computeAABB(second, xf2);
        proxy.aabb.lowerBound.set(Math.min(proxy.aabb.lowerBound.x, second.lowerBound.x), Math.min(proxy.aabb.lowerBound.y, second.lowerBound.y));
        proxy.aabb.upperBound.set(Math.max(proxy.aabb.upperBound.x, second.upperBound.x), Math.max(proxy.aabb.upperBound.y, second.upperBound.y));
        Vec2 displacement = new Vec2(xf2.position.x - xf1.position.x, xf2.position.y - xf1.position.y);
        broadPhase.moveProxy(proxy.proxyId, proxy.aabb, displacement);
    }
}

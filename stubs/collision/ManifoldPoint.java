package collision;

import geometry.Vec2;

/** Stand-in for the engine's manifold point: local contact point, feature key, and the impulses kept for warm starting. */
public final class ManifoldPoint {
    public final Vec2 localPoint = new Vec2();
    public float normalImpulse;
    public float tangentImpulse;
    public int id;

    public void set(ManifoldPoint other) {
        localPoint.set(other.localPoint);
        normalImpulse = other.normalImpulse;
        tangentImpulse = other.tangentImpulse;
        id = other.id;
    }
}

package shapes;

import collision.AABB;
import geometry.RigidTransform;
import geometry.Vec2;

/** Stand-in for the engine's circle shape: centre and radius in body coordinates; written from its callers. */
public final class CircleShape extends Shape {
    public final Vec2 center = new Vec2();

    /** The centre, under the name PhysicsRenderer uses. */
    public Vec2 getP() {
        return center;
    }

    public CircleShape() {
        super(ShapeType.CIRCLE, 0.0f);
    }

    @Override
    public void computeAABB(AABB aabb, RigidTransform xf) {
        RigidTransform.mulToOut(xf, center, aabb.lowerBound);
        aabb.upperBound.set(aabb.lowerBound.x + radius, aabb.lowerBound.y + radius);
        aabb.lowerBound.set(aabb.lowerBound.x - radius, aabb.lowerBound.y - radius);
    }

    @Override
    public void computeMass(MassData massData, float density) {
        massData.mass = density * (float) Math.PI * radius * radius;
        massData.center.set(center);
        massData.inertia = massData.mass * (0.5f * radius * radius + Vec2.dot(center, center));
    }
}

package shapes;

import collision.AABB;
import geometry.RigidTransform;
import geometry.Settings;
import geometry.Vec2;

/** Stand-in for the engine's line-segment shape (vertex1 to vertex2), used for the overlay borders; written from its callers. */
public final class EdgeShape extends Shape {
    public final Vec2 vertex1 = new Vec2();
    public final Vec2 vertex2 = new Vec2();

    public EdgeShape() {
        super(ShapeType.EDGE, Settings.polygonRadius);
    }

    public void setEdge(Vec2 v1, Vec2 v2) {
        vertex1.set(v1);
        vertex2.set(v2);
    }

    @Override
    public void computeAABB(AABB aabb, RigidTransform xf) {
        Vec2 a = new Vec2();
        Vec2 b = new Vec2();
        RigidTransform.mulToOut(xf, vertex1, a);
        RigidTransform.mulToOut(xf, vertex2, b);
        aabb.lowerBound.set(Math.min(a.x, b.x) - radius, Math.min(a.y, b.y) - radius);
        aabb.upperBound.set(Math.max(a.x, b.x) + radius, Math.max(a.y, b.y) + radius);
    }

    /** An edge has no area, so no mass. */
    @Override
    public void computeMass(MassData massData, float density) {
        massData.mass = 0.0f;
        massData.center.set(0.5f * (vertex1.x + vertex2.x), 0.5f * (vertex1.y + vertex2.y));
        massData.inertia = 0.0f;
    }
}

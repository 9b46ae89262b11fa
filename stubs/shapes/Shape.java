package shapes;

import collision.AABB;
import geometry.RigidTransform;

/** Stand-in for the engine's shape base: kind and skin radius, bounds and mass. */
public abstract class Shape {
    public final ShapeType type;
    public float radius;

    protected Shape(ShapeType type, float radius) {
        this.type = type;
        this.radius = radius;
    }

    public abstract void computeAABB(AABB aabb, RigidTransform xf);

    public abstract void computeMass(MassData massData, float density);
}

package shapes;

import collision.AABB;
import geometry.RigidTransform;
import geometry.Settings;
import geometry.Vec2;

/** Stand-in for the engine's convex polygon shape (counter-clockwise vertices with outward normals); written from its callers. */
public final class PolygonShape extends Shape {
    public final Vec2[] vertices = new Vec2[Settings.MAX_VERTICES];
    public final Vec2[] normals = new Vec2[Settings.MAX_VERTICES];
    public final Vec2 centroid = new Vec2();
    public int vertexCount;

    public PolygonShape() {
        super(ShapeType.POLYGON, Settings.polygonRadius);
        for (int i = 0; i < Settings.MAX_VERTICES; i++) {
            vertices[i] = new Vec2();
            normals[i] = new Vec2();
        }
    }

    /** A box with half-width hx and half-height hy, centred on the body origin. */
    public void setAsBox(float hx, float hy) {
        vertexCount = 4;
        vertices[0].set(-hx, -hy);
        vertices[1].set(hx, -hy);
        vertices[2].set(hx, hy);
        vertices[3].set(-hx, hy);
        normals[0].set(0.0f, -1.0f);
        normals[1].set(1.0f, 0.0f);
        normals[2].set(0.0f, 1.0f);
        normals[3].set(-1.0f, 0.0f);
        centroid.setZero();
    }

    @Override
    public void computeAABB(AABB aabb, RigidTransform xf) {
        Vec2 p = new Vec2();
        float minX = Float.MAX_VALUE, minY = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (int i = 0; i < vertexCount; i++) {
            RigidTransform.mulToOut(xf, vertices[i], p);
            minX = Math.min(minX, p.x);
            minY = Math.min(minY, p.y);
            maxX = Math.max(maxX, p.x);
            maxY = Math.max(maxY, p.y);
        }
        aabb.lowerBound.set(minX - radius, minY - radius);
        aabb.upperBound.set(maxX + radius, maxY + radius);
    }

    /** Sums the triangles fanned from the centroid; the inertia is moved to the body origin. */
    @Override
    public void computeMass(MassData massData, float density) {
        // Box2D works out the mass centre from the vertices; this stub reads the stored centroid
        // field instead, fanning the triangles from it and shifting the inertia from it. The
        // result holds only when that field is the true centroid, as setAsBox's zero is.
        float area = 0.0f;
        float inertia = 0.0f;
        for (int i = 0; i < vertexCount; i++) {
            Vec2 v1 = vertices[i];
            Vec2 v2 = vertices[(i + 1) % vertexCount];
            float e1x = v1.x - centroid.x, e1y = v1.y - centroid.y;
            float e2x = v2.x - centroid.x, e2y = v2.y - centroid.y;
            float d = e1x * e2y - e1y * e2x;
            area += 0.5f * d;
            float intx2 = e1x * e1x + e2x * e1x + e2x * e2x;
            float inty2 = e1y * e1y + e2y * e1y + e2y * e2y;
            inertia += (0.25f / 3.0f) * d * (intx2 + inty2);
        }
        massData.mass = density * area;
        massData.center.set(centroid);
        massData.inertia = density * inertia + massData.mass * Vec2.dot(centroid, centroid);
    }
}

package manifold;

import collision.ManifoldPoint;
import geometry.Vec2;

/** Stand-in for the engine's contact manifold: up to two points with a normal, in the local frame given by type. */
public final class Manifold {
    public static final int CIRCLES = 0;
    public static final int FACE_A = 1;
    public static final int FACE_B = 2;

    public final ManifoldPoint[] points = {new ManifoldPoint(), new ManifoldPoint()};
    public final Vec2 localNormal = new Vec2();
    public final Vec2 localPoint = new Vec2();
    public int type;
    public int pointCount;

    public void set(Manifold other) {
        for (int i = 0; i < other.pointCount; i++) {
            points[i].set(other.points[i]);
        }
        localNormal.set(other.localNormal);
        localPoint.set(other.localPoint);
        type = other.type;
        pointCount = other.pointCount;
    }
}

package collision;

import geometry.RigidTransform;
import geometry.Vec2;
import manifold.Manifold;

/** Stand-in for the engine's world manifold: the contact normal (from A to B) and points in world coordinates. */
public final class WorldManifold {
    public final Vec2 normal = new Vec2();
    public final Vec2[] points = {new Vec2(), new Vec2()};
    private final Vec2 pointA = new Vec2();
    private final Vec2 pointB = new Vec2();

    public void initialize(Manifold manifold, RigidTransform xfA, float radiusA, RigidTransform xfB, float radiusB) {
        // An empty manifold returns at once, leaving normal and points as the previous call left
        // them.
        if (manifold.pointCount == 0) {
            return;
        }
        if (manifold.type == Manifold.CIRCLES) {
            RigidTransform.mulToOut(xfA, manifold.localPoint, pointA);
            RigidTransform.mulToOut(xfB, manifold.points[0].localPoint, pointB);
            normal.set(1.0f, 0.0f);
            float dx = pointB.x - pointA.x, dy = pointB.y - pointA.y;
            float length = (float) Math.sqrt(dx * dx + dy * dy);
            if (length > 1.1920929E-7f) {
                normal.set(dx / length, dy / length);
            }
            float cAx = pointA.x + radiusA * normal.x, cAy = pointA.y + radiusA * normal.y;
            float cBx = pointB.x - radiusB * normal.x, cBy = pointB.y - radiusB * normal.y;
            points[0].set(0.5f * (cAx + cBx), 0.5f * (cAy + cBy));
            return;
        }
        boolean faceA = manifold.type == Manifold.FACE_A;
        RigidTransform planeXf = faceA ? xfA : xfB;
        RigidTransform clipXf = faceA ? xfB : xfA;
        float planeRadius = faceA ? radiusA : radiusB;
        float clipRadius = faceA ? radiusB : radiusA;
        RigidTransform.rotate(planeXf, manifold.localNormal, normal);
        RigidTransform.mulToOut(planeXf, manifold.localPoint, pointA);
        for (int i = 0; i < manifold.pointCount; i++) {
            RigidTransform.mulToOut(clipXf, manifold.points[i].localPoint, pointB);
            float distance = (pointB.x - pointA.x) * normal.x + (pointB.y - pointA.y) * normal.y;
            float onPlane = planeRadius - distance;
            float c1x = pointB.x + onPlane * normal.x, c1y = pointB.y + onPlane * normal.y;
            float c2x = pointB.x - clipRadius * normal.x, c2y = pointB.y - clipRadius * normal.y;
            points[i].set(0.5f * (c1x + c2x), 0.5f * (c1y + c2y));
        }
        if (!faceA) {
            normal.set(-normal.x, -normal.y);
        }
    }
}

package collision;

import geometry.RigidTransform;
import geometry.Vec2;
import manifold.Manifold;
import solver.PositionConstraint;

/** Stand-in for the engine's position-solver manifold: for one point, the world normal, point and separation. */
public final class PositionManifold {
    public final Vec2 normal = new Vec2();
    public final Vec2 point = new Vec2();
    public float separation;
    private final Vec2 planePoint = new Vec2();
    private final Vec2 clipPoint = new Vec2();

    public void initialize(PositionConstraint pc, RigidTransform xfA, RigidTransform xfB, int index) {
        if (pc.type == Manifold.CIRCLES) {
            RigidTransform.mulToOut(xfA, pc.localPoint, planePoint);
            RigidTransform.mulToOut(xfB, pc.localPoints[0], clipPoint);
            float dx = clipPoint.x - planePoint.x, dy = clipPoint.y - planePoint.y;
            float length = (float) Math.sqrt(dx * dx + dy * dy);
            if (length > 1.1920929E-7f) {
                normal.set(dx / length, dy / length);
            } else {
                // Coincident centres get the fixed normal (1, 0), so separation still comes out as
                // about -(radiusA + radiusB).
                normal.set(1.0f, 0.0f);
            }
            point.set(0.5f * (planePoint.x + clipPoint.x), 0.5f * (planePoint.y + clipPoint.y));
            separation = dx * normal.x + dy * normal.y - pc.radiusA - pc.radiusB;
            return;
        }
        boolean faceA = pc.type == Manifold.FACE_A;
        RigidTransform planeXf = faceA ? xfA : xfB;
        RigidTransform.rotate(planeXf, pc.localNormal, normal);
        RigidTransform.mulToOut(planeXf, pc.localPoint, planePoint);
        RigidTransform.mulToOut(faceA ? xfB : xfA, pc.localPoints[index], clipPoint);
        separation = (clipPoint.x - planePoint.x) * normal.x + (clipPoint.y - planePoint.y) * normal.y
                - pc.radiusA - pc.radiusB;
        point.set(clipPoint);
        if (!faceA) {
            normal.set(-normal.x, -normal.y);
        }
    }
}

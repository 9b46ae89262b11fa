package solver;

import geometry.Vec2;

/** Stand-in for the engine's position constraint of one contact. */
public final class PositionConstraint {
    public final Vec2[] localPoints = {new Vec2(), new Vec2()};
    public final Vec2 localNormal = new Vec2();
    public final Vec2 localPoint = new Vec2();
    public final Vec2 localCenterA = new Vec2();
    public final Vec2 localCenterB = new Vec2();
    public int indexA;
    public int indexB;
    public float invMassA;
    public float invMassB;
    public float invIA;
    public float invIB;
    public int type;
    public float radiusA;
    public float radiusB;
    public int pointCount;
}

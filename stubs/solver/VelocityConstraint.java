package solver;

import geometry.Vec2;

/** Stand-in for the engine's velocity constraint of one contact. */
public final class VelocityConstraint {
    public final VelocityConstraintPoint[] points = {new VelocityConstraintPoint(), new VelocityConstraintPoint()};
    public final Vec2 normal = new Vec2();
    public int indexA;
    public int indexB;
    public float invMassA;
    public float invMassB;
    public float invIA;
    public float invIB;
    public float friction;
    public float restitution;
    /**
     * Unlike Box2D, it has no two-point mass matrix for block solving.
     */
    public int pointCount;
    public int contactIndex;
}

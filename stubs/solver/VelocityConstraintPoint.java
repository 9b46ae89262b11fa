package solver;

import geometry.Vec2;

/** Stand-in for one point of the engine's velocity constraint. */
public final class VelocityConstraintPoint {
    public final Vec2 rA = new Vec2();
    public final Vec2 rB = new Vec2();
    public float normalImpulse;
    public float tangentImpulse;
    public float normalMass;
    public float tangentMass;
    public float velocityBias;
}

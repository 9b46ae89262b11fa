package shapes;

import geometry.Vec2;

/** Stand-in for the engine's mass properties of one shape: mass, centre and rotational inertia about the body origin. */
public final class MassData {
    public float mass;
    public final Vec2 center = new Vec2();
    public float inertia;
}

package geometry;

/** Stand-in for the engine's sweep: a body's mass centre and angle at the start (0) and end of a step; written from its callers. */
public final class Sweep {
    public final Vec2 localCenter = new Vec2();
    public final Vec2 center0 = new Vec2();
    public final Vec2 center = new Vec2();
    public float angle0;
    public float angle;
}

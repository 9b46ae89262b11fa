package world;

/** Stand-in for the engine's time step: dt, its inverse, the ratio to the previous dt, iteration counts. */
public final class TimeStep {
    public float dt;
    public float invDt;
    public float dtRatio;
    public int velocityIterations;
    public int positionIterations;
    public boolean warmStarting;
}

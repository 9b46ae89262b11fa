package solver;

import geometry.Vec2;

/** Stand-in for the engine's per-body solver state: a position (centre, angle) or a velocity (linear, angular). */
public final class SolverState {
    public final Vec2 linear = new Vec2();
    public float angular;
}

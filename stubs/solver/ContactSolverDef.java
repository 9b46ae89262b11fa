package solver;

import world.TimeStep;

/** Stand-in for the engine's contact solver definition: the island's contacts and solver states for one step. */
public final class ContactSolverDef {
    public TimeStep step;
    public FixtureContact[] contacts;
    public int count;
    public SolverState[] positions;
    public SolverState[] velocities;
}

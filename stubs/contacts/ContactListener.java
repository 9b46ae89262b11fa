package contacts;

import solver.FixtureContact;
import solver.VelocityConstraint;

/** Stand-in for the engine's contact listener: told when two fixtures start and stop touching and of the impulses solved; this base does nothing with them. */
public class ContactListener {
    public void beginContact(FixtureContact contact) {
    }

    public void endContact(FixtureContact contact) {
    }

    public void postSolve(FixtureContact contact, VelocityConstraint impulses) {
    }
}

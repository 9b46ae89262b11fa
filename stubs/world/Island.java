/*
 * Gathers bodies and contacts into arrays reused across steps, grown only on demand, and reports
 * solved constraints to a listener.
 */
package world;

import org.jbox2d.common.Timer;
import contacts.ContactListener;
import joints.Joint;
import solver.ContactSolver;
import solver.ContactSolverDef;
import solver.FixtureContact;
import solver.SolverState;
import solver.VelocityConstraint;

/** Stand-in for the engine's island: the bodies and touching contacts solved together, with their solver states. */
public final class Island {
    public Body[] bodies = new Body[0];
    public FixtureContact[] contacts = new FixtureContact[0];
    public final Joint[] joints = new Joint[0];
    public SolverState[] positions = new SolverState[0];
    public SolverState[] velocities = new SolverState[0];
    public int bodyCount;
    public int contactCount;
    public int jointCount;
    public ContactListener listener;
    public final Timer timer = new Timer();
    public final ContactSolverDef solverDef = new ContactSolverDef();
    public final ContactSolver contactSolver = new ContactSolver();

    public void init(int bodyCapacity, int contactCapacity, ContactListener listener) {
        this.listener = listener;
        bodyCount = 0;
        contactCount = 0;
        jointCount = 0;
        if (bodies.length < bodyCapacity) {
            bodies = new Body[bodyCapacity];
            SolverState[] newPositions = new SolverState[bodyCapacity];
            SolverState[] newVelocities = new SolverState[bodyCapacity];
            for (int i = 0; i < bodyCapacity; i++) {
                newPositions[i] = i < positions.length ? positions[i] : new SolverState();
                newVelocities[i] = i < velocities.length ? velocities[i] : new SolverState();
            }
            positions = newPositions;
            velocities = newVelocities;
        }
        if (contacts.length < contactCapacity) {
            contacts = new FixtureContact[contactCapacity];
        }
    }

    public void add(Body body) {
        body.islandIndex = bodyCount;
        bodies[bodyCount++] = body;
    }

    /** Hands the solved impulses of each contact to the listener, if there is one. */
    public void report(VelocityConstraint[] constraints) {
        if (listener == null) {
            return;
        }
        for (int i = 0; i < contactCount; i++) {
            // JBox2D passes postSolve impulses copied from the points; here the constraint goes as
            // is.
            listener.postSolve(contacts[i], constraints[i]);
        }
    }
}

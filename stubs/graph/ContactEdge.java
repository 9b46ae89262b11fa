package graph;

import solver.FixtureContact;
import world.Body;

/** Stand-in for the engine's contact edge: links a body to one of its contacts and to the other body. */
public final class ContactEdge {
    public Body other;
    public FixtureContact contact;
    public ContactEdge prev;
    public ContactEdge next;
}

package contacts;

import broadphase.BroadPhase;
import collision.ShapeCollider;
import filter.ContactFilter;
import graph.ContactEdge;
import shapes.ShapeType;
import solver.FixtureContact;
import world.Body;
import world.Fixture;
import world.FixtureProxy;

/** Stand-in for the engine's contact manager: creates contacts for new broad-phase pairs and destroys them. */
public final class ContactManager {
    public final BroadPhase broadPhase = new BroadPhase();
    public FixtureContact contactList;
    public int contactCount;
    /**
     * Only whether this field is null matters: addPair calls the static
     * ContactFilter.shouldCollide, so a subclass override is never used, unlike Box2D, which asks
     * the filter instance it holds.
     */
    public ContactFilter contactFilter = new ContactFilter();
    public ContactListener listener;
    public final ShapeCollider collider = new ShapeCollider();

    /**
     * Unlike Box2D's contact manager, this stub has no collide pass that updates manifolds or ends
     * contacts whose bounds stop overlapping, so contacts leave only through destroy.
     */
    public void findNewContacts() {
        broadPhase.updatePairs(this);
    }

    public void addPair(FixtureProxy proxyA, FixtureProxy proxyB) {
        Fixture fixtureA = proxyA.fixture;
        Fixture fixtureB = proxyB.fixture;
        Body bodyA = fixtureA.body;
        Body bodyB = fixtureB.body;
        if (bodyA == bodyB || (bodyA.type != 3 && bodyB.type != 3)) {
            return;
        }
        for (ContactEdge edge = bodyB.contactEdges; edge != null; edge = edge.next) {
            if (edge.other == bodyA) {
                Fixture a = edge.contact.fixtureA;
                Fixture b = edge.contact.fixtureB;
                if ((a == fixtureA && b == fixtureB) || (a == fixtureB && b == fixtureA)) {
                    return;
                }
            }
        }
        if (contactFilter != null && !ContactFilter.shouldCollide(fixtureA, fixtureB)) {
            return;
        }
        if (fixtureA.shape.type == ShapeType.EDGE && fixtureB.shape.type == ShapeType.EDGE) {
            return;
        }
        // The edge or polygon goes first in a mixed pair (edge, then polygon, then circle).
        FixtureContact contact = rank(fixtureA) < rank(fixtureB)
                ? new FixtureContact(fixtureB, proxyB.childIndex, fixtureA, proxyA.childIndex, collider)
                : new FixtureContact(fixtureA, proxyA.childIndex, fixtureB, proxyB.childIndex, collider);
        contact.next = contactList;
        if (contactList != null) {
            contactList.prev = contact;
        }
        contactList = contact;
        link(contact.nodeA, contact, contact.fixtureB.body, contact.fixtureA.body);
        link(contact.nodeB, contact, contact.fixtureA.body, contact.fixtureB.body);
        bodyA.setAwake(true);
        bodyB.setAwake(true);
        contactCount++;
    }

    private static int rank(Fixture fixture) {
        return fixture.shape.type == ShapeType.EDGE ? 2 : fixture.shape.type == ShapeType.POLYGON ? 1 : 0;
    }

    private static void link(ContactEdge edge, FixtureContact contact, Body other, Body owner) {
        edge.contact = contact;
        edge.other = other;
        edge.prev = null;
        edge.next = owner.contactEdges;
        if (owner.contactEdges != null) {
            owner.contactEdges.prev = edge;
        }
        owner.contactEdges = edge;
    }

    public void destroy(FixtureContact contact) {
        if (listener != null && (contact.flags & 2) == 2) {
            listener.endContact(contact);
        }
        if (contact.prev != null) {
            contact.prev.next = contact.next;
        }
        if (contact.next != null) {
            contact.next.prev = contact.prev;
        }
        if (contact == contactList) {
            contactList = contact.next;
        }
        unlink(contact.nodeA, contact.fixtureA.body);
        unlink(contact.nodeB, contact.fixtureB.body);
        contactCount--;
    }

    private static void unlink(ContactEdge edge, Body owner) {
        if (edge.prev != null) {
            edge.prev.next = edge.next;
        }
        if (edge.next != null) {
            edge.next.prev = edge.prev;
        }
        if (edge == owner.contactEdges) {
            owner.contactEdges = edge.next;
        }
    }
}

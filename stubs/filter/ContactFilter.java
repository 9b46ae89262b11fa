package filter;

import world.Fixture;

/** Stand-in for the engine's contact filter: group, category and mask bits decide whether two fixtures may collide. */
public class ContactFilter {
    public static boolean shouldCollide(Fixture fixtureA, Fixture fixtureB) {
        if (fixtureA.groupIndex == fixtureB.groupIndex && fixtureA.groupIndex != 0) {
            return fixtureA.groupIndex > 0;
        }
        return (fixtureA.maskBits & fixtureB.categoryBits) != 0 && (fixtureA.categoryBits & fixtureB.maskBits) != 0;
    }
}

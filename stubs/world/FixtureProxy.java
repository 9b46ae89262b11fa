package world;

import collision.AABB;

/** Stand-in for the engine's fixture proxy: one child of a fixture as seen by the broad phase. */
public final class FixtureProxy {
    public final AABB aabb = new AABB();
    public Fixture fixture;
    public int childIndex;
    public int proxyId;
}

package world;

import com.google.android.gms.internal.ads.Rn;

/** Stand-in for the engine's fixture proxy: one child of a fixture as seen by the broad phase. */
public final class FixtureProxy {
    public final Rn aabb = new Rn();
    public Fixture fixture;
    public int childIndex;
    public int proxyId;
}

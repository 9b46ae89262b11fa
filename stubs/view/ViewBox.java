package view;

import geometry.Matrix2;
import geometry.Vec2;

/** Stand-in for the engine's oriented view box: world centre, screen extents and the world-to-screen rotation/scale; written from its callers. */
public final class ViewBox {
    public final Vec2 center = new Vec2();
    public final Vec2 extents = new Vec2();
    public final Matrix2 rotation = new Matrix2();

    /** The extents, under the name AnimationView uses. */
    public Vec2 getLocalCenter() {
        return extents;
    }
}

package com.google.android.gms.internal.ads;

import geometry.Vec2;

/** Stand-in for the physics engine's axis-aligned bounding box (lower bound u, upper bound v), under the name the overlay code uses; written from its callers. */
public final class Rn {
    public final Vec2 u = new Vec2();
    public final Vec2 v = new Vec2();

    public boolean contains(Rn other) {
        return u.x <= other.u.x && u.y <= other.u.y && other.v.x <= v.x && other.v.y <= v.y;
    }

    public static boolean overlap(Rn a, Rn b) {
        return !(b.u.x - a.v.x > 0.0f || b.u.y - a.v.y > 0.0f || a.u.x - b.v.x > 0.0f || a.u.y - b.v.y > 0.0f);
    }
}

package collision;

import geometry.Vec2;

/** Stand-in for the physics engine's axis-aligned bounding box (lower and upper bound), written from its callers. */
public final class AABB {
    public final Vec2 lowerBound = new Vec2();
    public final Vec2 upperBound = new Vec2();

    public boolean contains(AABB other) {
        return lowerBound.x <= other.lowerBound.x && lowerBound.y <= other.lowerBound.y && other.upperBound.x <= upperBound.x && other.upperBound.y <= upperBound.y;
    }

    public static boolean overlap(AABB a, AABB b) {
        return !(b.lowerBound.x - a.upperBound.x > 0.0f || b.lowerBound.y - a.upperBound.y > 0.0f || a.lowerBound.x - b.upperBound.x > 0.0f || a.lowerBound.y - b.upperBound.y > 0.0f);
    }
}

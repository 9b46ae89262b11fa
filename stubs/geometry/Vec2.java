package geometry;

/** Stand-in for part of the Box2D-style physics engine the overlays drive (see ConstraintBody); written from its callers. */
public final class Vec2 {
    public float x;
    public float y;

    public Vec2() {
    }

    public Vec2(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public Vec2 set(Vec2 v) {
        x = v.x;
        y = v.y;
        return this;
    }

    public Vec2 set(float x, float y) {
        this.x = x;
        this.y = y;
        return this;
    }

    public void setZero() {
        x = 0.0f;
        y = 0.0f;
    }

    public Vec2 scaleLocal(float s) {
        x *= s;
        y *= s;
        return this;
    }

    public Vec2 addLocal(Vec2 v) {
        x += v.x;
        y += v.y;
        return this;
    }

    public static float dot(Vec2 a, Vec2 b) {
        return a.x * b.x + a.y * b.y;
    }
}

package geometry;

/** Stand-in for part of the Box2D-style physics engine the overlays drive (see ConstraintBody); written from its callers. */
public final class Rotation {
    public float sin;
    public float cos = 1.0f;

    /** Cosine and sine under the short names PhysicsRenderer uses. */
    public float getC() {
        return cos;
    }

    public void setC(float c) {
        cos = c;
    }

    public float getS() {
        return sin;
    }

    public void setS(float s) {
        sin = s;
    }

    public Rotation set(float angle) {
        sin = (float) Math.sin(angle);
        cos = (float) Math.cos(angle);
        return this;
    }

    public float angle() {
        return (float) Math.atan2(sin, cos);
    }
}

package geometry;

/** Stand-in for the engine's rigid transform (position and rotation of a body); written from its callers. */
public final class RigidTransform {
    public final Vec2 position = new Vec2();
    public final Rotation rotation = new Rotation();

    /** Position and rotation under the short names the renderers use. */
    public Vec2 getP() {
        return position;
    }

    public Rotation getQ() {
        return rotation;
    }

    /** out = rotation * v + position; out may be v. */
    public static void mulToOut(RigidTransform xf, Vec2 v, Vec2 out) {
        float x = xf.rotation.cos * v.x - xf.rotation.sin * v.y + xf.position.x;
        float y = xf.rotation.sin * v.x + xf.rotation.cos * v.y + xf.position.y;
        out.x = x;
        out.y = y;
    }

    public static void mulToOutUnsafe(RigidTransform xf, Vec2 v, Vec2 out) {
        mulToOut(xf, v, out);
    }

    /** out = rotation * v, without the translation. */
    public static void rotate(RigidTransform xf, Vec2 v, Vec2 out) {
        float x = xf.rotation.cos * v.x - xf.rotation.sin * v.y;
        out.y = xf.rotation.sin * v.x + xf.rotation.cos * v.y;
        out.x = x;
    }

    /** Places the transform so that localCenter sits at center, turned by angle. */
    public void setFromCenter(Vec2 center, float angle, Vec2 localCenter) {
        rotation.set(angle);
        position.x = center.x - (rotation.cos * localCenter.x - rotation.sin * localCenter.y);
        position.y = center.y - (rotation.sin * localCenter.x + rotation.cos * localCenter.y);
    }
}

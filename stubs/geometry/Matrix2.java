package geometry;

/** Stand-in for the engine's 2x2 matrix (columns col1, col2); written from its callers. */
public final class Matrix2 {
    public final Vec2 col1 = new Vec2();
    public final Vec2 col2 = new Vec2();

    /** Writes the inverse into out; a singular matrix gives the zero matrix. */
    public void invertTo(Matrix2 out) {
        float a = col1.x, b = col2.x, c = col1.y, d = col2.y;
        float det = a * d - b * c;
        if (det != 0.0f) {
            det = 1.0f / det;
        }
        out.col1.x = det * d;
        out.col2.x = -det * b;
        out.col1.y = -det * c;
        out.col2.y = det * a;
    }

    /** out = this * v; out may be v. */
    public void multiply(Vec2 v, Vec2 out) {
        float x = col1.x * v.x + col2.x * v.y;
        out.y = col1.y * v.x + col2.y * v.y;
        out.x = x;
    }
}

package geometry;

import view.ViewBox;

/** Stand-in for the engine's viewport transform between screen pixels and world units: a view box and the box rotation's inverse; written from its callers (ConstraintBody.setPositionAndMap / mapInverse). */
public final class Transform {
    public final ViewBox box = new ViewBox();
    public final Matrix2 inverse = new Matrix2();

    /** The view box, under the name AnimationView uses. */
    public ViewBox getSweep() {
        return box;
    }

    /** The inverse rotation, under the name AnimationView uses. */
    public Matrix2 getRotationMatrix() {
        return inverse;
    }
}

package dynamics;

import shapes.Shape;

/** Stand-in for the engine's fixture definition: shape, material and user data. */
public final class FixtureDef {
    public Shape shape;
    public float density;
    public float friction = 0.2f;
    public float restitution;
    public Object userData;

    /** The user data, under the name AnimationView uses for the border's colour. */
    public Object getColor() {
        return userData;
    }

    public void setColor(Object color) {
        userData = color;
    }
}

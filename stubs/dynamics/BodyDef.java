package dynamics;

import geometry.Vec2;

/** Stand-in for the engine's body definition. type: 1 static, 2 kinematic, 3 dynamic; owner is the body's user data. */
public final class BodyDef {
    public int type = 1;
    public Vec2 position = new Vec2();
    public float angle;
    public Vec2 velocity = new Vec2();
    public float linearDamping;
    public float angularDamping;
    public boolean awake = true;
    public Object owner;
}

package geometry;

/** Stand-in for the engine's tuning constants (Box2D's usual values, in world units of 20 px); written from its callers. */
public final class Settings {
    public static final int MAX_VERTICES = 8;
    public static final float linearSlop = 0.005f;
    public static final float polygonRadius = 2.0f * linearSlop;
    public static final float aabbExtension = 0.1f;
    public static final float aabbMultiplier = 2.0f;
    public static final float velocityThreshold = 1.0f;
    public static final float baumgarte = 0.2f;
    public static final float maxLinearCorrection = 0.2f;
    public static final float maxTranslation = 2.0f;
    public static final float maxTranslationSquared = maxTranslation * maxTranslation;
    public static final float maxRotation = (float) (0.5 * Math.PI);
    public static final float maxRotationSquared = maxRotation * maxRotation;
    public static final float linearSleepTolerance = 0.01f;
    public static final float angularSleepTolerance = (float) (2.0 / 180.0 * Math.PI);
    public static final float timeToSleep = 0.5f;

    private Settings() {
    }
}

package app.overlay;

import shapes.ShapeType;

public abstract class WhenMappings {
    // Maps enum ordinals to the case numbers of a switch.
    public static final int[] switchMapping;

    static {
        // The array is sized from ShapeType.values(). Each slot sits in its own try; slots never
        // assigned stay 0.
        int[] mapping = new int[ShapeType.values().length];
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[2] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[1] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[3] = 4;
        } catch (NoSuchFieldError e) {
        }
        switchMapping = mapping;
    }
}

package shapes;

/** Stand-in for the engine's shape kinds; written from its callers. */
public enum ShapeType {
    CIRCLE, EDGE, POLYGON
}

package app.shapes

/** The physics engine's edge shape under the name AnimationView's borders use. */
typealias Shape = shapes.EdgeShape

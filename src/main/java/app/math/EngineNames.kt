package app.math

/** The physics engine's math types under the names the overlay's Kotlin code uses. */
typealias Transform = geometry.Transform
typealias Vec2 = geometry.Vec2

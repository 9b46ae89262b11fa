package app.dynamics

/** The physics engine's types under the names the overlay's Kotlin code uses. */
typealias Body = dynamics.Body
typealias BodyState = world.PhysicsWorld
typealias Contact = world.Contact
typealias Fixture = dynamics.Fixture

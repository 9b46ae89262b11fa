package app.overlay

/** The overlay that hides views while it shows (their list is its tag). */
typealias HidingAnimationView = GravityWorldView

/** A fixture's user data: colour (lifetime) and bitmap of what it draws. */
typealias FixtureColor = PieceSpec
typealias OverlayAnimationTag = PieceSpec

typealias FireworksRocket = Firework

/** Frame statistics of an animation thread; no overlay keeps any (AnimationView's property is always null). */
class AnimationThreadStats

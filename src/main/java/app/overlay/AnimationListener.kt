package app.overlay

/** The activity an overlay (AnimationView) is shown over; it holds the running overlay. */
interface AnimationListener

package app.reversi.ui

/** The app's logger under the top-level name the Kotlin screens use. */
@JvmField
val logger = logging.Logger

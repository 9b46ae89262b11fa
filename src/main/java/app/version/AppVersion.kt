package app.version

/** The installed app's version name and code, as logged by the overlays. */
data class AppVersion(val name: String?, val code: Long)

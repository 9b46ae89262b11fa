package logging

import android.util.Log

/** The app's debug logger: writes its arguments, comma-separated, to android.util.Log under one tag. */
object Logger {
    const val TAG = "Reversi"

    /** Off once android.util.Log turns out to be unavailable (plain JVM without Android). */
    private var off = false

    @JvmStatic fun log(vararg args: Any?) = write(Log.DEBUG, args)

    @JvmStatic fun debug(vararg args: Any?) = write(Log.DEBUG, args)

    @JvmStatic fun trace(vararg args: Any?) = write(Log.DEBUG, arrayOf<Any?>("trace", *args))

    @JvmStatic fun enter(vararg args: Any?) = write(Log.DEBUG, arrayOf<Any?>("enter", *args))

    @JvmStatic fun verbose(vararg args: Any?) {
        if (!off && Log.isLoggable(TAG, Log.VERBOSE)) write(Log.VERBOSE, args)
    }

    private fun write(level: Int, args: Array<out Any?>) {
        if (off) return
        try {
            Log.println(level, TAG, args.joinToString(", ") { if (it is Array<*>) it.contentToString() else it.toString() })
        } catch (e: LinkageError) {
            off = true
        } catch (e: RuntimeException) {
            off = true
        }
    }
}

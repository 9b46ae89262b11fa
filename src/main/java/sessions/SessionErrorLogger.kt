package sessions

import android.util.Log

    /**
     * Logs the read failure, then hands step an a0.b_2 built with true.
     */
    internal suspend fun SessionErrorLogger(step: c5.c_2<in a0.b_2>, error: Throwable) {
        Log.e("FirebaseSessionsRepo", "Error reading stored session data.", error)
        step.a(a0.b_2(true))
    }

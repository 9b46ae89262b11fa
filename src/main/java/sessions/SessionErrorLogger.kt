package sessions

import android.util.Log
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.FlowCollector

    /**
     * Logs the read failure, then hands step an empty, frozen set of preferences.
     */
    internal suspend fun SessionErrorLogger(step: FlowCollector<in Preferences>, error: Throwable) {
        Log.e("FirebaseSessionsRepo", "Error reading stored session data.", error)
        step.emit(emptyPreferences())
    }

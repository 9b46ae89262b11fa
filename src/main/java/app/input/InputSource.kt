package app.input

import android.net.Uri
import android.view.InputEvent

/** Holds the provider that the input coroutines hand their Uri and events to. */
class InputSource(val provider: Provider) {

    /** Registers a source (with its event) or a trigger, or fetches the status of the service. */
    interface Provider {
        suspend fun handleInput(uri: Uri, event: InputEvent)

        suspend fun handleUri(uri: Uri)

        suspend fun fetch(): Int
    }
}

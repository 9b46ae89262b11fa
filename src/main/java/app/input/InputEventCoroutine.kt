package app.input

import android.net.Uri
import android.view.InputEvent

// Suspending body that hands a Uri and its InputEvent to the source's provider.
suspend fun inputEventCoroutine(source: InputSource, input: Uri, event: InputEvent) {
    // Any exception thrown by handleInput propagates to this function's caller.
    source.provider.handleInput(input, event)
}

package app.input

import android.net.Uri

// Suspending body that hands a Uri to the source's provider.
suspend fun uriCoroutine(source: InputSource, input: Uri) {
    // Any exception thrown by handleUri propagates to this function's caller.
    source.provider.handleUri(input)
}

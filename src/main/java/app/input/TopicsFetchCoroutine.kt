package app.input

// Suspending body run for an InputSource: returns the result of its provider's fetch.
suspend fun topicsFetchCoroutine(source: InputSource) =
    source.provider.fetch()

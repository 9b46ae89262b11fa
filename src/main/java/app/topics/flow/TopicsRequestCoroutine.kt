package app.topics.flow

import app.topics.TopicsRequest

// Suspending body that fetches topics for the request through the owner's provider.
suspend fun topicsRequestCoroutine(owner: TopicsFlow, request: TopicsRequest) =
    owner.provider.fetchTopics(request)

package app.topics.flow

import app.topics.TopicsProvider

/** Holds the provider that topicsRequestCoroutine fetches through. */
class TopicsFlow(val provider: TopicsProvider)

package app.topics

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager
import kotlinx.coroutines.suspendCancellableCoroutine
import outcome.ContinuationReceiver

/**
 * Fetches topics from the platform [TopicsManager] and converts the response
 * into a [TopicsResult].
 */
abstract class TopicsProvider(val mTopicsManager: TopicsManager) {

    /** Builds the platform {@code GetTopicsRequest} for the request's SDK name. */
    open fun buildRequest(request: TopicsRequest): GetTopicsRequest {
        // Only the SDK name is copied into the platform request. Subclasses can override this to
        // set more fields.
        return GetTopicsRequest.Builder()
            .setAdsSdkName(request.adsSdkName)
            .build()
    }

    /**
     * Suspends until {@link TopicsManager#getTopics} answers, then returns the
     * topics as a {@link TopicsResult}.
     */
    open suspend fun fetchTopics(request: TopicsRequest): TopicsResult =
        fetchTopicsInternal(this, request)

    companion object {
        // Lets Java callers reach this as a static method on TopicsProvider.
        @JvmStatic
        suspend fun fetchTopicsInternal(provider: TopicsProvider, request: TopicsRequest): TopicsResult {
            val getTopicsRequest = provider.buildRequest(request)
            // Runnable::run delivers the callback on the thread getTopics answers on, with no
            // executor hop. Cancelling the caller ends this suspension, but nothing here cancels
            // the platform request.
            val response = suspendCancellableCoroutine<GetTopicsResponse> { continuation ->
                provider.mTopicsManager.getTopics(
                    getTopicsRequest,
                    Runnable::run,
                    ContinuationReceiver(continuation),
                )
            }
            // Each platform topic is copied into an app Topic. An empty response yields an empty
            // TopicsResult.
            val topics = ArrayList<Topic>()
            for (topic in response.topics) {
                val taxonomyVersion = topic.taxonomyVersion
                val modelVersion = topic.modelVersion
                val topicId = topic.topicId
                topics.add(Topic(topicId, taxonomyVersion, modelVersion))
            }
            return TopicsResult(topics)
        }
    }
}

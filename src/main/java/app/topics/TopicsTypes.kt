package app.topics

/** What a topics fetch asks for: the SDK name the platform request carries. */
data class TopicsRequest(val adsSdkName: String = "")

/** The topics a fetch returned. */
data class TopicsResult(val topics: List<Topic>)

/** One topic as the platform reports it. */
data class Topic(val topicId: Int, val taxonomyVersion: Long, val modelVersion: Long)

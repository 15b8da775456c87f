/*
 * Turns a TopicsRequest into a platform topics call and suspends until the response arrives.
 * getTopics delegates to fetchTopics. fetchTopics asks the overridable buildRequest for the
 * platform request, then maps each returned topic into a TopicItem. Subclasses change only how the
 * request is built.
 */
package app.topics2

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager
import androidx.annotation.RequiresApi
import apicompat.TopicsRequestBuilders
import kotlinx.coroutines.suspendCancellableCoroutine
import outcome.OutcomeReceivers
import topics.TopicsClient

@RequiresApi(34)
abstract class TopicsServiceBase(private val mTopicsManager: TopicsManager) : TopicsClient() {

    @RequiresApi(34)
    private suspend fun fetchTopics(request: TopicsRequest): GetTopicsResult {
        val req = buildRequest(request)

        // Runnable::run runs the callback directly on whatever thread the manager delivers it on.
        // The OutcomeReceivers adapter wraps the continuation as the receiver.
        val response = suspendCancellableCoroutine<GetTopicsResponse> { continuation ->
            mTopicsManager.getTopics(
                req,
                Runnable::run,
                OutcomeReceivers.asOutcomeReceiver(continuation)
            )
        }

        // Keeps the taxonomy version, model version and id of each topic, in order. An empty
        // response gives an empty result.
        val topics = response.topics.map { t ->
            TopicItem(t.taxonomyVersion, t.modelVersion, t.topicId)
        }

        return GetTopicsResult(topics)
    }

    /**
     * The default sets only the SDK name. Subclasses override it to add more fields.
     */
    open fun buildRequest(request: TopicsRequest): GetTopicsRequest {
        return TopicsRequestBuilders.newBuilder()
            .setAdsSdkName(request.adsSdkName).build()
    }

    @RequiresApi(34)
    override suspend fun getTopics(request: TopicsRequest): GetTopicsResult = fetchTopics(request)
}

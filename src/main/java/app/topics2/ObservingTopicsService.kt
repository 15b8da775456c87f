/*
 * Topics client for API 34 whose requests also carry the shouldRecordObservation flag, so the
 * platform can record the call as an observation.
 */
package app.topics2

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.TopicsManager
import android.content.Context
import androidx.annotation.RequiresApi
import apicompat.TopicsRequestBuilders

@RequiresApi(34)
class ObservingTopicsService(context: Context) : TopicsServiceBase(context.getSystemService(TopicsManager::class.java)) {
    /**
     * Replaces the base builder, which sets only the SDK name.
     */
    @RequiresApi(34)
    override fun buildRequest(request: TopicsRequest): GetTopicsRequest = TopicsRequestBuilders.newBuilder()
        .setAdsSdkName(request.adsSdkName)
        .setShouldRecordObservation(request.shouldRecordObservation)
        .build()
}

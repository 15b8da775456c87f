package app.topics

import android.content.Context
import android.os.Build

import adtopics.TopicsManagerBase

import app.topics2.BasicTopicsService
import app.topics2.ObservingTopicsService
import app.topics2.TopicsRequest
import app.topics2.TopicsServiceBase

import coroutines.ButtonVariant2Binding
import coroutines.StreamUtils

import deferred.Closeables

import dispatchers.ApplicationComponent

import extensions.ExtensionVersions

import futures.PendingResult

/**
 * A Topics manager that will call the Topics service it is initialized with
 */
class TopicsManagerWrapper(mTopicsManager: TopicsServiceBase) {

    /**
     * Stored under the base type; the constructor accepts any TopicsServiceBase.
     */
    @JvmField
    val mTopicsManager: TopicsManagerBase = mTopicsManager

    /**
     * Returns the topics API result for a given request.
     */
    fun getTopics(request: TopicsRequest): PendingResult<*> {
        StreamUtils.defaultDispatcher
        // The request runs in a scope on the main dispatcher, and its result is exposed as a
        // PendingResult.
        return TopicsManagerBase.toFuture(
            Closeables.runAsync(ButtonVariant2Binding.scopeOf(ApplicationComponent.mainDispatcher)) {
                mTopicsManager.getTopics(request)
            }
        )
    }

    companion object {
        /**
         * Returns an instance of TopicsManagerWrapper given a [Context]
         *
         * This method will check all API conditions and return null if those conditions are not met.
         */
        @JvmStatic
        fun fromContext(context: Context): TopicsManagerWrapper? {
            val extensions = ExtensionVersions.instance
            // The extension version is read only on R and above; older releases count as 0 and get
            // null. Version 5 or higher selects ObservingTopicsService, exactly 4 selects
            // BasicTopicsService.
            val mTopicsManager: TopicsServiceBase? = if (
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) extensions.adServicesVersion() else 0) >= 5
            ) {
                ObservingTopicsService(context)
            } else if (
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) extensions.adServicesVersion() else 0) == 4
            ) {
                BasicTopicsService(context)
            } else {
                null
            }
            return mTopicsManager?.let { TopicsManagerWrapper(it) }
        }
    }
}

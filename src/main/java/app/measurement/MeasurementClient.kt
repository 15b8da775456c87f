/*
 * Turns the platform MeasurementManager's callback calls into suspend functions. Each method
 * suspends, passes the manager a ResultCallback and a receiver wrapped around the continuation,
 * and resumes when that receiver completes. The web-source, web-trigger and deletion methods
 * instead call a MeasurementRequests builder inside the suspension block.
 */
package app.measurement

import android.adservices.measurement.MeasurementManager
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import app.adservices.MeasurementApiBase
import app.coroutines.StreamUtils
import app.executor.ResultCallback
import app.requests.MeasurementRequests
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Concrete implementation of the Measurement API.
 * Delegates calls to the system [MeasurementManager] service.
 */
class MeasurementClient(context: Context) : MeasurementApiBase() {

    /**
     * Looked up once at construction. getSystemService returns a platform type, so a null result
     * fails at this assignment because the property is declared non-null.
     */
    @JvmField
    val measurementManager: MeasurementManager =
        context.getSystemService(MeasurementManager::class.java)

    /**
     * The Int is the value the wrapped receiver resumes cont with, and the caller stays suspended
     * until then.
     */
    override suspend fun getMeasurementApiStatus(): Int = suspendCancellableCoroutine { cont ->
        measurementManager.getMeasurementApiStatus(
            // executor on which the receiver is called
            ResultCallback(2),
            StreamUtils.wrapReceiver(cont),
        )
    }

    override suspend fun registerSource(
        attributionSource: Uri,
        inputEvent: InputEvent?,
    ) {
        // The result type is Any and is discarded, so callers only see success or a thrown
        // failure. A null inputEvent is passed through to the manager unchanged.
        suspendCancellableCoroutine<Any> { cont ->
            measurementManager.registerSource(
                attributionSource,
                inputEvent,
                ResultCallback(6),
                StreamUtils.wrapReceiver(cont),
            )
        }
    }

    override suspend fun registerTrigger(
        triggerUri: Uri,
    ) {
        suspendCancellableCoroutine<Any> { cont ->
            measurementManager.registerTrigger(
                triggerUri,
                ResultCallback(3),
                StreamUtils.wrapReceiver(cont),
            )
        }
    }

    override suspend fun registerWebSource(
        request: WebSourceParams,
    ) {
        suspendCancellableCoroutine<Any> {
            MeasurementRequests.buildWebSourceRequest()
            // the call above does not return normally
            throw NullPointerException()
        }
    }

    override suspend fun registerWebTrigger(
        request: WebTriggerParams,
    ) {
        suspendCancellableCoroutine<Any> {
            MeasurementRequests.buildWebTriggerRequest()
            throw NullPointerException()
        }
    }

    override suspend fun insertRecord(
        request: DeletionRequest,
    ) {
        suspendCancellableCoroutine<Any> {
            MeasurementRequests.buildDeletionRequest()
            throw NullPointerException()
        }
    }
}

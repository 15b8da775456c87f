package app.coroutine

import android.os.OutcomeReceiver
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * A [OutcomeReceiver] that resumes the provided Continuation once a result or an error is received.
 */
internal class ContinuationOutcomeReceiver<R : Any>(
    val continuation: Continuation<R>
) : AtomicBoolean(false), OutcomeReceiver<R, Throwable> {

    override fun onError(error: Throwable) {
        // The flag flips once, so only the first of onResult or onError resumes; a continuation
        // may be resumed only once, and later calls are ignored.
        if (compareAndSet(false, true)) {
            continuation.resumeWithException(error)
        }
    }

    override fun onResult(result: R) {
        // Shares the same flag as onError, so whichever outcome arrives first wins.
        if (compareAndSet(false, true)) {
            continuation.resume(result)
        }
    }

    // Overriding toString to disable the toString() from AtomicBoolean
    override fun toString(): String = "ContinuationOutcomeReceiver(outcomeReceived = ${get()})"
}

package app.config

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * Keeps the messaging token of a completed token task on its StartupInitializer; a failed task
 * leaves the cached token as it was.
 */
class StartupListener(private val owner: StartupInitializer, private val kind: Int) : OnCompleteListener<String> {
    override fun onComplete(task: Task<String>) {
        if (task.isSuccessful) owner.cachedToken = task.result
    }
}

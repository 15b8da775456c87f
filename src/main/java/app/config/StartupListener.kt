package app.config

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/** Kind 0: keeps the messaging token, once the token task completes successfully, as the initializer's cached token. */
class StartupListener(val owner: StartupInitializer, val kind: Int) : OnCompleteListener<String> {
    override fun onComplete(task: Task<String>) {
        if (task.isSuccessful) owner.cachedToken = task.result
    }
}

package app.config

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.messaging.FirebaseMessaging

class StartupInitializer(context: Context) {

    val functions: FirebaseFunctions
    var cachedToken: String? = null

    init {
        // The messaging and Functions lookups below both go through FirebaseApp.getInstance(), so this call stays
        // ahead of them.
        FirebaseApp.initializeApp(context)
        val analytics = FirebaseAnalytics.getInstance(context)
        analytics.setAnalyticsCollectionEnabled(true)

        // getInstance runs under the class lock, so concurrent initializers get the same
        // FirebaseMessaging instance.
        val messaging = synchronized(FirebaseMessaging::class.java) {
            FirebaseMessaging.getInstance()
        }
        // Token comes from the instance id source when present, otherwise it is fetched on the messaging executor
        val tokenTask: Task<String> = messaging.token
        // StartupListener gets the token task on both success and failure, because a complete
        // listener fires either way.
        tokenTask.addOnCompleteListener(StartupListener(this, 0))

        context.getSharedPreferences(context.packageName, 0)

        // Functions instance for the us-central1 region, created once and cached in the component
        // The lookup runs under a lock, so the region maps to exactly one instance.
        functions = FirebaseFunctions.getInstance("us-central1")
    }
}

package app.config

import android.content.Context
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.measurement.u
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import j9.c_2
import yd.h_2

class StartupInitializer(context: Context) {

    val functions: vd.g_2
    var cachedToken: String? = null

    init {
        // The messaging and Functions lookups below both go through pc.g_2.c(), so this call stays
        // ahead of them.
        pc.g_2.f(context)
        val analytics = FirebaseAnalytics.getInstance(context)
        val measurement = analytics.a
        measurement.f(u(measurement, true, 0))

        // getInstance runs under the class lock, so concurrent initializers get the same
        // FirebaseMessaging instance.
        val messaging = synchronized(FirebaseMessaging::class.java) {
            FirebaseMessaging.getInstance(pc.g_2.c())
        }
        // Token comes from the instance id source when present, otherwise it is fetched on the messaging executor
        val instanceId = messaging.b
        val tokenTask: Task<String> = if (instanceId != null) {
            (instanceId as h_2).a()
        } else {
            val source = TaskCompletionSource<String>()
            messaging.g.execute(c_2(15, messaging, source))
            source.task
        }
        // StartupListener gets the token task on both success and failure, because a complete
        // listener fires either way.
        tokenTask.addOnCompleteListener(StartupListener(this, 0))

        context.getSharedPreferences(context.packageName, 0)

        // Functions instance for the us-central1 region, created once and cached in the component
        val registry = pc.g_2.c().b(vd.k_2::class.java)
        Preconditions.k(registry, "Functions component does not exist.")
        // The lock on the registry keeps two callers from both creating an instance for
        // "us-central1", so the region maps to exactly one instance.
        functions = synchronized(registry) {
            var instance = registry.a["us-central1"]
            if (instance == null) {
                instance = registry.b.a()
                registry.a["us-central1"] = instance
            }
            instance
        }
    }
}

/*
 * Base Service that acts as its own LifecycleOwner. onCreate, onStart, onBind and onDestroy first
 * notify the ServiceLifecycleDispatcher b, which reports the matching Lifecycle event, and only
 * then continue.
 */
package androidx.lifecycle

import android.app.Service
import android.content.Intent
import android.os.IBinder

abstract class z_2 : Service(), LifecycleOwner {
    @JvmField
    val b = ServiceLifecycleDispatcher(this)

    final override val lifecycle: Lifecycle
        get() = b.lifecycle

    override fun onCreate() {
        b.onServicePreSuperOnCreate()
        super.onCreate()
    }

    final override fun onStart(intent: Intent?, startId: Int) {
        b.onServicePreSuperOnStart()
        super.onStart(intent, startId)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId)
    }

    final override fun onBind(intent: Intent): IBinder? {
        // The bind is reported to the lifecycle, yet null is returned as the binder.
        b.onServicePreSuperOnBind()
        return null
    }

    override fun onDestroy() {
        val dispatcher = b
        dispatcher.onServicePreSuperOnDestroy()
        super.onDestroy()
    }
}

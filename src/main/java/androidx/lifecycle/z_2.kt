package androidx.lifecycle

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.support.v4.media.session.t_2

abstract class z_2 : Service(), w_2 {
    @JvmField
    val b = t_2(this)

    final override fun j(): y_2 {
        return b.c as y_2
    }

    override fun onCreate() {
        b.L(o_2.ON_CREATE)
        super.onCreate()
    }

    final override fun onStart(intent: Intent?, startId: Int) {
        b.L(o_2.ON_START)
        super.onStart(intent, startId)
    }

    /**
     * The default implementation calls onStart, which dispatches ON_START.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId)
    }

    final override fun onBind(intent: Intent): IBinder? {
        // Binding also dispatches ON_START and returns no binder.
        b.L(o_2.ON_START)
        return null
    }

    override fun onDestroy() {
        val dispatcher = b
        // ON_STOP is sent before ON_DESTROY, and both go before super.onDestroy().
        dispatcher.L(o_2.ON_STOP)
        dispatcher.L(o_2.ON_DESTROY)
        super.onDestroy()
    }
}

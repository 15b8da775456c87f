package app.deeplink

import android.content.Context
import android.os.SystemClock
import java.util.concurrent.TimeUnit

/**
 * Time bases for AppUtils: a stopwatch running since process start, plus the install age and the
 * wall-clock time (seconds) taken when start() ran. The application calls start() once.
 */
object TimeUtil {
    class Stopwatch {
        private val startedAt = SystemClock.elapsedRealtime()
        fun elapsed(unit: TimeUnit): Long = unit.convert(SystemClock.elapsedRealtime() - startedAt, TimeUnit.MILLISECONDS)
    }

    var stopwatch = Stopwatch()
    var installAgeBaseSeconds = 0L
    var currentTimeBaseSeconds = System.currentTimeMillis() / 1000

    fun start(context: Context) {
        val now = System.currentTimeMillis()
        val installedAt = context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime
        stopwatch = Stopwatch()
        installAgeBaseSeconds = (now - installedAt) / 1000
        currentTimeBaseSeconds = now / 1000
    }
}

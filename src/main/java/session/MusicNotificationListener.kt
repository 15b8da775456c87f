/*
 * Ties the playback service's foreground status to its player notification: an ongoing posted
 * notification promotes the service, and a cancelled one demotes and stops it. The service's
 * isForeground flag is shared between both callbacks.
 */
package session

import android.app.Notification
import android.content.Intent
import androidx.core.content.ContextCompat
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import com.landetor.core.exoplayer.foregroundplayer.ForegroundMusicService

/** Keeps the service in the foreground while its playback notification is ongoing. */
class MusicNotificationListener(private val service: ForegroundMusicService) :
    PlayerNotificationManager.NotificationListener {
    override fun onNotificationPosted(notificationId: Int, notification: Notification, ongoing: Boolean) {
        // Checking the flag keeps repeated ongoing posts from starting the foreground service
        // again.
        if (ongoing && !service.isForeground) {
            ContextCompat.startForegroundService(service, Intent(service.applicationContext, ForegroundMusicService::class.java))
            service.startForeground(notificationId, notification)
            service.isForeground = true
        }
    }

    override fun onNotificationCancelled(notificationId: Int, dismissedByUser: Boolean) {
        service.stopForeground(true)
        service.isForeground = false
        service.stopSelf()
    }
}

/*
 * Builds ExoPlayer's media notification for the service's session and fills its text through a
 * media controller on the same token. What it shows is therefore whatever metadata the session
 * last published, not what the player holds. The description adapter answers the notification's
 * queries on each refresh, and the token is attached once building is done.
 */
package app.player

import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import com.animalsounds.natureringtoneapp.R
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerNotificationManager

/**
 * The foreground service's playback notification on the session's token; titles come from the
 * session's metadata, and newSongCallback runs each time the notification asks for the title.
 */
class MusicNotificationManager(
    context: Context,
    sessionToken: MediaSessionCompat.Token,
    notificationListener: PlayerNotificationManager.NotificationListener,
    private val newSongCallback: () -> Any?
) {
    @JvmField val playerNotificationManager: PlayerNotificationManager

    init {
        // The controller's metadata and session activity are read again at each notification
        // refresh, not captured here.
        val controller = MediaControllerCompat(context, sessionToken)
        playerNotificationManager = PlayerNotificationManager.Builder(context, 1, "music_playback")
            .setChannelNameResourceId(R.string.music_playback_channel)
            .setMediaDescriptionAdapter(object : PlayerNotificationManager.MediaDescriptionAdapter {
                override fun getCurrentContentTitle(player: Player): CharSequence {
                    newSongCallback()
                    // With no metadata or no title, the notification gets an empty title instead
                    // of null, as the return type requires.
                    return controller.metadata?.description?.title ?: ""
                }
                override fun createCurrentContentIntent(player: Player): PendingIntent? = controller.sessionActivity
                override fun getCurrentContentText(player: Player): CharSequence? = controller.metadata?.description?.subtitle
                // Returning null and never calling the callback means no large icon is shown.
                override fun getCurrentLargeIcon(player: Player, callback: PlayerNotificationManager.BitmapCallback): Bitmap? = null
            })
            .setNotificationListener(notificationListener)
            .build()
        playerNotificationManager.setMediaSessionToken(sessionToken)
    }
}

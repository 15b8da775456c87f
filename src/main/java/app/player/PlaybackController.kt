package app.player

import android.content.ComponentName
import android.content.Context
import android.support.v4.media.MediaBrowserCompat

/**
 * The app's connection to the foreground music service: connecting binds (and so starts) the
 * service; screens that leave the music modules disconnect it.
 */
class PlaybackController(context: Context) {
    private val mediaBrowser = MediaBrowserCompat(
        context,
        ComponentName(context.packageName, "com.landetor.core.exoplayer.foregroundplayer.ForegroundMusicService"),
        MediaBrowserCompat.ConnectionCallback(),
        null
    ).apply { connect() }

    fun disconnect() = mediaBrowser.disconnect()
}

package app.player

import android.support.v4.media.MediaDescriptionCompat
import com.landetor.core.exoplayer.foregroundplayer.ForegroundMusicService
import mediasession.TimelineNavigator
import playback.PlayerApi

class MediaSessionQueueNavigator(
    private val service: ForegroundMusicService
) : TimelineNavigator(service.mediaSessionCompat) {
    /**
     * windowIndex indexes itemsForPlay directly, so it must stay within that list's bounds.
     */
    override fun getMediaDescription(
        windowIndex: Int,
        player: PlayerApi
    ): MediaDescriptionCompat =
        service.musicSource.itemsForPlay[windowIndex].description
}

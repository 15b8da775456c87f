/*
 * Fills in the media session queue: for each player window index it returns the description of the
 * item at the same index in the service's itemsForPlay, so that list and the player timeline must
 * share indices.
 */
package app.player

import android.support.v4.media.MediaDescriptionCompat
import com.landetor.core.exoplayer.foregroundplayer.ForegroundMusicService
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.mediasession.TimelineQueueNavigator

class MediaSessionQueueNavigator(
    private val service: ForegroundMusicService
) : TimelineQueueNavigator(service.mediaSessionCompat) {
    override fun getMediaDescription(
        player: Player,
        windowIndex: Int
    ): MediaDescriptionCompat =
        service.musicSource.itemsForPlay[windowIndex].description
}

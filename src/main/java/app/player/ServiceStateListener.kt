/*
 * Links the play-request and library-load callbacks to the foreground service. Both read the
 * service's loaded songs and prepare the player through preparePlaylist, sharing isPlayerReady and
 * currentMetadata so that the load path prepares only when no play request has done so already.
 */
package app.player

import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import com.landetor.core.exoplayer.foregroundplayer.ForegroundMusicService

/**
 * Kind 0 receives the metadata the session asked to play and prepares the playlist there. Kind 1
 * receives the library's ready flag, answers the pending onLoadChildren and prepares the playlist
 * once.
 */
class ServiceStateListener(private val service: ForegroundMusicService, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val songs = service.musicSource.songs
        when (kind) {
            0 -> {
                // A null value falls back to the first song, and an empty playlist returns without
                // preparing or changing any state.
                val metadata = value as MediaMetadataCompat? ?: songs.firstOrNull() ?: return
                service.currentMetadata = metadata
                ForegroundMusicService.preparePlaylist(service, songs, metadata)
                service.isPlayerReady = true
            }
            else -> {
                if (value as Boolean) {
                    service.pendingResult.sendResult(service.musicSource.itemsForPlay.map {
                        MediaBrowserCompat.MediaItem(it.description, MediaBrowserCompat.MediaItem.FLAG_PLAYABLE)
                    }.toMutableList())
                    // Reuses the metadata kept by an earlier kind-0 call, or else the first song.
                    if (!service.isPlayerReady && songs.isNotEmpty()) {
                        ForegroundMusicService.preparePlaylist(service, songs, service.currentMetadata ?: songs[0])
                        service.isPlayerReady = true
                    }
                } else {
                    // A failed load answers the pending result with null.
                    service.pendingResult.sendResult(null)
                }
            }
        }
    }
}

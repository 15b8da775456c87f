package app.player

import com.landetor.core.exoplayer.foregroundplayer.ForegroundMusicService
import app.events.AppEventBus
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import playback.PlaybackError
import playback.PlayerCallbacks
import playback.TrackInfo

class PlayerEventListener(
    private val service: ForegroundMusicService
) : PlayerCallbacks {
    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            1 -> {
                // The idle event below is sent at once and does not wait for this join.
                service.serviceScope.launch {
                    service.playerJob?.join()
                    service.playerJob = null
                }

                AppEventBus.playerIdleEvent.postValue(true)
            }
            // States 2 to 4 leave playerJob untouched.
            2, 3, 4 -> {

            }
            else -> {
                service.serviceScope.launch {
                    service.playerJob?.join()
                    service.playerJob = null
                }
            }
        }
    }

    override fun onPlayerError(error: PlaybackError) {
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) = Unit

    override fun onTracksChanged(tracks: TrackInfo) {
        // Listeners first see -1, which is replaced by the real duration once the player reports
        // it.
        ForegroundMusicService.currentMediaId.i(-1L)

        service.serviceScope.launch {
            // Joining rather than cancelling lets a previous duration wait finish before a new one
            // is started.
            service.playerJob?.join()
            service.playerJob = null

            // Wait until the player knows the duration, then publish it
            service.playerJob = service.serviceScope.launch {
                // Polls every 100 ms for as long as the duration is negative.
                while (service.exoPlayer.duration < 0L) {
                    delay(100L)
                }

                ForegroundMusicService.currentMediaId.i(service.exoPlayer.duration)

                service.playerJob = null
            }
        }
    }
}

/*
 * Player listener that manages the service's playerJob. Idle and unhandled playback states wait
 * for the job and then clear it. Each track change starts a new job that polls until the player
 * knows the duration and then writes it to currentMediaId.
 */
package app.player

import com.landetor.core.exoplayer.foregroundplayer.ForegroundMusicService
import app.events.AppEventBus
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Tracks
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PlayerEventListener(
    private val service: ForegroundMusicService
) : Player.Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            // State 1 is Player.STATE_IDLE. Besides clearing the job, it posts an idle event.
            1 -> {
                service.serviceScope.launch {
                    service.playerJob?.join()
                    service.playerJob = null
                }

                AppEventBus.playerIdleEvent.postValue(true)
            }
            // Buffering, ready and ended (2, 3, 4) leave the job alone.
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

    override fun onPlayerError(error: PlaybackException) {
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) = Unit

    override fun onTracksChanged(tracks: Tracks) {
        // -1 marks the value as unknown until the polling job below sets it.
        ForegroundMusicService.currentMediaId.value = -1L

        service.serviceScope.launch {
            // Waits for the previous job before the new one is stored in the same field.
            service.playerJob?.join()
            service.playerJob = null

            // Wait until the player knows the duration, then publish it
            service.playerJob = service.serviceScope.launch {
                // ExoPlayer reports a negative duration while it is still unknown, so this checks
                // again every 100 ms.
                while (service.exoPlayer.duration < 0L) {
                    delay(100L)
                }

                ForegroundMusicService.currentMediaId.value = service.exoPlayer.duration

                service.playerJob = null
            }
        }
    }
}

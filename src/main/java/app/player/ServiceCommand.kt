/*
 * Runs one playback command on the foreground service's ExoPlayer, with the inactivity timer kept
 * as the service's single serviceJob.
 */
package app.player

import com.landetor.core.exoplayer.foregroundplayer.ForegroundMusicService
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Kind 0 pauses, 1 resumes, 2 starts the still-listening timer (playback pauses when it runs out)
 * and 3 stops that timer.
 */
class ServiceCommand(private val service: ForegroundMusicService, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> service.exoPlayer.pause()
            1 -> service.exoPlayer.play()
            2 -> {
                // Cancelling first keeps only one timer alive, and a repeated start restarts the
                // full countdown.
                service.serviceJob?.cancel()
                service.serviceJob = service.serviceScope.launch {
                    delay(STILL_LISTENING_MILLIS)
                    service.exoPlayer.pause()
                }
            }
            else -> {
                // Any kind other than 0, 1 or 2 lands here.
                service.serviceJob?.cancel()
                service.serviceJob = null
            }
        }
    }

    companion object {
        /**
         * 30 × 60 × 1000 = 1,800,000 ms.
         */
        const val STILL_LISTENING_MILLIS = 30 * 60 * 1000L
    }
}

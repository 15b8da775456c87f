package app.player

import com.landetor.core.exoplayer.foregroundplayer.ForegroundMusicService

/** After a player error: stops playback and drops the playlist, so the next load prepares anew. */
class ReleaseMediaJob(private val service: ForegroundMusicService) {
    operator fun invoke() {
        service.exoPlayer.stop()
        service.exoPlayer.clearMediaItems()
        service.isPlayerReady = false
    }
}

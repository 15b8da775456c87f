/*
 * Reacts to ExoPlayer events for the foreground music service. When play-when-ready turns off for
 * one particular reason, the service leaves the foreground but keeps its notification. Any
 * playback error starts a media release and asks for the queue to be reloaded.
 */
package app.player2

import app.deeplink.MediaUtils
import app.player.ReleaseMediaJob
import com.landetor.core.exoplayer.foregroundplayer.ForegroundMusicService
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import kotlinx.coroutines.launch

class ForegroundPlayerListener(private val musicService: ForegroundMusicService) : Player.Listener
{
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int)
    {
        if(reason == 3
           && !playWhenReady)
        {
            musicService.stopForeground(false)
        }
    }

    override fun onPlayerError(error: PlaybackException)
    {
        with(musicService)
        {
            // launch returns at once, so the reload flag below is posted while the release may
            // still be running.
            serviceScope.launch{ ReleaseMediaJob(this@with)() }
            MediaUtils.loadQueue.postValue(true)
        }
    }
}

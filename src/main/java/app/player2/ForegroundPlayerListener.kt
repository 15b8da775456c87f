package app.player2

import app.deeplink.MediaUtils
import app.player.ReleaseMediaJob
import com.landetor.core.exoplayer.foregroundplayer.ForegroundMusicService
import h8.f2_2
import h8.z1_2
import kotlinx.coroutines.launch

class ForegroundPlayerListener(private val musicService: ForegroundMusicService) : f2_2
{
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int)
    {
        // Only a pause with reason 3 leaves the foreground; false keeps the notification shown.
        if(reason == 3
           && !playWhenReady)
        {
            musicService.stopForeground(false)
        }
    }

    override fun onPlayerError(error: z1_2)
    {
        with(musicService)
        {
            // The release runs asynchronously, so loadQueue is set without waiting for it.
            serviceScope.launch{ ReleaseMediaJob(this@with) }
            MediaUtils.loadQueue.i(true)
        }
    }
}

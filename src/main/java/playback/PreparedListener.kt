package playback

import android.media.MediaPlayer

/** Loops the background video once it is prepared. */
class PreparedListener : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer) {
        mp.isLooping = true
    }
}

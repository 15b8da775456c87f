/*
 * Holds an ExoPlayer for video, attaches a PlayerListener with kind 2 to it and releases the
 * player on ON_DESTROY from the process lifecycle. The background clip itself does not use that
 * player: playBackgroundVideo points a plain VideoView at a raw resource bundled in the app, sets
 * a prepared listener and starts it.
 */
package com.landetor.core.exoplayer

import android.net.Uri
import android.widget.VideoView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.google.android.exoplayer2.ExoPlayer
import app.playback.PlaybackStates
import app.playback.PlayerListener
import playback.PreparedListener

class VideoService(private val player: ExoPlayer) : LifecycleEventObserver {

    val stateData = MutableLiveData<PlaybackStates>()

    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        player.addListener(PlayerListener(this, 2))
    }

    /**
     * Delegates to the companion, so callers can also play the clip without creating a service.
     */
    fun playBackgroundVideo(playerView: VideoView) = Companion.playBackgroundVideo(playerView)

    companion object {
        fun playBackgroundVideo(playerView: VideoView) {
            // The android.resource URI is built from the view's own package name, so it resolves
            // to the raw resource in this app.
            val videoURIPath =
                Uri.parse("android.resource://" + playerView.context.packageName + "/raw/go_pro_background")
            playerView.setVideoURI(videoURIPath)
            playerView.setOnPreparedListener(PreparedListener())
            playerView.start()
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> {
                player.release()
            }
            else -> return
        }
    }
}

/*
 * Wraps an ExoPlayer used for local files and exposes a duration label, a playback state and a
 * Boolean error flag as LiveData, each also under alias names. Construction registers the service
 * with the process lifecycle, sets the state to IDLE and attaches a PlayerListener with kind 1.
 * Both the app-pause callback and stopPlayback stop the player, reset the label to the formatted
 * duration, clear isPlaying and cancel the progress ticker. ON_DESTROY releases the player.
 */
package com.landetor.core.exoplayer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.deeplink.MediaUtils
import app.deeplink.ProgressCountDownTimer
import com.google.android.exoplayer2.ExoPlayer
import app.playback.PlaybackStates
import app.playback.PlayerListener

class MusicServiceLocalFile(@JvmField val player: ExoPlayer, @JvmField val utils: MediaUtils) : LifecycleEventObserver {
    @JvmField val durationData = MutableLiveData<String>()
    val durationProgress get() = durationData
    // The progress ticker's names for the formatter and the duration label.
    @JvmField val timeFormatter = utils
    @JvmField val progressLabel = durationData
    val playerState = MutableLiveData<PlaybackStates>()
    val exoPlayerState get() = playerState
    /**
     * This holds the Boolean error flag, which observers also reach as exoPlayerStateError.
     */
    val progressState = MutableLiveData<Boolean>()
    val exoPlayerStateError get() = progressState
    var countDownTimer: ProgressCountDownTimer? = null
    private var isInitialized = false
    var isPlaying = false

    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        if (!isInitialized) {
            isInitialized = true
            playerState.value = PlaybackStates.IDLE
            // Kind 1 tells the shared listener that this is the local-file service.
            player.addListener(PlayerListener(this, 1))
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_PAUSE -> {
                // Failures while stopping on pause are swallowed, so moving the app to the
                // background cannot throw from here.
                try {
                    player.stop()
                    player.stop()
                    durationData.value = MediaUtils.formatDuration(player.duration)
                    isPlaying = false
                    countDownTimer?.cancel()
                } catch (e: Exception) {

                }
            }
            Lifecycle.Event.ON_DESTROY -> {
                player.release()
            }
            else -> return
        }
    }

    /**
     * Public version of the pause steps, but without the exception guard, so failures reach the
     * caller.
     */
    fun stopPlayback() {
        player.stop()
        durationData.value = MediaUtils.formatDuration(player.duration)
        isPlaying = false
        countDownTimer?.cancel()
    }

    /** The external-ringtone dialog reaches the player through this name. */
    val mediaSessionConnector get() = this
}

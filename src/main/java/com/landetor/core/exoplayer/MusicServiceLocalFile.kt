package com.landetor.core.exoplayer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.f0_2
import androidx.lifecycle.h0_2
import app.deeplink.MediaUtils
import app.deeplink.ProgressCountDownTimer
import h8.r2_2
import app.playback.PlaybackStates
import app.playback.PlayerListener

/**
 * Same pause and destroy handling as MusicService, without ringtone tracking or a play method.
 */
class MusicServiceLocalFile(private val player: r2_2, private val utils: MediaUtils) : LifecycleEventObserver {
    private val durationData = h0_2<String>()
    val playerState = f0_2<PlaybackStates>(1)
    val progressState = f0_2<Long>(1)
    private var countDownTimer: ProgressCountDownTimer? = null
    private var isInitialized = false
    var isPlaying = false

    init {
        // Observes the process lifecycle, so leaving the app stops playback.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        if (!isInitialized) {
            isInitialized = true
            playerState.i(PlaybackStates.IDLE)
            player.k(PlayerListener(this, 1))
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // Exceptions are swallowed; once one throws, the later steps in this block do not run.
            Lifecycle.Event.ON_PAUSE -> {
                try {
                    player.stop()
                    player.stop()
                    durationData.i(utils.formatDuration(player.duration))
                    isPlaying = false
                    countDownTimer?.cancel()
                } catch (e: Exception) {

                }
            }
            Lifecycle.Event.ON_DESTROY -> {
                player.B()
            }
            else -> return
        }
    }

    /**
     * Unlike the ON_PAUSE path, exceptions here reach the caller.
     */
    fun stopPlayback() {
        player.stop()
        durationData.i(utils.formatDuration(player.duration))
        isPlaying = false
        countDownTimer?.cancel()
    }
}

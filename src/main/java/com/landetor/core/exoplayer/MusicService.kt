package com.landetor.core.exoplayer

import app.analytics.AnalyticsTracker
import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.f0_2
import androidx.lifecycle.h0_2
import com.landetor.core.dynamic_features.ringtones.database.repository.RingtonesRepository
import com.landetor.core.dynamic_features.ringtones.ui.data.RingtoneItem
import app.deeplink.MediaUtils
import app.deeplink.ProgressCountDownTimer
import h8.r2_2
import h8.v0_2
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.playback.PlaybackStates
import app.playback.PlayerListener
import app.playback.RecordPlayedRingtone

/**
 * Plays ringtones from their URL and stops playback whenever the whole app process goes to the
 * background.
 */
class MusicService(
    private val player: r2_2,
    private val utils: MediaUtils,
    private val ringtonesRepository: RingtonesRepository,
    appEventsHelper: AnalyticsTracker
) : LifecycleEventObserver {

    var currentRingtoneId: String? = null
    private val durationData = h0_2<String>()

    val playerState = f0_2<PlaybackStates>(1)
    val progressState = f0_2<Long>(1)

    private var isInitialized = false
    private var isActive = false

    private var countDownTimer: ProgressCountDownTimer? = null

    var isPlaying = false

    init {
        // Registers with the process lifecycle, so pause and destroy follow the app as a whole,
        // not a single screen.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        if (!isInitialized) {
            isInitialized = true
            playerState.i(PlaybackStates.IDLE)
            // Each service passes its own index: 0 here, 1 in MusicServiceLocalFile, 2 in
            // VideoService.
            player.k(PlayerListener(this, 0))
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // Exceptions are swallowed, and once one throws the remaining steps are skipped.
            Lifecycle.Event.ON_PAUSE -> {
                try {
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

    fun playRingtone(ringtone: RingtoneItem) {
        currentRingtoneId = ringtone.id
        // Stops the previous item before the new one is set, so only one ringtone sounds at a
        // time.
        player.stop()
        val mediaItem = v0_2()
            .apply { d = ringtone.ringtone_url?.let { Uri.parse(it) } }
            .a()
        player.C(listOf(mediaItem))
        player.prepare()
        player.setPlayWhenReady(true)
        // Recording runs in GlobalScope, so it is tied to no screen and does not hold up playback.
        GlobalScope.launch {
            RecordPlayedRingtone(
                ringtonesRepository,
                utils,
                ringtone
            )
        }
    }

    /**
     * Same steps as ON_PAUSE, but exceptions here reach the caller.
     */
    fun stopPlayback() {
        player.stop()
        durationData.i(utils.formatDuration(player.duration))
        isPlaying = false
        countDownTimer?.cancel()
    }
}

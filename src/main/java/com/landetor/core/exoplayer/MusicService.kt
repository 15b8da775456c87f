/*
 * Plays a remote ringtone through an injected ExoPlayer and exposes playback status as LiveData,
 * which other objects read under alias names. playRingtone stops the player, loads the ringtone's
 * URL as the only media item, starts playback and records the play in the background. Construction
 * ties the service to the process lifecycle: when the app goes to the background, playback stops,
 * the duration label is reset and the progress ticker is cancelled. On ON_DESTROY the player is
 * released, so the instance cannot play again after that.
 */
package com.landetor.core.exoplayer

import app.analytics.AnalyticsTracker
import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.landetor.core.dynamic_features.ringtones.database.repository.RingtonesRepository
import com.landetor.core.dynamic_features.ringtones.ui.data.RingtoneItem
import app.deeplink.MediaUtils
import app.deeplink.ProgressCountDownTimer
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.playback.PlaybackStates
import app.playback.PlayerListener
import app.playback.RecordPlayedRingtone

class MusicService(
    @JvmField val player: ExoPlayer,
    @JvmField val utils: MediaUtils,
    val ringtonesRepository: RingtonesRepository,
    appEventsHelper: AnalyticsTracker
) : LifecycleEventObserver {

    var currentRingtoneId: String? = null
    val currentItemId get() = currentRingtoneId
    @JvmField val durationData = MutableLiveData<String>()
    val durationProgress get() = durationData
    // The progress ticker's names for the formatter and the duration label.
    @JvmField val timeFormatter = utils
    @JvmField val progressLabel = durationData

    val playerState = MutableLiveData<PlaybackStates>()
    val progressState = MutableLiveData<Boolean>()
    // The pager observes these under its own names: its kind 10 takes the player state and
    // kind 11 the error flag.
    val currentPosition get() = playerState
    val playingItem get() = progressState

    private var isInitialized = false
    var isActive = false

    var countDownTimer: ProgressCountDownTimer? = null

    var isPlaying = false

    init {
        // Observing the process lifecycle means ON_PAUSE follows the whole app leaving the
        // foreground, not a single screen pausing.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        if (!isInitialized) {
            isInitialized = true
            playerState.value = PlaybackStates.IDLE
            // Kind 0 tells the shared listener that this is the remote-ringtone service; the
            // local-file and video services pass 1 and 2.
            player.addListener(PlayerListener(this, 0))
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_PAUSE -> {
                // Any exception while stopping on pause is swallowed, so background transitions
                // cannot crash here; LiveData.setValue needs the main thread, which is where
                // lifecycle callbacks arrive.
                try {
                    player.stop()
                    durationData.value = MediaUtils.formatDuration(player.duration)
                    isPlaying = false
                    // Cancelling the ticker stops further updates to the duration label after
                    // playback has stopped.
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

    fun playRingtone(ringtone: RingtoneItem) {
        // The id is set before loading, so currentItemId already names the new ringtone while it
        // prepares.
        currentRingtoneId = ringtone.id
        // Stopping first ends the previous sound before the playlist is replaced.
        player.stop()
        val mediaItem = MediaItem.Builder()
            .apply { setUri(ringtone.ringtone_url?.let { Uri.parse(it) }) }
            .build()
        // setMediaItems replaces the whole playlist, so only this ringtone is queued.
        player.setMediaItems(listOf(mediaItem))
        player.prepare()
        player.setPlayWhenReady(true)
        // The play is recorded on GlobalScope, so playback starts without waiting for it and the
        // recording is not tied to any screen's lifetime.
        GlobalScope.launch {
            RecordPlayedRingtone(
                this@MusicService,
                ringtone
            ).record()
        }
    }

    /**
     * These are the same steps as the ON_PAUSE branch but without the exception guard, so failures
     * reach the caller.
     */
    fun stopPlayback() {
        player.stop()
        durationData.value = MediaUtils.formatDuration(player.duration)
        isPlaying = false
        countDownTimer?.cancel()
    }

    /**
     * Shorter alias for callers that stop playback through this name.
     */
    fun stop() = stopPlayback()
}

/*
 * Forwards ExoPlayer callbacks into one of three services chosen by index: 0 for MusicService, 1
 * for MusicServiceLocalFile and any other value for VideoService. Each callback casts target to
 * that service, so an index that does not match the target's class throws ClassCastException.
 * Playing, buffering, ready, ended and error events become PlaybackStates values on the service's
 * state holder. The two music services also format the duration and start or cancel a
 * ProgressTicker, and their own isPlaying flag lets only one ticker start per playback until ENDED
 * clears it.
 */
package app.playback

import androidx.lifecycle.LifecycleEventObserver
import app.deeplink.MediaUtils
import com.landetor.core.exoplayer.MusicService
import com.landetor.core.exoplayer.MusicServiceLocalFile
import com.landetor.core.exoplayer.VideoService
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player

class PlayerListener(private val target: LifecycleEventObserver, private val index: Int) : Player.Listener {
    /**
     * Here isPlaying is the player's own flag, which shadows the service property. MusicService
     * also clears isActive on every change.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        when (index) {
            0 -> {
                with(target as MusicService) {
                    isActive = false
                    if (isPlaying) {
                        playerState.value = PlaybackStates.PLAYING
                    } else {
                        playerState.value = PlaybackStates.PAUSED
                    }
                }
            }

            1 -> {
                with(target as MusicServiceLocalFile) {
                    if (isPlaying) {
                        playerState.value = PlaybackStates.PLAYING
                    } else {
                        playerState.value = PlaybackStates.PAUSED
                    }
                }
            }

            else -> {
                if (isPlaying) {
                    (target as VideoService).stateData.setValue(PlaybackStates.PLAYING)
                } else {
                    (target as VideoService).stateData.setValue(PlaybackStates.PAUSED)
                }
            }
        }
    }

    // Player states: 1 idle, 2 buffering, 3 ready, 4 ended
    override fun onPlaybackStateChanged(playbackState: Int) {
        when (index) {
            0 -> {
                with(target as MusicService) {
                    when (playbackState) {
                        // Idle resets the activity flag and posts the current duration, formatted
                        // by MediaUtils, before the IDLE state.
                        1 -> {
                            isActive = false
                            durationData.value = MediaUtils.formatDuration(player.duration)
                            playerState.value = PlaybackStates.IDLE
                        }


                        2 -> {
                            // For MusicService, isActive is set true only in this buffering
                            // branch; every other state sets it false except ENDED, which leaves
                            // it unchanged.
                            isActive = true
                            playerState.value = PlaybackStates.BUFFERING
                        }

                        3 -> {
                            isActive = false
                            playerState.value = PlaybackStates.READY
                            // The service's isPlaying flag guards the ticker. The first READY
                            // starts one ProgressTicker over player.duration, and later READY
                            // events find the flag set and start no second one.
                            if (!isPlaying) {
                                isPlaying = true
                                countDownTimer =
                                    ProgressTicker(this, player.duration, 0).apply {
                                        start()
                                    }
                            }
                        }

                        4 -> {
                            // Ending resets the flag and cancels the ticker so the next READY
                            // starts a fresh one. Any exception in the block skips its remaining
                            // steps, yet ENDED is still posted.
                            try {
                                durationData.value = MediaUtils.formatDuration(player.duration)
                                isPlaying = false
                                countDownTimer?.cancel()
                            } catch (e: Exception) {
                            }
                            playerState.value = PlaybackStates.ENDED
                        }

                        else -> {
                            // Unknown state codes fall back to IDLE.
                            isActive = false
                            playerState.value = PlaybackStates.IDLE
                        }
                    }
                }
            }

            1 -> {
                with(target as MusicServiceLocalFile) {
                    when (playbackState) {
                        1 -> {
                            durationData.value = MediaUtils.formatDuration(player.duration)
                            playerState.value = PlaybackStates.IDLE
                        }

                        2 -> {
                            playerState.value = PlaybackStates.BUFFERING
                        }

                        3 -> {
                            playerState.value = PlaybackStates.READY
                            if (!isPlaying) {
                                isPlaying = true
                                // Same flow as MusicService, except that the ticker is given 1 to
                                // match this listener's index and there is no isActive flag.
                                countDownTimer =
                                    ProgressTicker(this, player.duration, 1).apply {
                                        start()
                                    }
                            }
                        }

                        4 -> {
                            try {
                                durationData.value = MediaUtils.formatDuration(player.duration)
                                isPlaying = false
                                countDownTimer?.cancel()
                            } catch (e: Exception) {
                            }
                            playerState.value = PlaybackStates.ENDED
                        }

                        else -> {
                            playerState.value = PlaybackStates.IDLE
                        }
                    }
                }
            }

            else -> {
                // Video only mirrors the state codes into stateData; it starts no ticker and
                // formats no duration.
                with((target as VideoService).stateData) {
                    when (playbackState) {
                        1 -> {
                            value = PlaybackStates.IDLE
                        }

                        2 -> {
                            value = PlaybackStates.BUFFERING
                        }

                        3 -> {
                            value = PlaybackStates.READY
                        }

                        4 -> {
                            // the video state is left as it is when playback ends
                        }

                        else -> {
                            value = PlaybackStates.IDLE
                        }
                    }
                }
            }
        }
    }

    /**
     * Music services only raise progressState on error, leaving playerState as it was; video posts
     * ERROR instead.
     */
    override fun onPlayerError(error: PlaybackException) {
        when (index) {
            0 -> {
                with(target as MusicService) {
                    progressState.value = true
                }
            }

            1 -> {
                with(target as MusicServiceLocalFile) {
                    progressState.value = true
                }
            }

            else -> {
                (target as VideoService).stateData.setValue(PlaybackStates.ERROR)
            }
        }
    }
}

package app.playback

/** States the player services publish to their observers. */
enum class PlaybackStates {
    IDLE, BUFFERING, READY, PLAYING, PAUSED, ENDED, ERROR, LOADING, PREPARING
}

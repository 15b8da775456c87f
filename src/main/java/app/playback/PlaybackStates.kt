package app.playback

/** States the player services publish to their observers. */
enum class PlaybackStates {
    IDLE, BUFFERING, READY, PLAYING, PAUSED, ENDED, ERROR, LOADING, PREPARING;

    /** The names the pager's callbacks use: stopped is the idle state stopPlayback leaves. */
    companion object {
        @JvmField val playing = PLAYING
        @JvmField val stopped = IDLE
        @JvmField val completed = ENDED
    }
}

typealias PlaybackState = PlaybackStates

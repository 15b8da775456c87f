package app.playback

import androidx.lifecycle.LifecycleEventObserver
import app.deeplink.ProgressCountDownTimer

/** Progress countdown of one player service; type 0 is a MusicService, 1 a MusicServiceLocalFile. */
class ProgressTicker(@JvmField val owner: LifecycleEventObserver, millisInFuture: Long, @JvmField val type: Int) :
    ProgressCountDownTimer(millisInFuture)

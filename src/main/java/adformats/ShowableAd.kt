package adformats

import android.view.ViewGroup
import ads.callbacks.SequenceFinishedReference

/** A full-screen native ad shown over a container (the on-start ad); the sequence ends on close. */
interface ShowableAd {
    fun isLoaded(): Boolean

    fun isVisible(): Boolean

    fun show(adContainerView: ViewGroup?, adSequenceFinished: SequenceFinishedReference)
}

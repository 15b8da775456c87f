/*
 * Callback that clears the receiver's state, then posts the finished flag.
 */
package app.ringtone.ui

class RingtonesFinishedReference(private val receiver: LoadingViewModel) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        receiver.state.value = false
        receiver.ringtonesFinished.postValue(p1)
    }
}

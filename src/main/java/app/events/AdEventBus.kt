package app.events

import androidx.lifecycle.MutableLiveData

/**
 * App-wide ad events: screens post what happened (screen shown, page selected, rewarded or
 * interstitial requested), and ad placements and footers observe the latest one. The senders'
 * names for the stream all denote the one stream.
 */
object AdEventBus {
    @JvmField val events = MutableLiveData<Any>()
    @JvmField val adEvents = events
    @JvmField val interstitialEvent = events
    @JvmField val userInteractionState = events
    @JvmField val pageEvent = events
    @JvmField val currentState = events
    @JvmField val state = events

    @JvmField val navigation = MutableLiveData<Any>()

    @JvmField var adClicked = false
    @JvmField var purchaseClicked = false
    @JvmField var fadeInPending = false

    @JvmStatic
    fun setEvent(event: Any) {
        events.postValue(event)
    }

    @JvmStatic
    fun logEvent(event: Any) {
        events.postValue(event)
    }
}

package app.events

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.concurrent.atomic.AtomicReference

/**
 * App-wide events and flags. The companion holds the process-wide streams that any class posts
 * to; an instance is the activity-scoped shared view model that screens get with
 * activityViewModels() and use for navigation, dialog and UI events of that activity.
 */
class AppEventBus : ViewModel() {
    val uiEvents = MutableLiveData<Any>()
    // Events: a view that starts observing later (home or Search built again) doesn't take an earlier one.
    val homeNavigationEvent: MutableLiveData<Any> = EventLiveData()
    val dialogEvents = MutableLiveData<Any>()
    val rwiVideoDialogEvent = MutableLiveData<Any>()
    val noInternetEvent = MutableLiveData<Any>()
    val changed = MutableLiveData<Any>()
    val premiumState = MutableLiveData<Any>()
    val isAdsEnabled = MutableStateFlow(true)

    /** The app-wide event stream, reached through the shared view model. */
    val events: MutableLiveData<Any> get() = Companion.events

    companion object {
        /** General app events (reload requests, bottom offers, cache state). */
        // Events, not states: an activity that starts observing later (a later start in this process) doesn't get them.
        @JvmField val events: MutableLiveData<Any> = EventLiveData()
        @JvmField val instance = events
        @JvmField val navEvents: MutableLiveData<Any> = EventLiveData()

        /** Requests to open the global in-app offer, under the names its senders use. */
        @JvmField val activateGlobalInappOffer: MutableLiveData<Any> = EventLiveData()
        @JvmField val inappOfferEvent = activateGlobalInappOffer
        @JvmField val inAppOffers = activateGlobalInappOffer

        /** Menu and header requests that the home screen takes (FragmentCallbackBridge kind 0): events, not replayed to a later home view. */
        @JvmField val state: MutableLiveData<Any> = EventLiveData()
        @JvmField val headerClicked = state
        @JvmField val offerClosed = MutableLiveData<Boolean>()
        @JvmField val offerFlowFinished: MutableLiveData<Boolean> = EventLiveData()
        @JvmField val introRequested = MutableLiveData<Boolean>()
        @JvmField val creditsAction = state
        @JvmField val closeFavorites = MutableLiveData<Boolean>()
        @JvmField val splashFinished = MutableLiveData<Boolean>()
        @JvmField val splashRevealed: MutableLiveData<Boolean> = EventLiveData()
        @JvmField val startAdShown: MutableLiveData<Boolean> = EventLiveData()
        @JvmField val adsInitialized = MutableLiveData<Boolean>()
        @JvmField val screenChangeInterstitialShown = MutableLiveData<Boolean>()
        @JvmField val playerIdleEvent = MutableLiveData<Boolean>()
        @JvmField val entryEvents = MutableLiveData<Any>()
        @JvmField val snackbarMessage: MutableLiveData<String> = EventLiveData()
        @JvmField val refreshEvent = MutableSharedFlow<Any>(extraBufferCapacity = 1)
        @JvmField val premium = MutableLiveData<Any>()
        @JvmField val premiumStateChanged = premium
        @JvmField val refresh = MutableLiveData<Any>()
        @JvmField val reload = MutableLiveData<Any>()

        /** A home navigation event waiting for the home screen to take it. */
        @JvmField val pending = AtomicReference<Any?>()
    }
}

/** An event stream: an observer gets the values set after it began to observe, not one left from before. */
class EventLiveData<T> : MutableLiveData<T>() {
    private var sets = 0

    override fun setValue(value: T?) {
        sets++
        super.setValue(value)
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        var seen = sets
        super.observe(owner) { value -> if (seen != sets) { seen = sets; observer.onChanged(value) } }
    }
}

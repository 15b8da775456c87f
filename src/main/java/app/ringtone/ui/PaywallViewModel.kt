package app.ringtone.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.b1_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.f0_2

import app.analytics.AnalyticsTracker
import app.analytics.ParameterObject
import app.ads3.CollapsableLocation
import callbacks.HeaderFooterListener
import app.analytics.AnalyticsTracker as AppEventsHelper
import com.landetor.core.inapp.IapPlacement
import app.events.AppEventBus
import app.events.AdEventBus
import ui.events.ActivateGlobalInappOfferEvent

/**
 * appEventsHelper must be assigned before onHomeClicked runs.
 */
class PaywallViewModel : ViewModel(), HeaderFooterListener {
    lateinit var appEventsHelper: AnalyticsTracker
    lateinit var statusSource: LiveData<*>
    val premiumStatus: MutableLiveData<Boolean> = MutableLiveData(false)
    val homeClickedEvent: f0_2<Boolean> = f0_2(1)
    val placementState: MutableLiveData<CollapsableLocation> = MutableLiveData(CollapsableLocation.notDefined)
    /**
     * The same object as placementState, not a copy.
     */
    val placementStateLive: MutableLiveData<CollapsableLocation> = placementState
    /**
     * Both visibility streams derive from AdEventBus.currentState. The footer uses CONSUMER; the
     * screen uses PREDICATE, which is true on the main screens.
     */
    val footerVisibility: f0_2<Any> =
        b1_2.a(AdEventBus.currentState, FilterLambda.CONSUMER)
    val screenVisibility: f0_2<Any> =
        b1_2.a(AdEventBus.currentState, FilterLambda.PREDICATE)
    override fun getFooterVisibilityLive(): f0_2<Any> { return footerVisibility }
    override fun onFooterClicked() {
        AppEventBus.activateGlobalInappOffer.postValue(
            ActivateGlobalInappOfferEvent(IapPlacement.FOOTER)) }
    override fun onHeaderClicked() {
        AppEventBus.headerClicked.postValue(true) }
    override fun onHomeClicked() {
        // The analytics event is logged before listeners receive the click.
        appEventsHelper.logEvent2(
            listOf(AppEventsHelper.AnalyticsType.Firebase),
            false,
            "ui_app_flow",
            ParameterObject("btn", "home"))
        homeClickedEvent.postValue(true) }}

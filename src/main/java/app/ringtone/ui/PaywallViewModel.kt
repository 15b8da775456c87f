/*
 * Backs the header, footer and home buttons of the main screens. Taps become analytics events and
 * posts to the app-wide buses, and the visibility streams are derived from AdEventBus.currentState
 * through FilterLambda. initHelpers must run before onHomeClicked, trackInAppClickIfNecessary or
 * any premium-state read, because the tracker and the purchases source are lateinit and are set
 * only there. The extra getters and overrides are second names for the same few fields, so
 * observers under either name see one stream.
 */
package app.ringtone.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.LiveData
import androidx.lifecycle.f0_2

import app.analytics.AnalyticsTracker
import app.analytics.ParameterObject
import app.ads3.CollapsableLocation
import callbacks.HeaderFooterListener
import app.footer.FooterViewModel
import app.analytics.AnalyticsTracker as AppEventsHelper
import com.landetor.core.inapp.IapPlacement
import app.events.AppEventBus
import app.events.AdEventBus
import app.iap.BillingManager
import com.landetor.core.communication.InterFragmentCommunicationModel.InAppScreenLocation
import ui.events.ActivateGlobalInappOffer as ActivateGlobalInappOfferEvent

class PaywallViewModel : ViewModel(), HeaderFooterListener, FooterViewModel {
    lateinit var appEventsHelper: AnalyticsTracker
    lateinit var statusSource: LiveData<*>
    val premiumStatus: MutableLiveData<Boolean> = MutableLiveData(false)
    val homeClickedEvent: f0_2<Boolean> = f0_2(1)
    val placementState: MutableLiveData<CollapsableLocation> = MutableLiveData(CollapsableLocation.notDefined)
    /**
     * This is the same object as placementState, not a copy, so a value set through either name
     * reaches the observers of both.
     */
    val placementStateLive: MutableLiveData<CollapsableLocation> = placementState
    /**
     * FilterLambda.CONSUMER ignores its input, so every bus value maps to the same v4.LoadingState
     * object.
     */
    val footerVisibility: LiveData<Any> =
        AdEventBus.currentState.map(FilterLambda.CONSUMER)
    /**
     * True exactly when the latest bus value is a ScreenResumedEvent, which the screens post on
     * resume; any other value maps to false.
     */
    val screenVisibility: LiveData<Any> =
        AdEventBus.currentState.map(FilterLambda.PREDICATE)
    override fun getFooterVisibilityLive(): LiveData<Any> { return footerVisibility }
    override fun onFooterClicked() {
        AppEventBus.activateGlobalInappOffer.postValue(
            ActivateGlobalInappOfferEvent(IapPlacement.FOOTER)) }
    override fun onHeaderClicked() {
        AppEventBus.headerClicked.postValue(true) }
    override fun onHomeClicked() {
        appEventsHelper.logEvent2(
            listOf(AppEventsHelper.AnalyticsType.Firebase),
            false,
            "ui_app_flow",
            ParameterObject("btn", "home"))
        homeClickedEvent.postValue(true) }

    // The names Home, its layout and the footer read these under; initHelpers runs in Home's setupViewModel.
    @JvmField val footerVisibilityLive: LiveData<Any> = footerVisibility
    @JvmField val headerVisibilityLive: LiveData<Any> = screenVisibility
    val homeClickLive: f0_2<Boolean> get() = homeClickedEvent
    val bottomAdsLive: MutableLiveData<CollapsableLocation> get() = placementStateLive
    /** Whether the user owns a purchase (the billing manager's purchases); the footer hides its go-pro item then. */
    val isUserPremium: LiveData<*> get() = statusSource
    override fun getPremiumState(): LiveData<*> = statusSource
    override fun onHomeClick() = onHomeClicked()
    override fun onGoProClick() = onFooterClicked()
    override fun onScClick() = onHeaderClicked()

    /**
     * Sets both lateinit fields. Logging a tap, or reading isUserPremium or getPremiumState,
     * before this call throws UninitializedPropertyAccessException.
     */
    fun initHelpers(inappHelper: BillingManager, appEventsHelper: AnalyticsTracker) {
        this.appEventsHelper = appEventsHelper
        statusSource = inappHelper.purchasesFlow
    }

    /** Logs the tap on a go-pro entry (the footer's go-pro item) as onHomeClicked logs home. */
    fun trackInAppClickIfNecessary(location: InAppScreenLocation) {
        // The button value is the enum constant's name in lower case, so renaming an
        // InAppScreenLocation constant changes the logged value.
        appEventsHelper.logEvent2(
            listOf(AppEventsHelper.AnalyticsType.Firebase),
            false,
            "ui_app_flow",
            ParameterObject("btn", location.name.lowercase()))
    }
}

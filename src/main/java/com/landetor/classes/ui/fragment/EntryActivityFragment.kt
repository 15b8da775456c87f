/*
 * Runs the entry (loading) screen. On view creation it binds the view model, the billing results
 * and the event LiveData to numbered EntryObserver instances, hides the continue button and the
 * offer panel, and starts loadEntry through startLoading. setupOnStartOffers runs once and ends in
 * one of three outcomes: a consent notice, a ForceUpdateEvent, or an on-start special offer built
 * from remote config; when none of these applies it launches revealSplash. The continue button and
 * a closed offer both go through onContinueClicked, which either finishes onboarding or posts an
 * intro request. First-run analytics steps are logged only while the app entry number is 1.
 */
package com.landetor.classes.ui.fragment

import app.events.AppEventBus
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.entry.EntryAnimatorListener
import app.entry.loadEntry
import app.entry.EntryObserver
import app.entry.ModuleType
import app.entry.showSplash
import app.entry.revealSplash
import ui.events.ForceUpdateEvent
import app.offers.OffersViewModel
import com.animalsounds.natureringtoneapp.BuildConfig
import com.animalsounds.natureringtoneapp.R
import app.analytics.AnalyticsTracker.AnalyticsType
import com.landetor.core.firebase.json.dataclasses.v3.identifierType
import com.landetor.core.inapp.IapPlacement
import dagger.hilt.EntryPoints
import app.analytics.AnalyticsTracker
import app.analytics.ParameterObject
import app.analytics.ScreenName
import app.fragment.ActivityBindingFragment
import app.config.RemoteConfigStore
import kotlinx.coroutines.launch
import app.iap.BillingManager
import offers.OfferState as LoadingState
import offers.SpecialOfferController
import app.ui.binding.SplashScreenBinding
import app.di.factory.AppDependencies
import ads.callbacks.AppAdsLifecycleManager
import livedata.AdManager as StatusLiveData
import app.ui.views.ViewBindingAdapter
import app.ui.hilt.SpecialOfferClickListener
import app.deeplink.MediaUtils

class EntryActivityFragment :
    ActivityBindingFragment<SplashScreenBinding, androidx.lifecycle.ViewModel>(R.layout.fragment_entry_activity) {

    /**
     * Every lateinit field here is assigned in setupFragment, so that method must run before
     * onViewCreated or any helper reads one of them; an earlier read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adsManager: AppAdsLifecycleManager
    /**
     * Checked twice: while false, setupOnStartOffers may show the offer, and continueOnboarding
     * shows a launch ad instead of posting offerFlowFinished.
     */
    var onStartOfferShown: Boolean = false
    lateinit var remoteConfigHelper: RemoteConfigStore
    /**
     * Once-only guard for setupOnStartOffers, so repeated callbacks don't rebuild the offer panel
     * or relaunch the splash coroutines.
     */
    var onStartHandled: Boolean = false

    lateinit var appEventsHelper: AnalyticsTracker

    lateinit var inappHelper: BillingManager

    lateinit var specialOfferController: SpecialOfferController
    var splashVisible = true

    /**
     * Scoped to the activity, so other fragments of the same activity share this instance and see
     * the ForceUpdateEvent posted in setupOnStartOffers.
     */
    val eventBusViewModel: AppEventBus by activityViewModels()

    override fun onResume() {
        super.onResume()
        appEventsHelper.logScreenView(ScreenName.LndPg_Loading_Scr)
    }

    lateinit var utils: MediaUtils

    /**
     * The order of steps matters: initViewModel must run before the OffersViewModel cast below,
     * and the observers are attached before startLoading launches loadEntry.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViewModel()
        // An entry number of 1L marks the first launch; every other value skips the FTUE step log.
        // The same gate guards the button, back and continue logs.
        if (MediaUtils.getAppEntryNum(requireContext()) == 1L)
            appEventsHelper.logFtueEvent(
                listOf(AnalyticsType.Firebase),
                ParameterObject("ftu_steps", "01_loading_scr_imp"),
                ParameterObject("ftu_time_spent", MediaUtils.getInstallAgeSeconds())
            )
        hideSplash()

        viewBinding.animationView.addAnimatorListener(EntryAnimatorListener(this))
        viewBinding.animationView.addAnimatorUpdateListener { }
        viewBinding.animationView.visibility = View.INVISIBLE
        // Each observer gets this fragment and a different code (0 to 4). Because all of them use
        // viewLifecycleOwner, they are removed when the view is destroyed, not when the fragment
        // is.
        StatusLiveData(requireContext()).observe(viewLifecycleOwner, EntryObserver(this, 0))
        viewBinding.progressBar.visibility = View.VISIBLE
        viewBinding.actionButton.visibility = View.INVISIBLE
        viewBinding.specialOffer.visibility = View.INVISIBLE

        (viewModel as OffersViewModel).isUserPremium.observe(
            viewLifecycleOwner,
            EntryObserver(this, 1)
        )

        inappHelper.purchaseResult.observe(
            viewLifecycleOwner,
            EntryObserver(this, 2)
        )
        inappHelper.pendingResult.observe(
            viewLifecycleOwner,
            EntryObserver(this, 3)
        )
        AppEventBus.entryEvents.observe(
            viewLifecycleOwner,
            EntryObserver(this, 4)
        )

        adsManager.adState.observe(viewLifecycleOwner) { }
        // The button shows the intro-done step on first run, then takes the same route as closing
        // the offer.
        viewBinding.actionButton.setOnClickListener {
            if (MediaUtils.getAppEntryNum(requireContext()) == 1L)
                appEventsHelper.logFtueEvent(
                    listOf(AnalyticsType.Firebase),
                    ParameterObject("ftu_steps", "05_doneintro_icon_click"),
                    ParameterObject("ftu_time_spent", MediaUtils.getInstallAgeSeconds())
                )

            onContinueClicked()
        }
        viewBinding.rootLayout.setOnClickListener { }
        // Only debug builds react to a tap on the animation, which ends the entry ad sequence at
        // once.
        viewBinding.animationView.setOnClickListener {
            if (BuildConfig.DEBUG)
                adsManager.entryAdSequenceFinished()
        }
        System.currentTimeMillis()
        startLoading()

        // Enabled from the start, so this callback takes every back press while the view exists.
        // Release builds log the first-run step and then do nothing, which keeps the user on this
        // screen. Debug builds finish every activity in the task.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (MediaUtils.getAppEntryNum(requireContext()) == 1L)
                    appEventsHelper.logFtueEvent(
                        listOf(AnalyticsType.Firebase),
                        ParameterObject("ftu_steps", "05_donnintro_back_click"),
                        ParameterObject("ftu_time_spent", MediaUtils.getInstallAgeSeconds())
                    )
                if (!BuildConfig.DEBUG) {
                    return
                } else {
                    requireActivity().finishAffinity()
                }
            }
        }
        // Registering with viewLifecycleOwner removes the callback when the view is destroyed, so
        // a recreated view registers a fresh one.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)

    }

    /**
     * Pulls the shared singletons from the Hilt entry point on the application, not through field
     * injection. Each field is assigned by type from the getter that returns it, whatever the
     * getter's name.
     */
    override fun setupFragment() {
        val appDependencies =
            EntryPoints.get(
                requireActivity().application,
                AppDependencies::class.java
            )
        adsManager = appDependencies.getPlaybackRepository()
        remoteConfigHelper = appDependencies.getAudioDatabase()
        appDependencies.getPrefsManager()
        appEventsHelper = appDependencies.getPlayerPrefs()
        inappHelper = appDependencies.getSoundRepository()
        utils = appDependencies.getSettingsRepository()
        specialOfferController = appDependencies.getSpecialOfferEventObserver()
        // Logged only after every assignment above has finished without throwing.
        appEventsHelper.logDebug("EntryPoints.get success for loading fragment")
    }

    /**
     * The checks run in a fixed order and the first match wins. A cached consent flag shows the
     * notice and stops. A retry limit above 22 (23 or more) forces an update. An enabled on-start
     * placement builds and shows the offer. Only when none of these matches does revealSplash run.
     */
    fun setupOnStartOffers() {
        if (onStartHandled) return
        onStartHandled = true

        // The notice is hidden first so that it is visible only on the consent branch.
        viewBinding.noticeLayout.visibility = View.INVISIBLE

        if (remoteConfigHelper.cachedConsentFlag()) {
            viewBinding.noticeLayout.visibility = View.VISIBLE
            return
        }

        if (remoteConfigHelper.getRetryLimit() > 22) {
            viewBinding.animationView.visibility = View.INVISIBLE
            // setValue delivers at once and must be called on the main thread, which holds here
            // because this runs on the UI.
            eventBusViewModel.uiEvents.setValue(ForceUpdateEvent)
            return
        }

        var showedOnStartPlacement = false

        if (remoteConfigHelper.getPurchaseOffersConfiguration().on_start_placement_enabled && !onStartOfferShown) {
            specialOfferController.startOffer()
            // This flag makes the method return before revealSplash is launched, so each
            // call launches either showSplash (offer path) or revealSplash,
            // never both.
            showedOnStartPlacement = true
            // Closing the shown offer (SpecialOfferClickListener 0/1) continues as a cancelled purchase does.
            AppEventBus.offerClosed.observe(viewLifecycleOwner) { if (viewBinding.specialOffer.isShown) onContinueClicked() }

            // Runs on the fragment's lifecycleScope, so it is cancelled only when the fragment is
            // destroyed, not with the view.
            lifecycleScope.launch { showSplash(this@EntryActivityFragment) }

            viewBinding.animationView.visibility = View.INVISIBLE
            // The plan and offer data are read through the panel's own remoteConfigHelper, not the
            // fragment's.
            viewBinding.specialOffer.remotePurchasePlans =
                viewBinding.specialOffer.remoteConfigHelper.getOffers()
            viewBinding.specialOffer.remotePurchaseOffers =
                viewBinding.specialOffer.remoteConfigHelper.getPurchaseOffersConfiguration()

            val remoteOffer = viewBinding.specialOffer.remotePurchaseOffers
            // Rebuilt from scratch on each run so that ids from an earlier configuration don't
            // pile up; one entry is added per configured offer, in config order.
            viewBinding.specialOffer.listOfSpecialOffersID = arrayListOf()

            remoteOffer.offers_ids.forEach {
                viewBinding.specialOffer.listOfSpecialOffersID.add(it.plan_id)
            }

            // The panel is marked active only while the controller's state is IN_PROGRESS; any
            // other state leaves the flag as it was.
            if (viewBinding.specialOffer.specialOfferController.loadingState == LoadingState.IN_PROGRESS)
                viewBinding.specialOffer.specialOfferActive = true

            viewBinding.specialOffer.onOneTimeOffer = remoteOffer.one_time_offer

            // The timer shows only for exactly three offer ids: with 3 it shows the yearly item's
            // discount percentage, and with 2 or 4 it is set to GONE.
            if (viewBinding.specialOffer.listOfSpecialOffersID.size == 3) {
                viewBinding.specialOffer.viewBinding.oneTimeOfferTimer.visibility = View.VISIBLE
                val percentageYear = viewBinding.specialOffer.createOfferItem(identifierType.yearly)
                viewBinding.specialOffer.viewBinding.oneTimeOfferTimer.showDiscountPercentage(percentageYear.percentage)
            } else
                viewBinding.specialOffer.viewBinding.oneTimeOfferTimer.visibility = View.GONE


            // Each enabled plan is bound to one of two rows. It goes to the one-time row when the
            // item is on a one-time offer and not on a special offer, and to the regular row in
            // every other case. For example, onOneTimeOffer = true with onSpecialOffer = true uses
            // the regular row. Rows for plans that are missing or disabled are left unbound.
            viewBinding.specialOffer.remotePurchasePlans.forEach {
                when (it.identifier) {
                    identifierType.monthly -> {
                        if (it.enabled) {
                            val item = viewBinding.specialOffer.createOfferItem(identifierType.monthly)
                            val onOneTime = item.onOneTimeOffer
                            val pricePerMonth = item.chargePerMonth
                            if (onOneTime && !item.onSpecialOffer) {
                                viewBinding.specialOffer.viewBinding.monthlyOfferOneTime.bindOffer(
                                    viewBinding.specialOffer.context.resources.getString(R.string.in_app_monthly),
                                    item.defaultPrice,
                                    viewBinding.specialOffer.formatDiscountedPrice(pricePerMonth),
                                    it,
                                    item.onSpecialOffer,
                                    item.onOneTimeOffer,
                                    item.currentPrice,
                                    item.percentage
                                )
                            } else {
                                viewBinding.specialOffer.viewBinding.monthlyOffer.bindOffer(
                                    viewBinding.specialOffer.context.resources.getString(R.string.in_app_monthly),
                                    item.defaultPrice,
                                    viewBinding.specialOffer.formatDiscountedPrice(pricePerMonth),
                                    it,
                                    item.onSpecialOffer,
                                    item.onOneTimeOffer,
                                    item.currentPrice,
                                    item.percentage
                                )
                            }
                            // The default check applies only to an enabled monthly plan. Because
                            // clickedOffer is overwritten, when several plans are marked default
                            // the last one in list order is the one preselected.
                            if (it.default) {
                                viewBinding.specialOffer.clickedOffer = ModuleType.MONTHLY
                                viewBinding.specialOffer.viewBinding.cancelAnytimeLabel.visibility = View.VISIBLE
                            }
                        }
                    }
                    identifierType.quarterly -> {
                        if (it.enabled) {
                            val item =
                                viewBinding.specialOffer.createOfferItem(identifierType.quarterly)

                            val onOneTime = item.onOneTimeOffer
                            val pricePerMonth = item.chargePerMonth
                            if (onOneTime && !item.onSpecialOffer) {
                                viewBinding.specialOffer.viewBinding.quarterlyOfferOneTime.bindOffer(
                                    viewBinding.specialOffer.context.resources.getString(R.string.in_app_quarterly_label),
                                    item.defaultPrice,
                                    viewBinding.specialOffer.formatDiscountedPrice(pricePerMonth),
                                    it,
                                    item.onSpecialOffer,
                                    item.onOneTimeOffer,
                                    item.currentPrice,
                                    item.percentage
                                )
                            } else {
                                viewBinding.specialOffer.viewBinding.quarterlyOffer.bindOffer(
                                    viewBinding.specialOffer.context.resources.getString(R.string.in_app_quarterly_label),
                                    item.defaultPrice,
                                    viewBinding.specialOffer.formatDiscountedPrice(pricePerMonth),
                                    it,
                                    item.onSpecialOffer,
                                    item.onOneTimeOffer,
                                    item.currentPrice,
                                    item.percentage
                                )
                            }
                        }
                        // This default check sits outside the enabled check, so a quarterly plan
                        // marked default becomes the preselected plan even when it is disabled.
                        // The yearly and durable cases below do the same.
                        if (it.default) {
                            viewBinding.specialOffer.clickedOffer = ModuleType.QUARTERLY
                            viewBinding.specialOffer.viewBinding.cancelAnytimeLabel.visibility = View.VISIBLE
                        }
                    }
                    identifierType.yearly -> {
                        if (it.enabled) {
                            val item = viewBinding.specialOffer.createOfferItem(identifierType.yearly)
                            val onOneTime = item.onOneTimeOffer
                            val pricePerMonth = item.chargePerMonth
                            if (onOneTime && !item.onSpecialOffer) {
                                viewBinding.specialOffer.viewBinding.yearlyOfferOneTime.bindOffer(
                                    viewBinding.specialOffer.context.resources.getString(R.string.in_app_yearly),
                                    item.defaultPrice,
                                    viewBinding.specialOffer.formatDiscountedPrice(pricePerMonth),
                                    it,
                                    item.onSpecialOffer,
                                    item.onOneTimeOffer,
                                    item.currentPrice,
                                    item.percentage
                                )
                            } else {
                                viewBinding.specialOffer.viewBinding.yearlyOffer.bindOffer(
                                    viewBinding.specialOffer.context.resources.getString(R.string.in_app_yearly),
                                    item.defaultPrice,
                                    viewBinding.specialOffer.formatDiscountedPrice(pricePerMonth),
                                    it,
                                    item.onSpecialOffer,
                                    item.onOneTimeOffer,
                                    item.currentPrice,
                                    item.percentage
                                )
                            }
                        }
                        if (it.default) {
                            viewBinding.specialOffer.clickedOffer = ModuleType.YEARLY
                            viewBinding.specialOffer.viewBinding.cancelAnytimeLabel.visibility = View.VISIBLE
                        }
                    }
                    // The durable plan has no per-month price, so an empty string is passed where
                    // the subscriptions pass the formatted monthly charge.
                    identifierType.durable -> {
                        if (it.enabled) {
                            val item = viewBinding.specialOffer.createOfferItem(identifierType.durable)
                            if (item.onOneTimeOffer && !item.onSpecialOffer) {
                                viewBinding.specialOffer.viewBinding.durableOfferOneTime.bindOffer(
                                    viewBinding.specialOffer.context.resources.getString(R.string.in_app_buy_full_app),
                                    item.defaultPrice,
                                    "",
                                    it,
                                    item.onSpecialOffer,
                                    item.onOneTimeOffer,
                                    item.currentPrice,
                                    item.percentage
                                )
                            } else {
                                viewBinding.specialOffer.viewBinding.durableOffer.bindOffer(
                                    viewBinding.specialOffer.context.resources.getString(R.string.in_app_buy_full_app),
                                    item.defaultPrice,
                                    "",
                                    it,
                                    item.onSpecialOffer,
                                    item.onOneTimeOffer,
                                    item.currentPrice,
                                    item.percentage
                                )
                            }
                        }
                        // Hides the cancel-anytime label that a subscription default may have
                        // shown earlier. With monthly default first and durable default later, the
                        // label ends up invisible and DURABLE is the preselected plan.
                        if (it.default) {
                            viewBinding.specialOffer.clickedOffer = ModuleType.DURABLE
                            viewBinding.specialOffer.viewBinding.cancelAnytimeLabel.visibility = View.INVISIBLE
                        }
                    }
                    else -> {}
                }
            }

            // Each of the eight rows gets its own listener code, from 3 (monthly) to 10 (durable
            // one-time). The listeners act on the panel, not on this fragment.
            viewBinding.specialOffer.viewBinding.monthlyOffer.setOnClickListener(SpecialOfferClickListener(viewBinding.specialOffer, 3))
            viewBinding.specialOffer.viewBinding.monthlyOfferOneTime.setOnClickListener(SpecialOfferClickListener(viewBinding.specialOffer, 4))
            viewBinding.specialOffer.viewBinding.quarterlyOffer.setOnClickListener(SpecialOfferClickListener(viewBinding.specialOffer, 5))
            viewBinding.specialOffer.viewBinding.quarterlyOfferOneTime.setOnClickListener(SpecialOfferClickListener(viewBinding.specialOffer, 6))
            viewBinding.specialOffer.viewBinding.yearlyOffer.setOnClickListener(SpecialOfferClickListener(viewBinding.specialOffer, 7))
            viewBinding.specialOffer.viewBinding.yearlyOfferOneTime.setOnClickListener(SpecialOfferClickListener(viewBinding.specialOffer, 8))
            viewBinding.specialOffer.viewBinding.durableOffer.setOnClickListener(SpecialOfferClickListener(viewBinding.specialOffer, 9))
            viewBinding.specialOffer.viewBinding.durableOfferOneTime.setOnClickListener(SpecialOfferClickListener(viewBinding.specialOffer, 10))

            // The panel becomes visible only after every row is bound and its listener is set.
            viewBinding.specialOffer.visibility = View.VISIBLE

            // Global state: every later billing flow that reads the default placement sees
            // ON_START from here on.
            IapPlacement.defaultPlacement = IapPlacement.ON_START
        }


        if (showedOnStartPlacement)
            return

        lifecycleScope.launch { revealSplash(this@EntryActivityFragment) }
    }

    /**
     * Refreshes the durable and non-durable price lists before leaving. After that, only one of
     * the two follows: with an on-start offer shown it posts offerFlowFinished, otherwise it asks
     * for the launch ad.
     */
    fun continueOnboarding() {
        if (MediaUtils.getAppEntryNum(requireContext()) == 1L)
            appEventsHelper.logFtueEvent(
                listOf(AnalyticsType.Firebase),
                ParameterObject("ftu_steps", "06_continue_btn_click"),
                ParameterObject("ftu_time_spent", MediaUtils.getInstallAgeSeconds())
            )
        inappHelper.checkSkuDurableListPrices()
        inappHelper.checkSkuNonDurableListPrices()
        if (onStartOfferShown) {
            // postValue is used, so the value is delivered on the main thread later, not at once.
            AppEventBus.offerFlowFinished.postValue(true)
        } else {
            adsManager.showAdOnLaunch()
        }
        hideSplash()
    }

    /**
     * The tab config decides the route: when enabled, onboarding finishes here; otherwise
     * introRequested is posted and this fragment does nothing further.
     */
    fun onContinueClicked() {

        if (remoteConfigHelper.resolveTabConfig().isEnabled) continueOnboarding()
        else AppEventBus.introRequested.postValue(true)
    }

    /**
     * Called when the view is created, at the start of loading and after continuing, always with
     * false for the root layout.
     */
    fun hideSplash() {
        ViewBindingAdapter.setVisible(viewBinding.rootLayout, false)
    }

    /**
     * The viewModels() delegate is local, so it binds to this fragment the first time setViewModel
     * reads it. setup needs inappHelper and utils, which are only set after setupFragment has run.
     */
    fun initViewModel() {
        val offersViewModel: OffersViewModel by viewModels()
        setViewModel(offersViewModel)

        offersViewModel.setup(inappHelper, utils)
    }

    /**
     * Resets the button and offer visibility, in case the method is called again later, then
     * starts the on-start ad load before launching loadEntry, so the ad load is already under way
     * when the entry sequence begins.
     */
    fun startLoading() {
        // Set before anything reads remote config during loading, so those reads ignore the cache.
        remoteConfigHelper.ignoreCache = true
        adsManager.loadOnStartAd()
        viewBinding.progressBar.visibility = View.VISIBLE
        viewBinding.actionButton.visibility = View.INVISIBLE
        viewBinding.specialOffer.visibility = View.INVISIBLE
        hideSplash()
        // loadEntry runs in the fragment's lifecycleScope and receives this fragment, so it can
        // drive the methods above.
        lifecycleScope.launch { loadEntry(this@EntryActivityFragment) }
    }

    companion object {
        const val initialValue = 0
    }
}

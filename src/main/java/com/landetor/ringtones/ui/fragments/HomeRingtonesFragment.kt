/*
 * Runs the home screen. It pulls its helpers from a Hilt entry point, builds a bottom navigation
 * menu over four navigation graphs, and fills a footer container with either a collapsable banner
 * or a bottom native ad. onViewCreated subscribes event, premium and ad streams to index-tagged
 * HomeObserver and FragmentCallbackBridge instances, starts ad loading and then lays out the
 * footer. The active graph is kept in selectedNavGraph, which survives recreation through the
 * instance state. setupFragment must run before onViewCreated, because setupViewModel and the ad
 * calls read the lateinit helpers it assigns.
 */
package com.landetor.ringtones.ui.fragments

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.animalsounds.natureringtoneapp.ringtones.R
import com.landetor.core.ads.banners.interfaces.BaseBannerAdInterface
import app.nativead2.AdLoaderNativAdLoader2 as BottomNativeAdInterface
import com.landetor.core.dynamic_features.ringtones.database.repository.RingtonesRepository
import com.landetor.core.firebase.json.dataclasses.AdsCap
import com.google.android.material.bottomnavigation.BottomNavigationView
import dagger.hilt.EntryPoints
import app.events.AdEventBus
import app.ads3.CollapsableLocation
import ads.callbacks.AppAdsLifecycleManager
import ads.callbacks.MaxImpressionsReference as OnResumeCapCallback
import app.analytics.AnalyticsTracker
import ui.events.HomeNavigationEvent.BROWSE as CategoriesSelected
import app.banner.AdDataEvent as CollapsableBannerAd
import app.fragment.ActivityBindingFragment
import app.ringtones.databinding.MainLayoutBinding
import app.di.factory.AppDependencies
import extensions.observe
import extensions.observeChanges
import ringtones.ui.callbacks.BackPressCallback
import ringtones.ui.callbacks.FooterItemClickHandler
import ringtones.ui.callbacks.FragmentCallbackBridge
import ringtones.ui.callbacks.FragmentClickListener
import ringtones.ui.callbacks.FragmentRunnable
import homescreen.HomeNavGraph
import kotlinx.coroutines.Job
import ringtones.ui.callbacks.HomeObserver
import ringtones.ui.callbacks.HomeRemoveAdsAction
import ringtones.ui.callbacks.HomeRingtonesCallback
import ringtones.ui.callbacks.HomeSearchClickAction
import ringtones.ui.callbacks.NotifPredialogUnlocker
import livedata.AdManager
import app.iap.BillingManager
import ads.callbacks.AdHandle
import app.events.AppEventBus
import navigation.setupWithNavController
import prefs.SharedPrefsManager
import app.config.RemoteConfigStore
import app.ringtone.ui.PaywallViewModel

class HomeRingtonesFragment : ActivityBindingFragment<MainLayoutBinding, PaywallViewModel>(R.layout.fragment_home) {

    /**
     * Only a reference is held. Assigning null, as onViewCreated does, drops the job without
     * cancelling it.
     */
    var pendingAction: Job? = null

    /**
     * Delegates to pendingAction, so both names read and write the same Job field.
     */
    var goOnlineTransitionJob: Job? by this::pendingAction

    lateinit var adsManager: AppAdsLifecycleManager

    lateinit var inappHelper: BillingManager

    lateinit var remoteConfigHelper: RemoteConfigStore

    lateinit var appEventsHelper: AnalyticsTracker

    lateinit var ringtonesRepository: RingtonesRepository

    lateinit var sharedPrefsHelper: SharedPrefsManager

    lateinit var notifPredialogUnlocker: NotifPredialogUnlocker

    companion object {
        const val INITIAL_INDEX = 0
    }

    /**
     * Assigns every lateinit helper that setupViewModel and onViewCreated read. If it has not run
     * first, those reads throw UninitializedPropertyAccessException.
     */
    override fun setupFragment() {
        val deps = EntryPoints.get(requireActivity().application, AppDependencies::class.java)
        inappHelper = deps.inAppHelper()
        adsManager = deps.adsManager()
        remoteConfigHelper = deps.remoteConfigHelper()
        deps.settingsHelper()
        appEventsHelper = deps.appEventsHelper()
        sharedPrefsHelper = deps.preferencesHelper()
        notifPredialogUnlocker = NotifPredialogUnlocker(sharedPrefsHelper)
        ringtonesRepository = deps.ringtonesRepository()
    }

    /**
     * Starts false, so the Go Pro entries stay visible until this is set and updateGoProVisibility
     * is called again.
     */
    var isPremium: Boolean = false
    var bannerHidden = false
    /**
     * Checked against the remote config's collapsableFirst set in updateBottomAd. While it stays
     * notDefined, the banner is preferred only if that set contains notDefined.
     */
    var currentAdPlacement = CollapsableLocation.notDefined

    /**
     * Reads bottomNavView, so it can only be called after onViewCreated has created that view.
     */
    fun updateGoProVisibility() {
        // Update navigation bar item
        bottomNavView.menu.findItem(R.id.go_pro_nav_graph).isVisible = !isPremium
        
        // Update footer Go Pro button
        viewBinding.footerNavigation.goProLayout.visibility = if (!isPremium) View.VISIBLE else View.GONE
    }

    /**
     * This order is passed unchanged to setupWithNavController in setupNavGraphs.
     */
    val navGraphIds = listOf(
            R.xml.categories_nav_graph,
            R.xml.favorites_nav_graph,
            R.xml.search_nav_graph,
            R.xml.go_pro_nav_graph
    )

    val lastActiveGraphKey = "lastActiveGraphKey"

    var selectedNavGraph: HomeNavGraph? = null

    lateinit var bottomNavView: BottomNavigationView

    /**
     * When no graph was chosen, null is stored, and the restore in onActivityCreated then reopens
     * nothing.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable(lastActiveGraphKey, selectedNavGraph)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        setupViewModel()
        // Built in code on every view creation rather than inflated from the layout, so its
        // checked item starts fresh. selectedNavGraph carries the choice across recreation.
        bottomNavView = BottomNavigationView(requireActivity())
        bottomNavView.inflateMenu(R.menu.bottom_navigation_items)

        pendingAction = null

        AdManager(requireContext()).observe(viewLifecycleOwner, HomeObserver(this, 1))

        viewLifecycleOwner.observe(AppEventBus.state, FragmentCallbackBridge(this, 0))
        viewLifecycleOwner.observe(appViewModel.homeNavigationEvent, FragmentCallbackBridge(this, 0))

        viewLifecycleOwner.observe(app.ringtones.bus.RingtonesEventBus.moreOptions, FragmentCallbackBridge(this, 2))

        viewLifecycleOwner.observe(appViewModel.changed, HomeObserver(this, 12))

        viewLifecycleOwner.observe(viewModel.footerVisibilityLive, HomeObserver(this, 13))

        viewLifecycleOwner.observe(AppEventBus.premium, HomeObserver(this, 14))

        viewLifecycleOwner.observe(AppEventBus.refresh, HomeObserver(this, 15))

        viewLifecycleOwner.observe(AppEventBus.reload, HomeObserver(this, 16))

        viewLifecycleOwner.observe(viewModel.homeClickLive, HomeObserver(this, 17))

        viewLifecycleOwner.observeChanges(viewModel.bottomAdsLive, FragmentCallbackBridge(this, 1))

        viewLifecycleOwner.observe(appViewModel.premiumState, HomeObserver(this, 7))

        viewLifecycleOwner.observeChanges(viewModel.isUserPremium, HomeObserver(this, 8))

        viewLifecycleOwner.observe(adsManager.bannerLive, HomeObserver(this, 9))

        viewLifecycleOwner.observe(adsManager.nativeLive, HomeObserver(this, 10))

        viewLifecycleOwner.observe(AdEventBus.state, HomeObserver(this, 11))

        // Ads are requested before the first updateBottomAd. That call may find nothing loaded
        // yet, and it then clears the footer.
        adsManager.loadBanners()
        adsManager.loadBottomAd()
        adsManager.adsCap = AdsCap(AdsCap.AdCapType.ON_RESUME, OnResumeCapCallback(adsManager), adsManager.sharedPrefsManager)
        updateBottomAd()

        // Without saved state the graphs are set up here. Otherwise onActivityCreated sets them up
        // after restoring the selection, so each view creation takes exactly one of the two paths.
        if (savedInstanceState == null) {
            setupNavGraphs()
        }

        // Bound to viewLifecycleOwner, so the callback is removed when this view is destroyed and
        // does not pile up across recreations.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressCallback(1))

        viewBinding.actionButton.setOnClickListener(FragmentClickListener(this, 1))

        updateGoProVisibility()
    }

    /**
     * This runs after onViewCreated, which has set up a view built without saved state. With saved
     * state, selectedNavGraph has to be restored before setupNavGraphs, because that method's final
     * when reads it to reopen Favorites or Search.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        savedInstanceState?.let {
            selectedNavGraph = it.getSerializable(lastActiveGraphKey) as HomeNavGraph?
            setupNavGraphs()
        }
    }

    /**
     * Activity-scoped, so the activity and any fragment asking for the same type share this
     * instance. It is created lazily, on its first access in onViewCreated.
     */
    val appViewModel by activityViewModels<AppEventBus>()

    /**
     * Records the choice before switching, so a state save taken afterwards keeps Favorites.
     * findItem can return null, hence the safe call when checking the item.
     */
    fun openFavorites() {
        selectedNavGraph = HomeNavGraph.FavoritesNavGraph as HomeNavGraph
        bottomNavView.menu.performIdentifierAction(R.id.favorites_fragments_nav_graph, 0)
        val menuItem = bottomNavView.menu.findItem(R.id.favorites_fragments_nav_graph)
        menuItem?.isChecked = true
    }

    fun openCategories() {
        selectedNavGraph = HomeNavGraph.CategoriesNavGraph as HomeNavGraph
        bottomNavView.menu.performIdentifierAction(R.id.categories_nav_graph, 0)
        val menuItem = bottomNavView.menu.findItem(R.id.categories_nav_graph)
        menuItem?.isChecked = true
    }

    /**
     * Posts the browse event and switches to Categories. It then queues FragmentRunnable with zero
     * delay, so that runnable runs on a later pass of the calling thread's looper, after the
     * current work, instead of inline.
     */
    fun openCategoriesDelayed() {
        appViewModel.homeNavigationEvent.postValue(CategoriesSelected)
        bottomNavView.menu.performIdentifierAction(R.id.categories_nav_graph, 0)
        val menuItem = bottomNavView.menu.findItem(R.id.categories_nav_graph)
        menuItem?.isChecked = true
        Handler().postDelayed(FragmentRunnable(0, this), 0)
    }

    fun openSearch() {
        selectedNavGraph = HomeNavGraph.SearchNavGraph as HomeNavGraph
        bottomNavView.menu.performIdentifierAction(R.id.search_nav_graph, 0)
        val menuItem = bottomNavView.menu.findItem(R.id.search_nav_graph)
        menuItem?.isChecked = true
    }

    /**
     * The viewModels delegate is fragment-scoped and lazy. Assigning it to viewModel forces
     * creation, after which the helpers from setupFragment are handed in and the binding receives
     * the instance.
     */
    fun setupViewModel() {
        val homeViewModel: PaywallViewModel by viewModels()
        viewModel = homeViewModel
        viewModel.initHelpers(inappHelper, appEventsHelper)
        viewBinding.viewModel = viewModel
    }

    /**
     * Any exception from removeAllViews is swallowed, so callers go on or return as though the
     * container had been emptied.
     */
    private fun ViewGroup.safeRemoveAllViews() {
        try {
            removeAllViews()
        } catch (e: Exception) {
        }
    }

    /**
     * The logo is collapsed to zero width first and scaled back to 1 only when a native ad is
     * placed. Every other path leaves it hidden.
     */
    fun updateBottomAd() {
        viewBinding.logoImage.scaleX = 0f

        // Check if Banner ads are enabled - if not, hide banner
        if (!remoteConfigHelper.resolveBannerConfig().isEnabled) {
            viewBinding.footerLayout.safeRemoveAllViews()
            return
        }

        // Check if banner is hidden
        if (bannerHidden) {
            viewBinding.footerLayout.safeRemoveAllViews()
            return
        }

        // First collapsable banner, if any
        val bannerAd: BaseBannerAdInterface? = adsManager.bannerAdManager.banners
            .firstOrNull { it is CollapsableBannerAd }

        val bannerView = bannerAd?.getBannerView()
        // Only the first native ad of the bottom type is checked. If that one is not loaded,
        // nativeAd is null even when a later one is.
        val nativeAd = adsManager.nativeAdManager.ads
            .filter { it is BottomNativeAdInterface }
            .map { it as BottomNativeAdInterface }
            .firstOrNull()?.takeIf { it.isAdLoaded() }

        val config = remoteConfigHelper.resolveBannerConfig()
        // Example: if the placement is in collapsableFirst and no banner view exists yet, the
        // footer is cleared even though a native ad may be loaded. Outside that set, a ready
        // banner is never placed, and the footer shows the native ad or nothing.
        val isCollapsableFirst = currentAdPlacement in config.collapsableFirst

        when {
            // Case 1: Collapsable is primary
            isCollapsableFirst -> {
                bannerView?.let {
                    // If banner already attached to footer, do nothing
                    if (it.parent != viewBinding.footerLayout) {
                        // A view can have only one parent, so the banner is detached from its old
                        // container before being added. A null parent makes the cast throw, and
                        // the empty catch absorbs that.
                        try {
                            (it.parent as ViewGroup).removeView(it)
                        } catch (e: Exception) {
                        }
                        viewBinding.footerLayout.safeRemoveAllViews()
                        viewBinding.footerLayout.addView(it)
                    }
                } ?: run {
                    // Banner not ready yet -> clear footer
                    viewBinding.footerLayout.safeRemoveAllViews()
                }
            }

            // Case 2: Native ad is ready
            nativeAd != null -> {
                val nativeView = nativeAd.nativeAdView
                // The native view gets the same detach-then-add treatment. A null view or a
                // missing parent throws here and is swallowed.
                try {
                    (nativeView!!.parent as ViewGroup).removeView(nativeView)
                } catch (e: Exception) {
                }
                viewBinding.footerLayout.safeRemoveAllViews()
                viewBinding.logoImage.scaleX = 1f
                viewBinding.footerLayout.addView(nativeView)
            }

            // Case 3: Nothing ready yet -> clear to avoid stale native
            else -> {
                viewBinding.footerLayout.safeRemoveAllViews()
            }
        }
    }

    fun setupNavGraphs() {
        val selectedNavController = bottomNavView.setupWithNavController(
                navGraphIds = navGraphIds,
                fragmentManager = childFragmentManager,
                intent = requireActivity().intent,
                functionForExternalReClickDetection = HomeSearchClickAction(this),
                functionForItemClickInFooter = FooterItemClickHandler(this),
                functionForRemoveAdsInvoke = HomeRemoveAdsAction(this)
        )
        // The returned holder is observed for this view's lifetime only.
        selectedNavController.observe(viewLifecycleOwner, HomeObserver(this, 0))

        // Restore the graph that was active before recreation
        when (selectedNavGraph) {
            HomeNavGraph.FavoritesNavGraph -> {
                openFavorites()
            }
            HomeNavGraph.SearchNavGraph -> {
                openSearch()
            }
            else -> {
            }
        }
    }
}

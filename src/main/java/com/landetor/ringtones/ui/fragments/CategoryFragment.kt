/*
 * Shows the ringtone categories as a vertical RecyclerView of home rows and keeps that list in
 * step with the view model, the ad state and app-wide refresh events. The lateinit fields are
 * assigned only in setupFragment, so it must run before onStart or onViewCreated reads them.
 * onViewCreated calls setupRecyclerView first to create the view model and adapter, then
 * subscribes to streams that either rebuild the rows through homeRows or just redraw them.
 * homeRows puts featured rows built by CategoryListCoroutine first, then categories mixed with
 * list ads, and then one footer row.
 */
package com.landetor.ringtones.ui.fragments

import android.os.Bundle
import android.view.View
import ringtones.ui.callbacks.BackPressCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.landing.LandingPageAdapter
import events.ScreenResumedEvent
import app.events.AdEventBus
import ads.callbacks.AppAdsLifecycleManager
import app.analytics.AnalyticsTracker
import app.analytics.ParameterObject
import app.analytics.ScreenName
import app.fragment.ActivityBindingFragment
import app.iap.BillingManager
import app.ringtone.listeners.CategoryViewModel
import com.animalsounds.natureringtoneapp.ringtones.R
import com.landetor.classes.ui.customview.PopUpMenu
import com.landetor.classes.ui.customview.PopUpMenuType
import com.landetor.core.ads.interstitial.InterstitialHelper.InterstitialAdPlacement
import com.landetor.core.ads.nativeads.interfaces.NativeAdPlacement
import com.landetor.core.dynamic_features.ringtones.database.repository.RingtonesRepository
import com.landetor.core.dynamic_features.ringtones.ui.data.CategoryRTItem
import app.analytics.AnalyticsTracker.AnalyticsType
import app.config.RemoteConfigStore
import app.deeplink.AppUtils
import app.deeplink.SpacingItemDecoration
import dagger.hilt.EntryPoints
import app.ringtones.databinding.FragmentCategoriesBinding
import app.di.factory.AppDependencies
import app.events.AppEventBus
import extensions.collectWithLifecycle
import extensions.observeWithLifecycle
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlin.jvm.internal.Ref
import ringtones.ui.callbacks.CategoryListCoroutine
import rowitems.HorizontalRowDataItem
import ringtones.ui.callbacks.CategoryToRingtonesAction
import permissions.PermissionsManager
import app.ringtone.ui.CategoriesViewModel

class CategoryFragment : ActivityBindingFragment<androidx.databinding.ViewDataBinding, androidx.lifecycle.ViewModel>(R.layout.fragment_categories) {
    /**
     * Each lateinit field is set in setupFragment or setupRecyclerView, and reading one before
     * that throws UninitializedPropertyAccessException.
     */
    lateinit var adsManager: AppAdsLifecycleManager
    lateinit var appEventsHelper: AnalyticsTracker
    lateinit var linearLayoutManager: LinearLayoutManager
    lateinit var remoteConfigHelper: RemoteConfigStore
    lateinit var viewAdapter: LandingPageAdapter
    /**
     * Set true once onViewCreated has built the list, and false again on each onPause.
     */
    var isViewReady: Boolean = false
    lateinit var ringtonesRepository: RingtonesRepository
    lateinit var inAppHelper: BillingManager
    /**
     * Replaced with a copy of the items on each homeRows call, before CategoryListCoroutine, which
     * is handed this fragment, runs.
     */
    var categories: MutableList<Any> = mutableListOf()
    lateinit var permissionsManager: PermissionsManager

    companion object {
        private const val defaultFirstIndex = 0
    }

    override fun onPause() {
        super.onPause()
        isViewReady = false
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, announcing the resume on AdEventBus and logging
        // the screen view each time.
        AdEventBus.events.postValue(ScreenResumedEvent)
        appEventsHelper.logScreenView(ScreenName.Ringtones_Categories_Scr)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back to this screen requests the list and box natives,
        // banner, rewarded, screen-change interstitial, rewarded interstitial and app-open ads
        // again.
        adsManager.loadNativeAd(NativeAdPlacement.cat_list)
        adsManager.loadBoxNativeAd(NativeAdPlacement.box_cat_view)
        adsManager.loadBannerAd()
        adsManager.loadRewardedAd()
        adsManager.interstitialHelper.loadInterstitial(InterstitialAdPlacement.ON_SCREEN_CHANGE)
        adsManager.loadRewardedInterstitialAd()
        adsManager.loadAppOpenAd()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must come first: it creates viewModel and viewAdapter, which every subscription below
        // uses.
        setupRecyclerView()
        isViewReady = true
        // The first-use step is logged only when the entry count is exactly 1, along with the
        // install age in seconds.
        if (AppUtils.getAppEntryNum(requireContext()) == 1L) {
            appEventsHelper.logFtueEvent(
                listOf(AnalyticsType.Firebase),
                ParameterObject("ftu_steps", "09_1_categories"),
                ParameterObject("ftu_time_spent", AppUtils.getInstallAgeSeconds())
            )
        }
        permissionsManager.checkNotificationPermission(getHostActivity())
        // Sets a shared default, so popup menus opened after this use the list-fragment type until
        // something else changes it.
        PopUpMenu.defaultMenuType = PopUpMenuType.FRAGMENT_LIST
        // New natives change where homeRows places ads, so this rebuilds the rows from the current
        // categories instead of only redrawing them.
        collectWithLifecycle(viewLifecycleOwner, adsManager.nativeAdUpdates) {
            viewAdapter.notifyDataSetChanged()
            (viewModel as CategoriesViewModel).getCategoryItems().value?.let { viewAdapter.submitList(homeRows(it)) }
        }
        // Tied to the view's lifecycle, so an unfinished load is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            (viewModel as CategoriesViewModel).loadCategories(view.context)
        }
        // This subscription and the ad-status and refresh ones below only redraw the existing rows
        // and do not rebuild the list.
        collectWithLifecycle(viewLifecycleOwner, (viewModel as CategoriesViewModel).categoriesFlow) {
            viewAdapter.notifyDataSetChanged()
        }
        // Each new category list becomes a full set of home rows that replaces the adapter's
        // contents.
        observeWithLifecycle(viewLifecycleOwner, (viewModel as CategoriesViewModel).getCategoryItems()) {
            viewAdapter.submitList(homeRows(it))
        }
        collectWithLifecycle(viewLifecycleOwner, adsManager.adStatusUpdates) {
            viewAdapter.notifyDataSetChanged()
        }
        collectWithLifecycle(viewLifecycleOwner, AppEventBus.refreshEvent) {
            viewAdapter.notifyDataSetChanged()
        }
        collectWithLifecycle(viewLifecycleOwner, (viewModel as CategoriesViewModel).categoryClicks) {
            onCategoryClick(it)
        }
        // The categories are the home screen's root: back here asks to quit (BackPressCallback kind 1).
        val backPressedCallback = BackPressCallback(1)
        // Registering with viewLifecycleOwner removes the callback when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
    }

    override fun setupFragment() {
        // Dependencies come from the Hilt entry point on the application rather than from field
        // injection.
        val dependencies = EntryPoints.get(requireActivity().application, AppDependencies::class.java)
        dependencies.settingsHelper()
        adsManager = dependencies.adsManager()
        appEventsHelper = dependencies.appEventsHelper()
        remoteConfigHelper = dependencies.remoteConfigHelper()
        ringtonesRepository = dependencies.ringtonesRepository()
        inAppHelper = dependencies.inAppHelper()
        dependencies.preferencesHelper()
        permissionsManager = dependencies.permissionsManager()
    }

    private fun setupRecyclerView() {
        // viewModels() scopes the instance to this fragment, but initialize still runs each time
        // the view is created.
        val categoriesViewModel: CategoriesViewModel by viewModels()
        categoriesViewModel.initialize(ringtonesRepository, inAppHelper, requireContext().applicationContext)
        viewModel = categoriesViewModel
        (binding as FragmentCategoriesBinding).viewModel = viewModel as CategoriesViewModel

        // The same view model goes in as CategoryViewModel, so CategoriesViewModel must implement
        // it or this cast throws.
        viewAdapter = LandingPageAdapter(
            requireActivity(),
            viewModel as CategoryViewModel,
            adsManager,
            remoteConfigHelper
        )
        // Scroll state is restored only once the adapter has items, so a saved position isn't used
        // up while categories are still empty.
        viewAdapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        val recyclerView = (binding as FragmentCategoriesBinding).includedList.recyclerView
        recyclerView.adapter = viewAdapter
        recyclerView.layoutManager = linearLayoutManager
        (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // The spacing dimension comes from the base app's R, not this module's.
        val verticalOffset =
            resources.getDimensionPixelSize(com.animalsounds.natureringtoneapp.R.dimen.vertical_offset)
        (binding as FragmentCategoriesBinding).includedList.recyclerView
            .addItemDecoration(SpacingItemDecoration(verticalOffset))
        linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
    }

    /** The featured row that CategoryListCoroutine makes of the categories, over them and the loaded list natives, and the offer row last. */
    fun homeRows(items: List<CategoryRTItem>): List<Any> {
        // Stored before the coroutine runs so that the fragment holds the current items while the
        // featured rows are built.
        categories = items.toMutableList()
        // A mutable holder that starts empty, so CategoryListCoroutine can fill in the featured
        // rows that this method then reads.
        val featured = Ref.ObjectRef<MutableList<HorizontalRowDataItem>>().apply { element = mutableListOf() }
        // runBlocking holds the caller until run() returns, so the featured rows are complete
        // before the list is assembled.
        runBlocking { CategoryListCoroutine(this@CategoryFragment, featured).run() }
        // For three categories: the featured rows, then rowsWithListAds' mix of those three and
        // any loaded natives, then one ListFooterItem.
        return featured.element + adsManager.rowsWithListAds(items) + rowitems.ListFooterItem
    }

    /**
     * Logs a first-use category choice when the entry count is 1, then navigates to that
     * category's ringtones with its id, name and image URL.
     */
    fun onCategoryClick(categoryItem: CategoryRTItem) {
        // Any exception here, including one thrown by navigate, is caught and dropped, so a failed
        // click leaves the screen as it was.
        try {
            if (AppUtils.getAppEntryNum(requireContext()) == 1L) {
                appEventsHelper.logFtueEvent(
                    listOf(AnalyticsType.Firebase),
                    ParameterObject("ftu_steps", "10_ftu_category_chosen"),
                    ParameterObject("category_id", categoryItem.id),
                    ParameterObject("ftu_time_spent", AppUtils.getInstallAgeSeconds())
                )
            }
            findNavController().navigate(
                CategoryToRingtonesAction(categoryItem.id, categoryItem.name, categoryItem.image_url)
            )
        } catch (e: Exception) {
        }
    }
}

/*
 * Runs a ringtone search screen with a SearchView on top, a list of most popular categories for
 * the idle state and a results list for a query. injectDependencies takes the collaborators from a
 * Hilt entry point. setupRecyclerViews then builds a fragment-scoped LandingPageViewModel from
 * them and binds both adapters. onViewCreated wires the query, focus and back listeners, and hands
 * each LiveData of the view model to a router or observer object built with this fragment and an
 * index. Each query passes through performSearch, which restyles the bar before the view model
 * searches. Chosen categories and ringtones navigate to other screens, and a chosen category also
 * logs two analytics events.
 */
package com.landetor.ringtones.ui.fragments

import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.events.AppEventBus
import com.animalsounds.natureringtoneapp.R
import com.animalsounds.natureringtoneapp.ringtones.R as RingtonesR
import com.landetor.classes.ui.customview.PopUpMenu
import com.landetor.classes.ui.customview.PopUpMenuType
import com.landetor.core.ads.interstitial.InterstitialHelper
import com.landetor.core.dynamic_features.ringtones.database.repository.RingtonesRepository
import app.analytics.AnalyticsTracker as AppEventsHelper
import app.ringtones.databinding.SearchFragmentBinding
import dagger.hilt.EntryPoints
import app.analytics.AnalyticsTracker
import app.analytics.ParameterObject
import app.analytics.ScreenName
import app.landing.LandingPageAdapter
import app.landing.SearchResultsAdapter
import app.fragment.ActivityBindingFragment
import app.ads.AdsManager
import ringtones.ui.callbacks.CallbackLambda
import ringtones.ui.callbacks.FragmentBackCallback
import ringtones.ui.callbacks.FragmentEventRouter
import ringtones.ui.callbacks.SearchFocusListener
import ringtones.ui.callbacks.SearchFragmentDirections
import ringtones.ui.callbacks.SearchObserver
import ringtones.ui.callbacks.SearchQueryListener
import ringtones.ui.callbacks.SearchScrollListener
import app.config.RemoteConfigStore
import app.ringtone.listeners.CategoryViewModel
import app.ringtone.ui.LandingPageViewModel
import app.iap.BillingManager
import extensions.collectLifecycleFlow
import extensions.observeLiveData
import app.events.AdEventBus
import events.ScreenResumedEvent
import app.di.factory.AppDependencies
import v4.SearchRequest
import ads.callbacks.AppAdsLifecycleManager
import app.deeplink.MediaUtils
import app.deeplink.SpacingItemDecoration

class SearchFragment :
    ActivityBindingFragment<SearchFragmentBinding, androidx.lifecycle.ViewModel>
        (RingtonesR.layout.fragment_search) {

    /**
     * This field and the other lateinit dependencies below are assigned only in
     * injectDependencies, and setupRecyclerViews reads several of them, so injection must run
     * before onViewCreated or the first read throws UninitializedPropertyAccessException.
     */
    lateinit var rewordedVideoManager: AdsManager

    lateinit var adsManager: AppAdsLifecycleManager

    lateinit var ringtonesRepository: RingtonesRepository

    lateinit var inAppHelper: BillingManager

    lateinit var utils: MediaUtils

    lateinit var appEventsHelper: AnalyticsTracker

    lateinit var remoteConfigHelper: RemoteConfigStore

    /**
     * Scoped to the activity, so this instance is shared with the host activity and its other
     * fragments; onViewCreated observes its homeNavigationEvent.
     */
    val searchViewModel: AppEventBus by activityViewModels()

    override fun onPause() {
        super.onPause()
        // Drops focus from the search field whenever the fragment leaves the foreground.
        viewBinding.searchView.clearFocus()
    }

    fun updateSearchBarIcons(query: String?, isFocused: Boolean) {
        // scaleY of 0 hides an icon but keeps its layout space. The magnifier shows only for an
        // empty, unfocused bar, and the clear button shows whenever there is text, so "cat" while
        // unfocused gives the magnifier 0 and the clear button 1.
        searchBarLoopIcon.scaleY = if (query.isNullOrEmpty() && !isFocused) 1f else 0f
        searchBarXIcon.scaleY = if (query.isNullOrEmpty()) 0f else 1f
    }

    /**
     * The last query sent down the search path of performSearch. It is saved to the bundle and
     * restored in onViewCreated, and it is passed to the ringtone pager, with null becoming "".
     */
    var lastEnteredString: String? = null
    lateinit var searchListAdapter: SearchResultsAdapter
    lateinit var categoriesAdapterMostPopular: LandingPageAdapter

    lateinit var linearLayoutManager: LinearLayoutManager
    lateinit var linearLayoutManagerMPCategories: LinearLayoutManager

    /**
     * Action bar height in pixels, used as the top margin of the full-size bar; it stays 0 if the
     * theme does not resolve actionBarSize.
     */
    var searchBarHeight = 0

    val lastEnteredStringBundleKey = "lastEnteredStringBundleKey"

    /**
     * These three fields are filled by onViewEvent and read by sendCategoryAnalytics, so they must
     * be set before that call.
     */
    var categoryId = ""
    var categoryName = ""
    var categoryImageUrl = ""

    lateinit var searchBarLoopIcon: ImageView
    lateinit var searchBarXIcon: ImageView

    var isSearchBarCompact = false

    fun updateSearchBarMargins(query: String?, isFocused: Boolean) {
        // The bar is compact unless the query is empty and the field is unfocused. A null query
        // with focus gives compact = !(true && false) = true, and a null query without focus gives
        // false.
        val compact = !(query.isNullOrEmpty() && !isFocused)
        isSearchBarCompact = compact

        val top = if (compact) 0 else searchBarHeight
        // Converts 16dp to pixels with the system density; at density 2.0 this gives 32px per side
        // in the full-size state and 0 when compact.
        val horizontal = if (compact) 0 else (16 * Resources.getSystem().displayMetrics.density).toInt()

        val backgroundRes = if (compact) R.drawable.search_bg else R.drawable.search_bg_round_corner
        viewBinding.searchView.background =
            ContextCompat.getDrawable(requireContext(), backgroundRes)

        viewBinding.searchView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // Only the top and side margins change; the existing bottom margin is kept.
            setMargins(horizontal, top, horizontal, bottomMargin)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stores the last query under lastEnteredStringBundleKey, and onViewCreated reads it back
        // after recreation.
        outState.putString(lastEnteredStringBundleKey, lastEnteredString)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run first, because it assigns viewModel and every later cast to
        // LandingPageViewModel in this method depends on it.
        setupRecyclerViews()
        val originalMenuType = PopUpMenu.defaultMenuType
        // PopUpMenu.defaultMenuType is shared state on PopUpMenu, so this setting also affects
        // menus opened outside this fragment.
        PopUpMenu.defaultMenuType = PopUpMenuType.FRAGMENT_LIST

        savedInstanceState?.let {
            lastEnteredString = it.getString(lastEnteredStringBundleKey, null)
        }
        val tv = TypedValue()
        if (requireActivity().theme.resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            searchBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, resources.displayMetrics)
        }
        viewBinding.searchView.isIconifiedByDefault = false
        // The bar is forced expanded but left unfocused, which is the input performSearch checks
        // below.
        viewBinding.searchView.clearFocus()

        // Looks up the platform SearchView's magnifier and clear-button ImageViews by their
        // android-package ids so their scale can be toggled directly.
        searchBarLoopIcon = viewBinding.searchView
            .findViewById<View>(
                resources.getIdentifier(
                    "search_mag_icon",
                    "id", "android"
                )
            ) as ImageView

        searchBarXIcon = viewBinding.searchView
            .findViewById<View>(
                resources.getIdentifier(
                    "search_close_btn",
                    "id", "android"
                )
            ) as ImageView
        searchBarXIcon.apply {
            // The clear button starts hidden because no text has been entered yet.
            scaleY = 0f
        }

        viewBinding.searchView.setOnQueryTextListener(SearchQueryListener(this))
        viewBinding.searchView.setOnQueryTextFocusChangeListener(SearchFocusListener(this))

        val callback = FragmentBackCallback(this, 2)
        // Registered against viewLifecycleOwner, so the callback is removed when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)

        // Each of the four LiveData streams goes to its own FragmentEventRouter, told apart only
        // by the index 0 to 3.
        observeLiveData(
            viewLifecycleOwner,
            (viewModel as LandingPageViewModel).searchResults,
            FragmentEventRouter(this, 0)
        )
        observeLiveData(
            viewLifecycleOwner,
            (viewModel as LandingPageViewModel).categoryClicks,
            FragmentEventRouter(this, 1)
        )
        observeLiveData(
            viewLifecycleOwner,
            (viewModel as LandingPageViewModel).ringtoneClicks,
            FragmentEventRouter(this, 2)
        )
        observeLiveData(
            viewLifecycleOwner,
            (viewModel as LandingPageViewModel).searchState,
            FragmentEventRouter(this, 3)
        )
        (viewModel as LandingPageViewModel).premiumStatus.observe(viewLifecycleOwner, SearchObserver(this, 0))
        // Both SearchObserver instances, on premium status and on the rewarded-ad manager's
        // created state, are bound to the view lifecycle.
        rewordedVideoManager.createdLiveData.observe(viewLifecycleOwner, SearchObserver(this, 1))

        // Each homeNavigationEvent value from the activity-shared bus is passed to CallbackLambda
        // with index 1.
        searchViewModel.homeNavigationEvent.observe(viewLifecycleOwner) { CallbackLambda(this, 1).invoke(it) }

        (viewModel as LandingPageViewModel).loadCategories()

        val query = lastEnteredString
        // Recents are shown only when the field already has focus and no query was restored;
        // otherwise the restored query, possibly null, is searched.
        val shouldShowRecents =
            viewBinding.searchView.hasFocus() && lastEnteredString.isNullOrEmpty()
        performSearch(query, shouldShowRecents)
    }

    override fun injectDependencies() {
        // Reads the collaborators from the AppDependencies entry point on the Application, so all
        // of them come from its component.
        val dependencies = EntryPoints.get(requireActivity().application, AppDependencies::class.java)
        val dependency = dependencies
        rewordedVideoManager = dependency.getRewardedAdsManager()
        adsManager = dependency.getPlaybackRepository()
        ringtonesRepository = dependency.getRingtonesRepository()
        inAppHelper = dependency.getInAppPurchasesHelper()
        remoteConfigHelper = dependency.getAudioDatabase()
        utils = dependency.getSettingsRepository()
        appEventsHelper = dependency.getPlayerPrefs()
    }

    fun setupRecyclerViews() {
        viewBinding.mFragment = this

        // viewModels() scopes this instance to the fragment, so it survives configuration changes,
        // but its repository, context and helper fields are rewired on every view creation.
        val landingPageViewModel: LandingPageViewModel by viewModels()

        landingPageViewModel.ringtonesRepository = ringtonesRepository
        landingPageViewModel.inAppHelper = inAppHelper
        // Only the application context is stored, so the view model does not hold the fragment's
        // activity.
        landingPageViewModel.context = requireContext().applicationContext
        landingPageViewModel.appEventsHelper = appEventsHelper
        landingPageViewModel.utils = utils
        landingPageViewModel.isUserPremium = inAppHelper.purchasesFlow

        viewModel = landingPageViewModel
        viewBinding.mViewModel = viewModel as LandingPageViewModel

        linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        searchListAdapter = SearchResultsAdapter(
            requireContext().applicationContext, viewModel as LandingPageViewModel,
            utils
        )
        // The results list lives in the empty-query binding, and the category list further down
        // lives in the initial-state binding.
        viewBinding.mEmptyQueryBinding.resultsList.apply {
            adapter = searchListAdapter
            layoutManager = linearLayoutManager
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            addItemDecoration(
                SpacingItemDecoration(
                    this@SearchFragment.resources.getDimensionPixelSize(R.dimen.vertical_offset)
                )
            )

            // Only the results list gets a scroll listener; the category list has none.
            addOnScrollListener(SearchScrollListener(this@SearchFragment))
        }

        categoriesAdapterMostPopular = LandingPageAdapter(
            requireActivity(),
            viewModel as CategoryViewModel, adsManager, remoteConfigHelper
        )
        linearLayoutManagerMPCategories = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        viewBinding.mInitialStateBinding.categoriesList.apply {
            adapter = categoriesAdapterMostPopular
            layoutManager = linearLayoutManagerMPCategories
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            addItemDecoration(
                SpacingItemDecoration(
                    this@SearchFragment.resources.getDimensionPixelSize(R.dimen.vertical_offset)
                )
            )
        }

    }

    fun sendCategoryAnalytics() {
        // Navigation runs before logging, so if navigate throws, both events are skipped and the
        // exception is swallowed by the empty catch.
        try {
            findNavController().navigate(
                SearchFragmentDirections.actionSearchToRingtones(
                    categoryId, categoryName, categoryImageUrl
                )
            )

            appEventsHelper.logEvent2(
                listOf(AppEventsHelper.AnalyticsType.Firebase),
                false,
                "ui_cat_cl",
                ParameterObject("cat_id", categoryId),
                ParameterObject(
                    "module_placement",
                    appEventsHelper.getScreenCategory()
                ),
                ParameterObject("module_name", "ringtones"),
                ParameterObject("cat_type", "search")
            )

            appEventsHelper.logEvent2(
                listOf(AppEventsHelper.AnalyticsType.Firebase),
                false,
                "ui_search_cl",
                ParameterObject("cat_id", categoryId),
                ParameterObject("module_name", "ringtones")
            )

        } catch (e: Exception) {
        }
    }

    fun performSearch(query: String?, shouldShowRecents: Boolean) {
        viewBinding.searchView.queryHint =
            resources.getString(R.string.search_query_animals)

        if (shouldShowRecents) {
            (viewModel as LandingPageViewModel).loadingState.postValue(SearchRequest)
            updateSearchBarMargins(query, true)
            updateSearchBarIcons(query, true)
            viewBinding.searchView.queryHint = ""
            return
        } else {
            updateSearchBarIcons(query, false)
            // The bar is laid out as unfocused, so it is compact only when the query has text.
            updateSearchBarMargins(query, false)

            (viewModel as LandingPageViewModel).queryTextChange(query, requireContext())
        }

        // Only queries that reached queryTextChange are remembered here.
        lastEnteredString = query
        if (query.isNullOrEmpty()) {
            // An empty or null query returns the bar to its idle, unfocused look.
            viewBinding.searchView.clearFocus()
        }
    }


    /** The results of a search: headers, categories and ringtones in rows of three (SearchCoroutine). */
    fun onSearchListUpdate(list: List<Any>) = searchListAdapter.submitList(list)

    /** A category result opens that category's ringtones. */
    fun onViewEvent(viewEvent: app.ringtones.events.CategoryListViewEvent) {
        // The cast assumes an OpenCategoryRingtones event; any other subtype of
        // CategoryListViewEvent throws ClassCastException.
        val category = (viewEvent as app.ringtones.events.OpenCategoryRingtones).category
        categoryId = category.id
        categoryName = category.name
        categoryImageUrl = category.image_url
        sendCategoryAnalytics()
    }

    /** A ringtone result opens the ringtone pager of this graph. */
    fun onRingtoneViewEvent(viewEvent: app.ringtones.events.RingtoneListViewEvent) {
        val item = (viewEvent as app.ringtones.events.OpenSingleRingtone).ringtoneItem
        // Navigates by destination id with a bundle taken from the generated arguments class,
        // marking the source as FROM_SEARCH and passing the current query.
        findNavController().navigate(RingtonesR.id.singleRingtoneFragmentViewPager4, ringtones.ui.callbacks.ActionFavoritesFragmentToSingleRingtoneFragment2(
            item, com.landetor.core.dynamic_features.ringtones.SingleRingtoneViewModelType.FROM_SEARCH, lastEnteredString ?: "").arguments)
    }

    /** The most popular categories shown before a search. */
    fun onMostPopularCatsUpdate(list: List<com.landetor.core.dynamic_features.ringtones.ui.data.CategoryRTItem>) =
        categoriesAdapterMostPopular.submitList(list)

    override fun onResume() {
        super.onResume()

        // Announces the resume on the app-wide ad event bus before asking the ads manager for a
        // screen-change interstitial.
        AdEventBus.events.postValue(ScreenResumedEvent)

        adsManager.showScreenChangeInterstitial()
        // Logs a screen view on every resume, including returns from ringtone or category screens.
        appEventsHelper.logScreenView(ScreenName.Ringtones_Search_Scr)
    }

    override fun onStop() {
        super.onStop()
        // Ads are preloaded each time the fragment stops, so they can be ready for the next
        // screen.
        adsManager.loadFixedBottomNativeAd()
        adsManager.loadBottomAd()
        adsManager.loadRewardedInterstitial()
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}

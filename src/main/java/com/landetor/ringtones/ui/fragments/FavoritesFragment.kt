/*
 * Shows the user's favourite ringtones in a RecyclerView and ties that list to playback,
 * navigation and ads. setupFragment pulls the helpers from a Hilt entry point into lateinit
 * fields, and onViewCreated then uses them to prepare the view model and adapter. Observers bound
 * to the view lifecycle react to loading state, play requests and native ad state. onPause stops
 * playback, and onDestroy hands control back to the ads manager by asking it to load and show ads.
 */
package com.landetor.ringtones.ui.fragments

import app.landing.RingtoneListAdapter
import ads.callbacks.AppAdsLifecycleManager
import app.analytics.AnalyticsTracker
import app.analytics.ScreenName
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.fragment.ActivityBindingFragment
import com.animalsounds.natureringtoneapp.R as AppR
import com.animalsounds.natureringtoneapp.ringtones.R
import com.landetor.classes.ui.customview.PopUpMenu
import com.landetor.classes.ui.customview.PopUpMenuType
import com.landetor.core.ads.interstitial.InterstitialHelper
import com.landetor.core.ads.nativeads.interfaces.NativeAdPlacement
import com.landetor.core.dynamic_features.ringtones.database.repository.RingtonesRepository
import com.landetor.core.exoplayer.MusicService
import app.config.RemoteConfigStore
import dagger.hilt.EntryPoints.get
import app.ringtones.databinding.FragmentFavoritesBinding
import app.di.factory.AppDependencies
import events.ScreenResumedEvent
import app.events.AdEventBus
import extensions.observe
import kotlinx.coroutines.launch
import livedata.AdManager
import app.events.AppEventBus
import app.deeplink.MediaUtils
import app.deeplink.SpacingItemDecoration
import app.ringtone.ui.RingtonePlayerViewModel
import ringtones.ui.callbacks.FavoritesCallbackLambda
import ringtones.ui.callbacks.FragmentBackCallback
import ringtones.ui.callbacks.FragmentClickListener
import ringtones.ui.callbacks.FragmentLiveDataObserver
import ringtones.ui.callbacks.showFavoritesPopup

class FavoritesFragment :
    ActivityBindingFragment<FragmentFavoritesBinding, RingtonePlayerViewModel>(
        R.layout.fragment_favorites
    ) {

    private lateinit var adsManager: AppAdsLifecycleManager
    private lateinit var remoteConfigHelper: RemoteConfigStore
    private lateinit var utils: MediaUtils
    private lateinit var ringtonesRepository: RingtonesRepository
    private lateinit var musicService: MusicService
    private lateinit var appEventsHelper: AnalyticsTracker
    /**
     * Assigned only in setupRecycler, so reading it before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewAdapter: RingtoneListAdapter
    /**
     * True from the end of setupRecycler in onViewCreated until the next onPause.
     */
    var isViewReady = false
    /**
     * Scoped to the activity, so every fragment of the same activity gets this same instance.
     */
    val sharedViewModel: AppEventBus by activityViewModels()
    /**
     * Scoped to this fragment, so it survives view recreation but not fragment destruction.
     */
    private val favoritesViewModel: RingtonePlayerViewModel by viewModels()
    private var query = ""

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun setupFragment() {
        // Hilt's EntryPoints.get reads the AppDependencies entry point from the application
        // component. setupRecycler needs every field set here, or its lateinit reads throw.
        val romApi: AppDependencies = get(requireActivity().application, AppDependencies::class.java)
        adsManager = romApi.getPlaybackRepository()
        remoteConfigHelper = romApi.getAudioDatabase()
        utils = romApi.getSettingsRepository()
        ringtonesRepository = romApi.getRingtonesRepository()
        musicService = romApi.musicServiceProvider.get()
        appEventsHelper = romApi.getPlayerPrefs()
    }

    private fun setupRecycler() {
        // The view model gets its repository and helpers before the adapter below is built with
        // getViewModel().
        favoritesViewModel.setupRepository(
            ringtonesRepository,
            musicService,
            appEventsHelper,
            utils,
            requireContext()
        )
        setViewModel(favoritesViewModel)
        viewAdapter = RingtoneListAdapter(
            viewModel = getViewModel(),
            context = requireActivity(),
            adsManager = adsManager,
            utils = utils,
            remoteConfigHelper = remoteConfigHelper
        )
        // With PREVENT_WHEN_EMPTY, RecyclerView waits until the adapter has items before restoring
        // the saved scroll position, so an empty first load doesn't lose it.
        viewAdapter.stateRestorationPolicy =
            RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        getViewBinding().favoritesList.recyclerView.apply {
            adapter = viewAdapter
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
        // Converts the dimension resource to whole pixels for the spacing decoration.
        val spacingInPixels = resources.getDimensionPixelSize(AppR.dimen.vertical_offset)
        getViewBinding().favoritesList.recyclerView.addItemDecoration(SpacingItemDecoration(spacingInPixels))
    }

    override fun onPause() {
        super.onPause()
        // Stops playback as soon as the screen leaves the foreground, not only when the view is
        // destroyed.
        getViewModel().stopPlayback()
        isViewReady = false
    }

    override fun onResume() {
        super.onResume()
        // postValue delivers on the main thread. If several posts arrive before delivery, only the
        // last is seen.
        AdEventBus.events.postValue(ScreenResumedEvent)
        appEventsHelper.logScreenView(ScreenName.Ringtones_Favorites_Scr)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs when the fragment itself is destroyed, not on every view teardown.
        adsManager.loadNativeContentAds(NativeAdPlacement.item_list)
        adsManager.loadNativeAds(NativeAdPlacement.box_item_view)
        adsManager.loadFixedBottomNativeAd()
        adsManager.loadBottomAd()
        // Only the first banner that is an AdDataEvent is destroyed. If there is none, nothing
        // happens.
        adsManager.bannerAdManager.banners.firstOrNull { it is app.banner.AdDataEvent }?.destroy()
        adsManager.showScreenChangeInterstitial()
        adsManager.loadRewardedInterstitial()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupRecycler()
        isViewReady = true
        viewLifecycleOwner.observe(getViewModel().loadingState, FavoritesCallbackLambda(this, 0))
        PopUpMenu.defaultMenuType = PopUpMenuType.FRAGMENT_LIST
        getViewModel().searchQuery = ""
        // A new AdManager is created for each view. Observing it with viewLifecycleOwner ends the
        // observation when the view is destroyed.
        val adManager = AdManager(hostActivity)
        adManager.observe(viewLifecycleOwner, FragmentLiveDataObserver(0, this))

        // The coroutine is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            showFavoritesPopup(view)
        }

        // Each play request opens the single-ringtone screen with the chosen item and
        // FROM_FAVORITES. NavController throws if the current destination lacks this action.
        viewLifecycleOwner.observe(getViewModel().playRequests) {
            androidx.navigation.fragment.NavHostFragment.findNavController(this).navigate(ringtones.ui.callbacks.ActionFavoritesFragmentToSingleRingtoneFragment2(it.ringtoneItem, com.landetor.core.dynamic_features.ringtones.SingleRingtoneViewModelType.FROM_FAVORITES))

        }

        // Null states are dropped, so the callback only ever gets a non-null value.
        viewLifecycleOwner.observe(adsManager.nativeStateLiveData) { it ->
            if (it != null) {
                FavoritesCallbackLambda(this, 1)(it)
            }
        }

        viewLifecycleOwner.observe(adsManager.interstitialStateLiveData) {
            Unit
        }

        val colorCode = ContextCompat.getColor(requireContext(), AppR.color.green)

        ColorDrawable(colorCode)

        // The empty-state browse button is wired here, after the list has been set up.
        getViewBinding().emptyState.browseButton.setOnClickListener(FragmentClickListener(this, 0))

        // The callback is removed with the view. Back stops playback and home shows the Browse tab
        // (FragmentBackCallback variant 0).
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, FragmentBackCallback(this, 0))
    }
}

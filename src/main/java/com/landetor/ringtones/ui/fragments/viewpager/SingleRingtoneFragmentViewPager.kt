/*
 * Shows a list of ringtones as swipeable pages. The list comes from one of three loaders, picked
 * by the navigation argument, and loaded native ads are placed between the ringtones at their
 * configured positions. Tapping set-as calls setAs, which saves the item and type in companion
 * fields, stops playback, checks the connection and starts the unlock coroutine. Results arrive
 * through the LiveData observers and onActivityResult, then go to markSetAsDone, trackSetAs and
 * showSetAsFeedback. The companion state is shared by every instance and by the pager callbacks,
 * and part of it is written to the saved-state bundle and read back in onViewCreated.
 * injectDependencies must fill the lateinit fields before onViewCreated or onResume reads them.
 */
package com.landetor.ringtones.ui.fragments.viewpager

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.animalsounds.natureringtoneapp.ringtones.R
import com.landetor.classes.ui.customview.PopUpMenu
import com.landetor.classes.ui.customview.PopUpMenuType
import com.landetor.common.ui.base.BaseDialogClass
import com.landetor.core.ads.interstitial.InterstitialHelper
import com.landetor.core.ads.nativeads.interfaces.NativeAdPlacement
import com.landetor.core.download.SetAsType
import com.landetor.core.dynamic_features.ringtones.SingleRingtoneViewModelType
import com.landetor.core.dynamic_features.ringtones.database.repository.RingtonesRepository
import com.landetor.core.dynamic_features.ringtones.ui.data.CategoryRTItem
import com.landetor.core.dynamic_features.ringtones.ui.data.RingtoneItem
import app.analytics.AnalyticsTracker as AppEventsHelper
import com.landetor.core.exoplayer.MusicService
import com.landetor.core.utils.RateHelper
import com.landetor.ringtones.ui.fragments.SingleRingtoneFragment
import app.events.AppEventBus as MainViewModel
import ui.events.NoInternetConnectionEvent as NoInternetConnectionLiveDataEvent
import ui.events.RateAppEvent as RateUsDialogEvent
import com.google.gson.Gson
import ringtone.DownloadInProgress as DownloadFinished
import app.ringtones.databinding.ViewPagerBaseBinding
import dagger.hilt.EntryPoints
import app.analytics.AnalyticsTracker
import app.analytics.ParameterObject
import app.analytics.ScreenName
import app.landing.RingtoneFeedAdapter
import app.fragment.ActivityBindingFragment
import nativead.BaseNativeAd as NativeAdItem
import app.nativeads.holder.IconNativeAdHolder as ViewPagerAdInterface
import app.ads.AdsManager as RewordedVideoManager
import ringtones.ui.callbacks.AutoSetResultListener
import ringtones.ui.callbacks.FragmentBackCallback
import ringtones.ui.callbacks.FragmentLiveDataObserver
import ringtones.ui.callbacks.RingtoneTouchListener
import app.ads2.AdMobBannerAd as AdmobBannerAd
import app.config.RemoteConfigStore
import app.ringtones.viewpager.CategoryForUnlockData
import app.ringtones.viewpager.FavoritesState
import app.ringtones.viewpager.PagerDialogAction
import app.ringtones.viewpager.PagerListCommitCallback
import app.ringtones.viewpager.PagerObserver
import app.ringtones.viewpager.PagerStateObserver
import app.ringtones.viewpager.SingleRingtoneCallback
import app.ringtones.viewpager.PagerPageChangeCallback
import app.ringtones.viewpager.RingtoneUnlockCoroutine
import app.ringtones.viewpager.ShowAdDelayCoroutine
import app.ringtones.viewpager.loadFavorites
import app.ringtones.viewpager.loadItemStatus
import app.ringtones.viewpager.loadRingtoneList
import app.dialog.GoPremiumDialog as CategoryForUnlockDialogFragment
import app.ringtones.viewpager.SingleRingtoneFragmentViewPagerArgs
import app.ringtones.bus.RingtonesEventBus as RingtoneEvents
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ringtone.ui.RingtonePreviewViewModel
import app.iap.BillingManager
import extensions.observeLiveData as observeEvent
import extensions.attachCallback as observeFragmentResult
import extensions.observeLiveData as observeSafe
import app.events.AdEventBus
import com.landetor.core.navigation.AdEventRewarded
import nativead.ContentNativeAdHolder as ViewPagerNativeAd
import ads.rewarded.RewardedInterstitialManager
import app.di.factory.AppDependencies as RingtonesDependencies
import ui.spacing.ViewPagerItemDecoration
import app.viewpager.ParallaxPageTransformer
import ads.callbacks.AppAdsLifecycleManager
import livedata.AdManager as UCENormalRemoteConfigHelper
import nativead.ContentNativeAdHolder as MediationViewPagerAd
import app.deeplink.MediaUtils
import app.deeplink.RatePromptPolicy

/**
 * The ViewModel type argument is the generic androidx ViewModel, so each use casts viewModel to
 * RingtonePreviewViewModel. Those casts only work after initViewModel has assigned it.
 */
class SingleRingtoneFragmentViewPager : ActivityBindingFragment<ViewPagerBaseBinding, androidx.lifecycle.ViewModel>(R.layout.fragment_single_ringtone_viewpager) {
    /**
     * These fields live in the companion, so they outlast this fragment's view and instance and
     * are shared with the pager's callback classes. They are lost only when the process dies, and
     * onSaveInstanceState saves part of them for that case.
     */
    companion object {
        /**
         * Written to the saved-state bundle as Gson JSON, and only when it is not null.
         */
        var categoryForUnlock: CategoryForUnlockData? = null
        /**
         * Kept in step by updateFavoritesState and sent as item_favorite with every set-as click
         * event.
         */
        var isFavorite = false
        /**
         * Set by setAs before the connection check. trackSetAs, retrySetAs, onActivityResult and
         * showSetAsFeedback all read it, and while it is null they skip their set-as work.
         */
        var lastRingtoneUsed: RingtoneItem? = null
        var selectedRingtone: RingtoneItem? = null
        /**
         * Stays NONE until setAs runs. It chooses the counter key, the log label and the snackbar
         * text. With NONE, trackSetAs bumps only the two general counters and the snackbar text is
         * empty.
         */
        var lastSetAsType: SetAsType = SetAsType.NONE

        // The names the more-options sheet and the auto-set result listener use.
        fun currentCW() = lastRingtoneUsed
        /**
         * Setter overload of currentCW, which writes lastRingtoneUsed.
         */
        fun currentCW(item: RingtoneItem?) { lastRingtoneUsed = item }
        /**
         * Returns selectedRingtone, reached through the previousRingtone delegate.
         */
        fun getCurrentSingleRingtoneFragment() = previousRingtone
        /**
         * Delegates to the selectedRingtone property reference, so both names read and write one
         * value. The same holds for unlockCategory and categoryForUnlock.
         */
        var previousRingtone by this::selectedRingtone
        var unlockCategory by this::categoryForUnlock
    }

    /**
     * All lateinit fields up to appContext are assigned in injectDependencies, except appContext,
     * which onViewCreated sets. Reading one before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var rewordedInterstitialHelper: RewardedInterstitialManager
    lateinit var rewordedVideoManager: RewordedVideoManager
    lateinit var adsManager: AppAdsLifecycleManager
    lateinit var remoteConfigHelper: RemoteConfigStore
    lateinit var appEventsHelper: AnalyticsTracker
    lateinit var utils: MediaUtils
    lateinit var rateHelper: RatePromptPolicy
    lateinit var ringtonesRepository: RingtonesRepository
    /**
     * The JVM getter of this property would be getMusicService, which has the same signature as
     * the explicit getMusicService function below. The JvmName keeps the two declarations from
     * clashing.
     */
    @get:JvmName("musicServiceValue") lateinit var musicService: MusicService
    lateinit var inappHelper: BillingManager
    lateinit var appContext: Context
    /**
     * Together with initialPositionSet, this value is saved and restored across recreation. The
     * callbacks reach both through the initialPagerPosition and isInitialPositionSet aliases.
     */
    var initialPositionForPager = 0
    var initialPositionSet = false
    /**
     * While true, the next logSetAsClick sends nothing. Both logSetAsClick and trackSetAs set it
     * back to false, so it suppresses at most one click event.
     */
    var skipSetAsEvent = false
    /**
     * Built only once per fragment instance, as the check in onViewCreated shows, so a recreated
     * view reuses the adapter and its current list.
     */
    lateinit var singleRingtoneViewPagerAdapter: RingtoneFeedAdapter
    lateinit var zoomPagerTransformer: ParallaxPageTransformer
    var setAsInProgress = false
    /**
     * Scoped to the activity, so dialog events posted here reach the host.
     */
    val mainViewModel: MainViewModel by activityViewModels()
    val args: SingleRingtoneFragmentViewPagerArgs by navArgs()
    var selectedPosition = -1
    /**
     * True only when the view is created without saved state. Callbacks read it as isFirstOpen.
     */
    var freshStart = true

    /**
     * Counts one completed set-as in shared preferences and reports it. Example: CONTENT_SET_AS
     * holds 5 and lastSetAsType is RINGTONE. The general counter and CONTENT_SET_AS each go up by
     * one, so CONTENT_SET_AS becomes 6, and the ringtone counter also goes up by one. Then
     * "ringtone" is logged with completed false, and the AppsFlyer event and the user property
     * both carry 6. If lastRingtoneUsed is null, it only clears skipSetAsEvent.
     */
    fun trackSetAs() {
        if (lastRingtoneUsed != null) {
            val setAsPreferences = utils.appPreferences
            // Each counter is read, then incremented and written back with apply(). An absent key
            // starts from 0.
            val setAsCount = setAsPreferences.sharedPreferences.getInt("RNGT_SET_AS_ANYTHING_PREFS_KEY", 0)
            setAsPreferences.sharedPreferences.edit().putInt("RNGT_SET_AS_ANYTHING_PREFS_KEY", setAsCount + 1).apply()
            val contentUtils = utils
            val contentSetAsCount = contentUtils.appPreferences.sharedPreferences.getInt("CONTENT_SET_AS", 0)
            contentUtils.appPreferences.sharedPreferences.edit().putInt("CONTENT_SET_AS", contentSetAsCount + 1).apply()
            // Only the six concrete types have their own counter and a click log. NONE and any
            // other value fall to the empty branch.
            when (lastSetAsType) {
                SetAsType.DOWNLOAD -> {
                    val preferences = utils.appPreferences
                    val count = preferences.sharedPreferences.getInt("RNGT_SET_AS_SAVE_PREFS_KEY", 0)
                    preferences.sharedPreferences.edit().putInt("RNGT_SET_AS_SAVE_PREFS_KEY", count + 1).apply()
                    logSetAsClick("download", false)
                }
                SetAsType.RINGTONE -> {
                    val preferences = utils.appPreferences
                    val count = preferences.sharedPreferences.getInt("RNGT_SET_AS_RINGTONE_PREFS_KEY", 0)
                    preferences.sharedPreferences.edit().putInt("RNGT_SET_AS_RINGTONE_PREFS_KEY", count + 1).apply()
                    logSetAsClick("ringtone", false)
                }
                SetAsType.CONTACT -> {
                    val preferences = utils.appPreferences
                    val count = preferences.sharedPreferences.getInt("RNGT_SET_AS_CONTACT_PREFS_KEY", 0)
                    preferences.sharedPreferences.edit().putInt("RNGT_SET_AS_CONTACT_PREFS_KEY", count + 1).apply()
                    logSetAsClick("contact", false)
                }
                SetAsType.NOTIFICATION -> {
                    val preferences = utils.appPreferences
                    val count = preferences.sharedPreferences.getInt("RNGT_SET_AS_NOTIF_PREFS_KEY", 0)
                    preferences.sharedPreferences.edit().putInt("RNGT_SET_AS_NOTIF_PREFS_KEY", count + 1).apply()
                    logSetAsClick("notification", false)
                }
                SetAsType.WALLPAPER -> {
                    val preferences = utils.appPreferences
                    val count = preferences.sharedPreferences.getInt("RNGT_SET_AS_WALLPAPER_PREFS_KEY", 0)
                    preferences.sharedPreferences.edit().putInt("RNGT_SET_AS_WALLPAPER_PREFS_KEY", count + 1).apply()
                    logSetAsClick("wallpaper", false)
                }
                SetAsType.ALARM -> {
                    val preferences = utils.appPreferences
                    val count = preferences.sharedPreferences.getInt("RNGT_SET_AS_ALARM_PREFS_KEY", 0)
                    preferences.sharedPreferences.edit().putInt("RNGT_SET_AS_ALARM_PREFS_KEY", count + 1).apply()
                    logSetAsClick("alarm", false)
                }
                else -> {

                }
            }
            // This reads CONTENT_SET_AS again right after apply(). apply() updates the in-memory
            // map at once, so the event already carries the new count.
            appEventsHelper.logEvent2(
                setOf(AppEventsHelper.AnalyticsType.AppsFlyer),
                false,
                "engage_content_sets",
                ParameterObject("count", utils.appPreferences.sharedPreferences.getInt("CONTENT_SET_AS", 0))
            )
            appEventsHelper.setUserProperty(
                AppEventsHelper.UserPropertyType.EngageContentSets,
                utils.appPreferences.sharedPreferences.getInt("CONTENT_SET_AS", 0).toString()
            )
        }
        // Cleared whether or not a ringtone was recorded.
        skipSetAsEvent = false
    }

    /**
     * Only request codes 3000 and 5000 are handled, and every other code is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // result of the contact picker (the crop and wallpaper screen answers under 5000)
        if (requestCode == 3000) {
            if (resultCode == Activity.RESULT_OK) {
                // If the picker returns no data, both the Uri and its last path segment are null,
                // and both are passed on as null.
                val destinationUri = data?.data
                val destinationUriString: String? =
                    destinationUri?.lastPathSegment
                // If no ringtone was recorded, the contact is not set.
                if (lastRingtoneUsed != null) {
                    (viewModel as RingtonePreviewViewModel).setAsContact(destinationUriString, lastRingtoneUsed!!, destinationUri)
                }
                // Feedback is shown only when a contact was picked.
                showSetAsFeedback()
            }
        } else if (requestCode == 5000) {
            // result of setting the wallpaper
            if (resultCode == Activity.RESULT_OK) {
                // Logged with completed set to true, unlike the calls made from trackSetAs.
                logSetAsClick("wallpaper", true)
                markSetAsDone(SetAsType.WALLPAPER)
            }
            // These steps run for any result code, including a cancelled one. The download result,
            // the rewarded-ad event, the bus event and the feedback are all sent each time.
            val ringtonePreviewViewModel = viewModel as RingtonePreviewViewModel
            ringtonePreviewViewModel.setDownloadResult(DownloadFinished)
            // postValue hands the value to the main thread later. The setValue call on the next
            // line delivers at once and must run on the main thread.
            AdEventBus.adEvents.postValue(AdEventRewarded)
            RingtoneEvents.downloadEvent.setValue(DownloadFinished)
            showSetAsFeedback()
        }
    }

    /**
     * Copies the favorite flag into the companion for analytics, then updates the binding.
     * executePendingBindings applies the change now instead of on the next frame.
     */
    fun updateFavoritesState(favoritesState: FavoritesState) {
        isFavorite = favoritesState.isFavorite
        binding.setFavoriteAvailable(favoritesState.showFavorite)
        binding.setIsFavorite(favoritesState.isFavorite)
        binding.executePendingBindings()
    }

    /**
     * Preview playback stops whenever the fragment leaves the foreground, so no sound carries over
     * to another screen.
     */
    override fun onPause() {
        super.onPause()
        musicService.stop()
    }

    /**
     * Every resume reloads the set-as interstitial, rewarded ads, rewarded interstitials and
     * banners. It also queues new native ad holders, one for each configured slot.
     */
    override fun onResume() {
        super.onResume()
        adsManager.interstitialHelper.loadAd(InterstitialHelper.InterstitialAdPlacement.ON_SET_AS)
        adsManager.loadRewardedAds()
        adsManager.loadRewardedInterstitials()
        // Only the first banner is resumed. The cast fails if that banner is not an AdmobBannerAd.
        adsManager.bannerAdManager.banners.firstOrNull()?.let { (it as AdmobBannerAd).adView.resume() }
        val nativeAdsLoader = adsManager.nativeAdsLoader
        val adItems = ArrayList<NativeAdItem>()
        val remoteConfig = nativeAdsLoader.remoteConfig
        val adsConfig = remoteConfig.getViewPagerAdsConfig()
        if (adsConfig.enabled) {
            // Each slot keeps its configured page position and its index in the slot list.
            // submitRingtones later reads that position back as adPosition().
            adsConfig.slots.forEachIndexed { index, slot ->
                if (remoteConfig.isMediationEnabled()) {
                    adItems.add(
                        MediationViewPagerAd(
                            nativeAdsLoader.adLoaderContext(), slot.adUnitId, slot.position, index,
                            nativeAdsLoader.adSettings, nativeAdsLoader.adListener, nativeAdsLoader.adEvents,
                            nativeAdsLoader.remoteConfig
                        )
                    )
                } else {
                    adItems.add(
                        ViewPagerNativeAd(
                            nativeAdsLoader.adLoaderContext(), slot.adUnitId, slot.position, index,
                            nativeAdsLoader.adSettings, nativeAdsLoader.adListener, nativeAdsLoader.adEvents,
                            nativeAdsLoader.remoteConfig
                        )
                    )
                }
            }
            // Nothing is added when the view-pager ad config is disabled. In that case
            // submitRingtones inserts only ads that were already loaded.
            nativeAdsLoader.addAds(adItems, NativeAdPlacement.view_pager)
        }
        adsManager.loadBannerAds()

        appEventsHelper.logScreenView(ScreenName.Ringtones_ViewPager_Scr)
    }

    /**
     * When categoryForUnlock is null its key is left out. Gson returns null for a missing (null)
     * JSON string, so the restore gets null back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        if (categoryForUnlock != null) {
            outState.putString(
                "CATEGORY_FOR_UNLOCK_BUNDLE_KEY", Gson().toJson(categoryForUnlock)
            )
        }
        // Written on every save. This is why the non-null cast in onViewCreated holds for bundles
        // that this method produced.
        outState.putSerializable("LAST_SET_AS_TYPE_BUNDLE_KEY", lastSetAsType)
        outState.putParcelable("LAST_RINGTONE_USED_BUNDLE_KEY", lastRingtoneUsed)
        outState.putBoolean("INITIAL_POSITION_SET_BUNDLE_KEY", initialPositionSet)
        outState.putInt("INITIAL_POSITION_FOR_PAGER_BUNDLE_KEY", initialPositionForPager)
    }

    /**
     * The order matters. initViewModel must run first, because the binding and every later cast
     * need viewModel. Saved state is restored before the adapter, observers and loaders read it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        initViewModel()

        // Sets the menu type globally, so the shared pop-up menu acts for this screen while it is
        // shown.
        PopUpMenu.menuType = PopUpMenuType.FRAGMENT_SINGLE

        // The overlay starts hidden, but it already gets its touch listener here.
        binding.touchOverlay.visibility = View.INVISIBLE

        binding.touchOverlay.setOnTouchListener(RingtoneTouchListener(this, 1))

        // Reset on every view creation, then set to false just below when there is saved state to
        // restore.
        freshStart = true
        // restore parameter values
        if (savedInstanceState != null) {
            freshStart = false
            categoryForUnlock =
                Gson().fromJson(
                    savedInstanceState.getString(
                        "CATEGORY_FOR_UNLOCK_BUNDLE_KEY"
                    ), CategoryForUnlockData::class.java
                )
            // A missing key would make this non-null cast throw. onSaveInstanceState always writes
            // the key.
            lastSetAsType = savedInstanceState.getSerializable("LAST_SET_AS_TYPE_BUNDLE_KEY") as SetAsType
            lastRingtoneUsed = savedInstanceState.getParcelable("LAST_RINGTONE_USED_BUNDLE_KEY")
            initialPositionSet = savedInstanceState.getBoolean("INITIAL_POSITION_SET_BUNDLE_KEY")
            initialPositionForPager = savedInstanceState.getInt("INITIAL_POSITION_FOR_PAGER_BUNDLE_KEY")
        } else {

            // Only a start without saved state marks the rewarded interstitial helper as a first
            // launch.
            rewordedInterstitialHelper.firstLaunch = true
        }

        appContext = requireActivity().applicationContext

        ViewCompat.setElevation(requireView(), 101f)

        // Back behaviour
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, FragmentBackCallback(this, 4))

        // Keeping the adapter across view recreation keeps its list, so the pager can show the old
        // pages again without waiting for a reload.
        if (!this::singleRingtoneViewPagerAdapter.isInitialized) {
            singleRingtoneViewPagerAdapter = RingtoneFeedAdapter(
                adsManager,
                viewModel as RingtonePreviewViewModel,
                utils,
                remoteConfigHelper
            )
        }

        // One page on each side stays laid out, which the transformer needs for the neighbouring
        // pages that show beside the current one.
        binding.viewPager.offscreenPageLimit = 1
        // The transformer offset adds how much of the next page is visible to the margin of the
        // current page. For example, 40px plus 16px gives 56px.
        val pageOffset = resources.getDimension(R.dimen.viewpager_next_item_visible) +
            resources.getDimension(R.dimen.viewpager_current_item_horizontal_margin)
        zoomPagerTransformer = ParallaxPageTransformer(pageOffset)
        binding.viewPager.setPageTransformer(zoomPagerTransformer)
        binding.viewPager.addItemDecoration(ViewPagerItemDecoration(requireActivity()))

        binding.viewPager.registerOnPageChangeCallback(PagerPageChangeCallback(this))

        binding.viewPager.adapter = if (context != null) singleRingtoneViewPagerAdapter else null

        // Every observer below is tied to viewLifecycleOwner, so it stops when the view is
        // destroyed and is registered again on the next onViewCreated.
        UCENormalRemoteConfigHelper(requireAppCompatActivity()).observe(viewLifecycleOwner, FragmentLiveDataObserver(4, this))
        observeSafe(viewLifecycleOwner, adsManager.nativeLive, PagerObserver(this, 8))
        observeSafe(viewLifecycleOwner, RingtoneEvents.setAsEvent, PagerObserver(this, 9))
        observeEvent(viewLifecycleOwner, inappHelper.purchasesFlow, PagerObserver(this, 10))
        observeSafe(viewLifecycleOwner, (viewModel as RingtonePreviewViewModel).downloadState, PagerObserver(this, 11))
        observeSafe(viewLifecycleOwner, (viewModel as RingtonePreviewViewModel).typeOfSetAsType, PagerObserver(this, 12))
        observeSafe(viewLifecycleOwner, (viewModel as RingtonePreviewViewModel).setAsClickEvent, PagerStateObserver(this, 13))
        observeSafe(viewLifecycleOwner, RingtoneEvents.refreshEvent, PagerObserver(this, 13))
        observeSafe(viewLifecycleOwner, (viewModel as RingtonePreviewViewModel).favoriteClickEvent, PagerStateObserver(this, 0))
        observeSafe(viewLifecycleOwner, (viewModel as RingtonePreviewViewModel).ringtoneUnselectedEvent, PagerStateObserver(this, 0)) // the page's set-as-ringtone button
        observeSafe(viewLifecycleOwner, (viewModel as RingtonePreviewViewModel).favoritesState, PagerStateObserver(this, 1))
        observeSafe(viewLifecycleOwner, (viewModel as RingtonePreviewViewModel).unlockCategoryEvent, PagerStateObserver(this, 2))
        observeSafe(viewLifecycleOwner, (viewModel as RingtonePreviewViewModel).unlockRingtoneEvent, PagerStateObserver(this, 3))
        observeSafe(viewLifecycleOwner, (viewModel as RingtonePreviewViewModel).premiumClickEvent, PagerStateObserver(this, 4))
        // The menu's Download (PopUpMenuClickListener action 4) downloads the page that shows, as the Credits item reads it.
        observeSafe(viewLifecycleOwner, MainViewModel.creditsAction) { if (it == app.events.CreditsAction.SECOND_DESTINATION) previousRingtone?.let { r -> (viewModel as RingtonePreviewViewModel).downloadSelectedEvent.value = r } }
        observeSafe(viewLifecycleOwner, (viewModel as RingtonePreviewViewModel).shareClickEvent, PagerStateObserver(this, 5))
        observeSafe(viewLifecycleOwner, MainViewModel.premiumStateChanged, PagerStateObserver(this, 6))
        observeSafe(viewLifecycleOwner, (viewModel as RingtonePreviewViewModel).playbackErrorEvent, PagerObserver(this, 3))
        observeSafe(viewLifecycleOwner, (viewModel as RingtonePreviewViewModel).ringtoneListEvent, PagerObserver(this, 4))
        observeSafe(viewLifecycleOwner, (viewModel as RingtonePreviewViewModel).refreshSetAsState, PagerStateObserver(this, 7))
        observeSafe(viewLifecycleOwner, (viewModel as RingtonePreviewViewModel).setAsCompletedEvent, PagerStateObserver(this, 8))
        observeSafe(viewLifecycleOwner, (viewModel as RingtonePreviewViewModel).noInternetEvent, PagerObserver(this, 5))
        observeSafe(viewLifecycleOwner, rewordedVideoManager.rewardEvent, PagerObserver(this, 6))
        observeSafe(viewLifecycleOwner, rewordedInterstitialHelper.dialogResult, PagerObserver(this, 7))
        observeSafe(viewLifecycleOwner, musicService.durationProgress, PagerStateObserver(this, 9))
        observeSafe(viewLifecycleOwner, musicService.currentPosition, PagerStateObserver(this, 10))
        observeSafe(viewLifecycleOwner, musicService.playingItem, PagerStateObserver(this, 11))
        observeSafe(viewLifecycleOwner, (viewModel as RingtonePreviewViewModel).ringtoneForSetAs, PagerStateObserver(this, 12))
        // Adds the listener for auto-set results sent back to this fragment.
        observeFragmentResult(this, AutoSetResultListener(2, this))
        // The navigation argument picks which list to load. Each loader runs in the view's
        // lifecycle scope and is cancelled when the view goes. Other types load nothing, so the
        // loading view stays until something hides it.
        when (args.viewModelType) {
            SingleRingtoneViewModelType.FROM_CATEGORY -> {
                viewLifecycleOwner.lifecycleScope.launch {
                    loadRingtoneList()
                }
            }
            SingleRingtoneViewModelType.FROM_FAVORITES -> {
                viewLifecycleOwner.lifecycleScope.launch {
                    loadFavorites()
                }
            }
            SingleRingtoneViewModelType.FROM_SEARCH -> {
                viewLifecycleOwner.lifecycleScope.launch {
                    loadItemStatus()
                }
            }
            else -> {

            }
        }

    }

    /**
     * Pulls every dependency from the Hilt entry point on the application, because fields are not
     * injected into this fragment.
     */
    override fun injectDependencies() {
        val dependencies = EntryPoints.get(requireActivity().application, RingtonesDependencies::class.java)
        rewordedInterstitialHelper = dependencies.rewordedInterstitialHelper()
        rewordedVideoManager = dependencies.rewordedVideoManager()
        adsManager = dependencies.adsManager()
        remoteConfigHelper = dependencies.remoteConfigHelper()
        appEventsHelper = dependencies.appEventsHelper()
        utils = dependencies.utils()
        rateHelper = dependencies.rateHelper()
        ringtonesRepository = dependencies.ringtonesRepository()
        musicService = dependencies.musicService()
        dependencies.userPropertiesLogger()
        dependencies.ringtoneDownloader()
        inappHelper = dependencies.inappHelper()
    }

    /**
     * Runs setAs again with the recorded ringtone and the given type. Each branch passes the type
     * it matched. NONE, or a null recorded ringtone, does nothing.
     */
    fun retrySetAs(lastSetAs: SetAsType) {
        val lastRingtone = lastRingtoneUsed
        if (lastRingtone != null) {

            val item = lastRingtone
            when (lastSetAs) {
                SetAsType.DOWNLOAD -> {
                    setAs(item, SetAsType.DOWNLOAD)
                }
                SetAsType.RINGTONE -> {
                    setAs(item, SetAsType.RINGTONE)
                }
                SetAsType.CONTACT -> {
                    setAs(item, SetAsType.CONTACT)
                }
                SetAsType.NOTIFICATION -> {
                    setAs(item, SetAsType.NOTIFICATION)
                }
                SetAsType.WALLPAPER -> {
                    setAs(item, SetAsType.WALLPAPER)
                }
                SetAsType.ALARM -> {
                    setAs(item, SetAsType.ALARM)
                }
                else -> {

                }
            }
        }
    }

    /**
     * Fills the GoPremium dialog with a label and a category image. The label template gets the
     * ringtone count and the category name put into its placeholders. For example, "Birds" with 25
     * ringtones puts "25" and "Birds" into the label.
     */
    fun showUnlockCategoryDialog(categoryFullData: CategoryRTItem) {
        val ringtonePreviewViewModel = viewModel as RingtonePreviewViewModel
        // toString() turns a null name into the text "null".
        val categoryName = categoryFullData.name.toString()
        val categoryImage = categoryFullData.image_url
        val itemsNumber = categoryFullData.number_of_ringtones.toString()

        val dialog = CategoryForUnlockDialogFragment()

        val b = Bundle()
        var dialogLabel = resources.getString(com.animalsounds.natureringtoneapp.R.string.unlock_all_ringtones_label)
            .replace("{ITEM_NUMBER}", itemsNumber)
            .replace("{CATEGORY_NAME}", categoryName)

        // When the promo allows a free unlock, the label is replaced by the promo text, and the
        // substituted label is dropped.
        if (ringtonePreviewViewModel.remoteConfigHelper.getPromoConfig().unlockForFree) {
            dialogLabel = resources.getString(com.animalsounds.natureringtoneapp.R.string.promo_notif_unlock_for_free)
        }
        b.putString("dialogLabel", dialogLabel)
        b.putString("categoryImage", categoryImage)

        dialog.arguments = b

        // Any exception from show, such as one thrown after state has been saved, is caught and
        // ignored, so the dialog simply does not appear.
        try {
            dialog.show(
                childFragmentManager,
                BaseDialogClass.Companion.DialogTags.GoPremium.toString()
            )
        }
        catch (e: Exception) {
        }
    }

    /**
     * Builds the no-internet event with three actions bound to this fragment and posts it on the
     * activity's dialog channel. setValue requires the main thread.
     */
    fun showNoInternetDialog() {
        val event = NoInternetConnectionLiveDataEvent(
            PagerDialogAction(this, 6),
            PagerDialogAction(this, 7),
            PagerDialogAction(this, 8),
            true
        )
        mainViewModel.dialogEvents.setValue(event)
    }

    /**
     * Shows either the rate dialog or a snackbar followed by the delayed ad, never both.
     * rateHelper decides, based on the SET_AS location.
     */
    fun showSetAsFeedback() {

        if (rateHelper.shouldShowRateDialog(requireContext(), RateHelper.RateLocation.SET_AS))
            mainViewModel.dialogEvents.setValue(RateUsDialogEvent)
        else {
            // A null name would appear as "null" in the snackbar text.
            val ringtoneName = lastRingtoneUsed?.name

            val setAsString =
                when (lastSetAsType) {
                    SetAsType.DOWNLOAD -> {
                        getString(com.animalsounds.natureringtoneapp.R.string.snackbar_download)
                            .replace("{{RINGTONE_NAME}}", ringtoneName.toString())
                    }
                    SetAsType.RINGTONE -> {
                        getString(com.animalsounds.natureringtoneapp.R.string.snackbar_sat_as_ringtone)
                            .replace("{{RINGTONE_NAME}}", ringtoneName.toString())
                    }
                    SetAsType.CONTACT -> {
                        getString(com.animalsounds.natureringtoneapp.R.string.snackbar_sat_as_contact)
                            .replace("{{RINGTONE_NAME}}", ringtoneName.toString())
                    }
                    SetAsType.NOTIFICATION -> {
                        getString(com.animalsounds.natureringtoneapp.R.string.snackbar_sat_as_notification)
                            .replace("{{RINGTONE_NAME}}", ringtoneName.toString())
                    }
                    SetAsType.WALLPAPER -> {
                        getString(com.animalsounds.natureringtoneapp.R.string.snackbar_download_wallpapers)
                            .replace("{{RINGTONE_NAME}}", ringtoneName.toString())
                    }
                    SetAsType.ALARM -> {
                        getString(com.animalsounds.natureringtoneapp.R.string.snackbar_sat_as_alarm)
                            .replace("{{RINGTONE_NAME}}", ringtoneName.toString())
                    }
                    else -> ""
                }

            // Posted even when the text is empty, which happens for NONE.
            MainViewModel.snackbarMessage.setValue(setAsString)

            // Runs in the view's lifecycle scope, so the delayed ad step is cancelled if the view
            // is destroyed first.
            viewLifecycleOwner.lifecycleScope.launch {
                ShowAdDelayCoroutine(this@SingleRingtoneFragmentViewPager)()
            }

        }
    }

    /**
     * The item id and category come from SingleRingtoneFragment.currentRingtone, not from
     * lastRingtoneUsed. Nothing is logged when that item is null or the skip flag is set.
     */
    fun logSetAsClick(setAsLabel: String, completed: Boolean) {
        if (!skipSetAsEvent) {
            val item = SingleRingtoneFragment.currentRingtone
            if (item != null) {
                appEventsHelper.logEvent2(
                    setOf(AppEventsHelper.AnalyticsType.Firebase),
                    false,
                    "ui_single_item_cl",
                    ParameterObject("item_id", item.id),
                    ParameterObject("cat_id", item.categoryID),
                    ParameterObject("set_as_cl", setAsLabel),
                    ParameterObject("set_as_completed", completed),
                    ParameterObject("module_name", "ringtones"),
                    ParameterObject("item_favorite", isFavorite)
                )
            }
        }
        // Cleared in every case, so a skip covers exactly one call.
        skipSetAsEvent = false
    }

    /**
     * viewModels() scopes the view model to this fragment, so a recreated view gets the same
     * instance. init still runs on each onViewCreated. The favorite flags start false until
     * favoritesState reports.
     */
    fun initViewModel() {
        val fragmentViewModel: RingtonePreviewViewModel by viewModels()
        val application = requireActivity().application
        fragmentViewModel.init(application)
        viewModel = fragmentViewModel

        binding.setFavoriteAvailable(false)
        binding.setIsFavorite(false)
        binding.setViewModel(viewModel as RingtonePreviewViewModel)
        binding.executePendingBindings()
    }

    /**
     * Merges ringtones and loaded view-pager ads into one adapter list. Null ringtones are
     * dropped, but itemsCount still counts them. Ads are inserted in loader order, and each insert
     * shifts later entries. Example: 10 ringtones with ads at 3 and 7. The first ad goes to index
     * 3, and the second lands at 7, after six ringtones. An ad at position 10 or above, or one not
     * yet loaded, is skipped.
     */
    fun submitRingtones(ringtoneList: List<RingtoneItem?>) {
        binding.loadingView.visibility = View.INVISIBLE
        val finalList = arrayListOf<Any>()
        finalList.addAll(ringtoneList.filterNotNull())
        val itemsCount = ringtoneList.size
        val viewPagerAds = adsManager.nativeAdsLoader.loadedAds
            .filter { it is ViewPagerAdInterface }
            .map { it as ViewPagerAdInterface }
        for (viewPagerAd in viewPagerAds) {
            val position = viewPagerAd.adPosition()
            if (position < itemsCount && viewPagerAd.isAdLoaded()) {
                finalList.add(position, viewPagerAd)
            }
        }
        // The commit callback gets the same merged list that is submitted to the adapter.
        singleRingtoneViewPagerAdapter.submitList(finalList, PagerListCommitCallback(this, finalList))
    }

    /**
     * Marks one type's set-as state as completed. It then posts refreshSetAsState, which
     * onViewCreated observes. The refresh is posted even for NONE, when no state was marked.
     */
    fun markSetAsDone(setAsWhat: SetAsType) {
        val ringtonePreviewViewModel = viewModel as RingtonePreviewViewModel
        when (setAsWhat) {
            SetAsType.RINGTONE -> {
                ringtonePreviewViewModel.ringtoneSetAsState.isCompleted = true
            }
            SetAsType.CONTACT -> {
                ringtonePreviewViewModel.contactSetAsState.isCompleted = true
            }
            SetAsType.ALARM -> {
                ringtonePreviewViewModel.alarmSetAsState.isCompleted = true
            }
            SetAsType.NOTIFICATION -> {
                ringtonePreviewViewModel.notificationSetAsState.isCompleted = true
            }
            SetAsType.DOWNLOAD -> {
                ringtonePreviewViewModel.downloadSetAsState.isCompleted = true
            }
            SetAsType.WALLPAPER -> {
                ringtonePreviewViewModel.wallpaperSetAsState.isCompleted = true
            }
            else -> {

            }
        }

        ringtonePreviewViewModel.refreshSetAsState.setValue(true)

    }

    fun setAs(item: RingtoneItem, lastSetAs: SetAsType) {

        // Saved before the connection check, so retrySetAs can replay the same ringtone and type
        // after the no-internet dialog.
        lastRingtoneUsed = item
        lastSetAsType = lastSetAs

        // Playback stops before any set-as work begins.
        musicService.stop()
        if (!(viewModel as RingtonePreviewViewModel).hasInternetConnection) {
            showNoInternetDialog()
            return
        }
        // Runs on Dispatchers.Default in the fragment's lifecycle scope, not the view's, so it
        // lasts until the fragment itself is destroyed.
        lifecycleScope.launch(Dispatchers.Default) {
            RingtoneUnlockCoroutine(this@SingleRingtoneFragmentViewPager, item)
        }
    }

    // The names the pager's callbacks use: the premium flag of the purchases flow, the playing page and the loading view.
    var pendingSetAs = false
    /**
     * The JvmName keeps this getter from clashing with the explicit getPagerAdapter function
     * below.
     */
    @get:JvmName("pagerAdapterValue") val pagerAdapter get() = singleRingtoneViewPagerAdapter
    fun getPagerAdapter() = singleRingtoneViewPagerAdapter
    fun getMusicService() = musicService
    /**
     * requireContext throws when the fragment is not attached.
     */
    val fragContext: Context get() = requireContext()
    var initialPagerPosition by this::initialPositionForPager
    /**
     * The JVM setter of this property and the setter of initialPositionSet would both be named
     * setInitialPositionSet, so this one is renamed.
     */
    @set:JvmName("setIsInitialPositionSet")
    var isInitialPositionSet by this::initialPositionSet
    val isFirstOpen get() = freshStart
    /**
     * The getter is renamed so it does not clash with the explicit getViewModelType function,
     * which returns the same navigation args.
     */
    @get:JvmName("viewModelTypeValue") val viewModelType get() = args
    fun getViewModelType() = args
    fun requireAppCompatActivity() = hostActivity
    fun startSetAs(item: RingtoneItem, lastSetAs: SetAsType) = setAs(item, lastSetAs)
    /**
     * Goes through performSetAs to retrySetAs, which replays the recorded ringtone with the given
     * type.
     */
    fun setSetAs(lastSetAs: SetAsType) = performSetAs(lastSetAs)
    fun markSetAsCompleted(setAsWhat: SetAsType) = markSetAsDone(setAsWhat)
    fun recordSetAsUsage() = trackSetAs()
    fun applyFavoritesState(favoritesState: FavoritesState) = updateFavoritesState(favoritesState)
    fun performSetAs(lastSetAs: SetAsType) = retrySetAs(lastSetAs)
    fun submitRingtoneList(ringtoneList: List<RingtoneItem?>) = submitRingtones(ringtoneList)
    var lastPosition = -1
    fun hideLoading() { binding.loadingView.visibility = View.INVISIBLE }
    fun showContactsPermissionDialog() = ringtones.ui.callbacks.FragmentRunnable(3, this).run()
    /**
     * Resubmits only the ringtone entries of the current list, dropping ad entries.
     * submitRingtones then inserts the ads that are loaded now, so the ads reflect the loader's
     * current state.
     */
    fun observeViewModelEvents() = submitRingtoneList(pagerAdapter.currentList.filterIsInstance<RingtoneItem>())
}

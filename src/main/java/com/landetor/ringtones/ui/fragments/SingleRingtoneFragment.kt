/*
 * Shows a single ringtone with play, favorite and set-as controls, and runs the set-as flow
 * (ringtone, contact, alarm, notification, download) through a RingtoneViewModel scoped to the
 * parent fragment. onViewCreated builds listener and observer objects that are handed this
 * fragment, and the view model's LiveData feeds the state handlers near the end of the class,
 * which update the binding. Each download request is first stored in lastRingtoneUrl,
 * lastRingtoneName and lastSetAsType, and only then checked against connectivity, category lock
 * and permissions. Retries, rewarded-video unlocks and restored state replay that record through
 * setAs. A finished set-as bumps SharedPreferences counters and then either asks for a rate dialog
 * or launches an ad-delay coroutine.
 */
package com.landetor.ringtones.ui.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.animalsounds.natureringtoneapp.ringtones.R
import com.landetor.classes.ui.customview.PopUpMenu
import com.landetor.classes.ui.customview.PopUpMenuType
import com.landetor.common.ui.base.BaseDialogClass.Companion.DialogTags
import com.landetor.common.ui.constants.CategoryLockTypeEnum
import com.landetor.core.ads.interstitial.InterstitialHelper.InterstitialAdPlacement
import com.landetor.core.download.SetAsType
import com.landetor.core.dynamic_features.ringtones.database.repository.RingtonesRepository
import com.landetor.core.dynamic_features.ringtones.ui.data.CategoryRTItem
import com.landetor.core.dynamic_features.ringtones.ui.data.RingtoneItem
import app.analytics.AnalyticsTracker.AnalyticsType
import com.landetor.core.exoplayer.MusicService
import com.landetor.core.inapp.IapPlacement
import com.landetor.core.utils.RateHelper.RateLocation

import dagger.hilt.EntryPoints

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import ads.callbacks.AppAdsLifecycleManager as AdsManager
import app.di.factory.SingletonComponentImpl
import app.fragment.ActivityBindingFragment as BaseSingleRingtonesFragmentClass
import app.ringtones.databinding.FragmentSingleRingtoneBinding
import app.di.factory.AppDependencies as RingtonesDependencies
import ui.events.ActivateGlobalInappOffer as OpenPremiumScreen
import ui.events.RateAppEvent as ShowRateDialog
import ui.events.NoInternetConnectionEvent as ShowUnlockDialog
import app.dialog.GoPremiumDialog
import ringtone.RingtoneDownloader as DownloadManager
import app.analytics.AnalyticsTracker as AppEventsHelper
import app.analytics.ParameterObject as EventParam
import extensions.attachCallback
import extensions.observeLiveData as observeData
import extensions.observeLiveData as observeEvent
import app.iap.BillingManager
import livedata.AdManager
import permissions.PermissionsManager
import app.ads.AdsManager as RewardedVideoManager
import ringtones.ui.callbacks.FragmentBackCallback as BackPressCallback
import ringtones.ui.callbacks.AutoSetResultListener as FragmentActionCallback
import ringtones.ui.callbacks.RingtoneClickListener as PlayClickListener
import ringtones.ui.callbacks.RingtoneAdDelayCoroutine
import ringtones.ui.callbacks.SingleRingtoneObserver as RingtoneLiveDataObserver
import ringtones.ui.callbacks.FragmentEventRouter as RingtoneStateCallback
import ringtones.ui.callbacks.RingtoneTouchListener
import ringtones.ui.callbacks.SetAsClickListener
import ringtones.ui.callbacks.SingleRingtoneObserver as SharedStateCallback
import ringtones.ui.callbacks.SingleRingtoneFragmentArgs
import ringtones.ui.callbacks.FragmentFunctionReference as UnlockDialogCallback
import ringtones.ui.callbacks.loadSingleRingtoneCategory
import app.events.AdEventBus as ScreenEvents
import screen.ScreenShown
import app.events.AppEventBus as SharedViewModel
import app.deeplink.RatePromptPolicy as RateHelper
import app.deeplink.AppUtils
import app.deeplink.MediaUtils as Utils
import app.ringtone.ui.RingtoneViewModel

class SingleRingtoneFragment :
    BaseSingleRingtonesFragmentClass<FragmentSingleRingtoneBinding, RingtoneViewModel>(R.layout.fragment_single_ringtone) {

    /**
     * Assigned in setupFragment. onViewCreated observes its rewardState, so reading it before
     * setupFragment runs throws UninitializedPropertyAccessException.
     */
    lateinit var rewordedVideoManager: RewardedVideoManager
    lateinit var adsManager: AdsManager
    /**
     * Lock gate for downloadRingtone: a download is diverted to handleLockedCategory only while
     * this is true, videoUnlocked is false and the category lock type is not FREE.
     */
    var needsVideoUnlock = false
    /**
     * Set by a rewarded-video unlock or a premium state. Nothing in this class sets it back to
     * false.
     */
    var videoUnlocked = false
    /**
     * Set in onViewCreated from whether the item's favorite field is non-null, and sent as
     * item_favorite in logSetAsEvent.
     */
    var isFavorite = false

    /**
     * State kept here is static. It outlives this fragment instance, and the next screen to open
     * overwrites it.
     */
    companion object {
        /**
         * Written in onViewCreated from the navigation argument. logSetAsEvent reads it and logs
         * nothing while it is null.
         */
        var currentRingtoneItem: RingtoneItem? = null

        // The names the set-as sheets and view models use for the ringtone on screen.
        val currentRingtone get() = currentRingtoneItem

        /**
         * Returns the same static item as currentRingtone.
         */
        fun currentCW() = currentRingtoneItem

        /**
         * Both setters write the same static field as onViewCreated, so the last caller wins.
         */
        fun setRingtoneItem(item: RingtoneItem?) { currentRingtoneItem = item }

        fun setItemForContact(item: RingtoneItem?) { currentRingtoneItem = item }
    }

    lateinit var appEventsHelper: AppEventsHelper

    lateinit var utils: Utils

    lateinit var rateHelper: RateHelper

    lateinit var ringtonesRepository: RingtonesRepository

    lateinit var musicService: MusicService

    lateinit var permissionsManager: PermissionsManager

    lateinit var downloadManager: DownloadManager

    lateinit var inappHelper: BillingManager

    lateinit var categoryItem: CategoryRTItem

    /**
     * Not read anywhere in this class.
     */
    val downloadPopUpShownPrefsKey = "DOWNLOAD_POP_UP_SHOWN_PREFS_KEY"

    /**
     * Scoped to the activity, so dialog events posted here reach observers outside this fragment.
     */
    val categoryViewModel: SharedViewModel by activityViewModels()

    val navArgs: SingleRingtoneFragmentArgs by navArgs()

    /**
     * Saved in onSaveInstanceState and restored in onViewCreated. setAs and retries read these
     * instead of the navigation argument.
     */
    var lastRingtoneUrl = ""
    var lastRingtoneName = ""
    /**
     * Updated by downloadRingtone and typeOfSetAsChanged. It picks the counter in
     * incrementSetAsCount and the branch in setAs.
     */
    var lastSetAsType: SetAsType? = SetAsType.NONE

    var pendingRingtoneUrl = ""
    var pendingRingtoneName = ""
    /**
     * Substituted for {ITEM_NUMBER} in the go-premium dialog label.
     */
    var itemNumber = ""

    /**
     * When false, downloadRingtone shows the unlock dialog and stops before any lock or permission
     * check.
     */
    var canSetAs: Boolean = true

    /** Connectivity (from the connection LiveData): without it no set-as starts. */
    var hasInternet: Boolean
        get() = canSetAs
        set(value) { canSetAs = value }

    /**
     * Handles the contact picker result used for setting a ringtone to a contact.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the contact-picker request code is handled. Other results are ignored.
        if (requestCode == 3000) {
            if (resultCode == Activity.RESULT_OK) {
                val contactUri = data?.getData()
                // The last path segment of the picked contact URI becomes the downloaded file
                // name. If the URI is null, the name is null too.
                var contactId = contactUri?.lastPathSegment
                val rite: RingtoneViewModel =
                    getViewModel() as RingtoneViewModel
                rite.startDownload(
                    lastRingtoneName,
                    lastRingtoneUrl,
                    SetAsType.CONTACT,
                    fileName = contactId,
                    contactUri = contactUri
                )
                // The contact counter is bumped here rather than in onDownloadSoundStateChanged,
                // which skips CONTACT.
                incrementSetAsCount()
            }
            // Runs for any result code of this request, so a cancelled pick still leads to the
            // rate check or the ad-delay coroutine.
            rateThenSetAs()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Any exception from reaching the view model or stopping playback is dropped, so
        // destruction always completes.
        try {
            val rite: RingtoneViewModel =
                getViewModel() as RingtoneViewModel
            rite.stopPlaying()
        } catch (e: Exception) {

        }
    }

    /**
     * Playback stops when the view goes, even though the view model is scoped to the parent
     * fragment and can outlive this view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        (getViewModel() as RingtoneViewModel).stopPlaying()
    }

    override fun onResume() {
        super.onResume()
        // Posted again on each resume, not only on first display, so observers of the screen event
        // see every return to this screen.
        ScreenEvents.state.postValue(ScreenShown)
    }

    /**
     * Saves the last clicked ringtone and the requested set-as action.
     *
     * @param outState Bundle in which to place your saved state
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("lastClickedRingtoneUrl", this.lastRingtoneUrl)
        outState.putString("lastClickeRingtoneName", this.lastRingtoneName)
        // The keys here must match the ones read back in onViewCreated. The type goes in as a
        // Serializable and may be null.
        outState.putSerializable("lastSetAsInvokeType", this.lastSetAsType)
    }

    override fun onStart() {
        super.onStart()
        // The refresh, resume and rewarded-ad load run while the interstitial placement is
        // ON_SET_AS. The placement is left at ON_SCREEN_CHANGE when onStart returns.
        adsManager.interstitialHelper.updatePlacement(InterstitialAdPlacement.ON_SET_AS)
        adsManager.refreshAds()
        adsManager.resumeAds()
        // The rewarded ad is loaded only when a handle already exists. The handle is cast to the
        // native wrapper type.
        if (adsManager.rewardedVideoManager.adHandle != null) {
            (adsManager.rewardedVideoManager.adHandle as rewarded.NativeAdWrapper?)?.loadAd()
        }
        adsManager.interstitialHelper.updatePlacement(InterstitialAdPlacement.ON_SCREEN_CHANGE)
    }

    /**
     * Sets up the view model, the bindings, the click listeners and the observers.
     *
     * @param view The View returned by onCreateView()
     * @param savedInstanceState Previously saved state, or null
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must run first: the observers below call getViewModel(), and the binding needs its
        // viewModel before executePendingBindings.
        initViewModel()

        PopUpMenu.defaultMenuType = PopUpMenuType.FRAGMENT_SINGLE

        // Raises this fragment's root view to elevation 101 so it draws above sibling views with
        // lower elevation.
        ViewCompat.setElevation(requireView(), 101f)
        ScreenEvents.state.postValue(ScreenShown)
        AdManager(requireActivity()).observe(viewLifecycleOwner, RingtoneLiveDataObserver(this, 0))
        // Saved state is restored before the navigation argument is read. This keeps the previous
        // set-as record available for retries after recreation.
        if (savedInstanceState != null) {
            this.lastRingtoneUrl = savedInstanceState.getString("lastClickedRingtoneUrl").toString()
            this.lastRingtoneName =
                savedInstanceState.getString("lastClickeRingtoneName").toString()
            this.lastSetAsType = savedInstanceState.getSerializable("lastSetAsInvokeType")
                    as SetAsType?
        }

        val ringtoneItem = navArgs.ringtoneItem
        // Publishes the item to the static companion field. Other screens reading it see this
        // screen's item from here on.
        currentRingtoneItem = ringtoneItem

        // isFavorite is computed before executePendingBindings so the first layout pass shows the
        // right favorite state.
        binding.item = ringtoneItem

        isFavorite = ringtoneItem.favorite != null
        binding.isFavorite = isFavorite
        binding.executePendingBindings()
        val url = ringtoneItem.ringtone_url
        val name = ringtoneItem.name
        // The listeners below capture url and name from this screen's item when the view is
        // created. They do not follow later changes to the item.
        binding.contentLayout.setOnTouchListener(RingtoneTouchListener(this, 0))
        // All five buttons capture the URL and name of this screen's item. The last argument is
        // the only thing that distinguishes the buttons.
        // Each wrap by the view it binds (set_as_ringtone_wrap, set_as_contact_wrap, set_as_alarm_wrap,
        // set_as_sms_notif_wrap, download_wrap) and SetAsClickListener's variants (0 ringtone,
        // 1 alarm, 2 notification, 3 contact, others download).
        binding.setAsLayout.mSetAsNotificationWrap.setOnClickListener(SetAsClickListener(this, url, name, 0))
        // The last argument is the only difference between the set-as listeners, and
        // SetAsClickListener decides what each value does.
        binding.setAsLayout.mSetAsContactWrap.setOnClickListener(SetAsClickListener(this, url, name, 3))
        binding.setAsLayout.mDownloadWrap.setOnClickListener(SetAsClickListener(this, url, name, 1))
        binding.setAsLayout.mSetAsSmsWrap.setOnClickListener(SetAsClickListener(this, url, name, 2))
        binding.setAsLayout.mSetAsAlarmWrap.setOnClickListener(SetAsClickListener(this, url, name, 4))
        // The play listener gets the whole item rather than only its URL and name.
        binding.playerLayout.mPlayButton.setOnClickListener(PlayClickListener(this, ringtoneItem))


        // Every observer here is tied to viewLifecycleOwner. Each one is removed when the view is
        // destroyed and registered again when the view is recreated.
        observeData(
            viewLifecycleOwner,
            this.getViewModel().playbackEvent,
            RingtoneStateCallback(this, 7)
        )

        observeData(
            viewLifecycleOwner,
            this.getViewModel().exoPlayerState,
            RingtoneStateCallback(this, 8)
        )

        observeData(
            viewLifecycleOwner,
            this.getViewModel().setAsEvent,
            RingtoneStateCallback(this, 9)
        )

        // Registered with observe directly rather than through observeData.
        this.getViewModel().exoPlayerStateError.observe(
            viewLifecycleOwner,
            RingtoneLiveDataObserver(this, 1)
        )

        observeData(
            viewLifecycleOwner,
            this.getViewModel().durationProgress,
            RingtoneStateCallback(this, 10)
        )
        attachCallback(this, FragmentActionCallback(1, this))
        // Runs on the main dispatcher in the view's lifecycle scope, so it is cancelled if the
        // view is destroyed first.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) { loadSingleRingtoneCategory(this@SingleRingtoneFragment) }
        observeEvent(
            viewLifecycleOwner,
            this.getViewModel().inAppHelper.purchasesFlow,
            RingtoneStateCallback(this, 12)
        )
        observeData(
            viewLifecycleOwner,
            this.getViewModel().downloadState,
            RingtoneStateCallback(this, 4)
        )
        observeData(
            viewLifecycleOwner,
            this.getViewModel().typeOfSetAsType,
            RingtoneStateCallback(this, 5)
        )
        // Rewarded-ad events come from the injected manager, not from the view model.
        observeData(
            viewLifecycleOwner,
            rewordedVideoManager.rewardState,
            RingtoneStateCallback(this, 6)
        )
        // Observes the shared event bus state with the same observer class used for the ad
        // LiveData, but with its own argument.
        observeData(viewLifecycleOwner, SharedViewModel.state, SharedStateCallback(this, 0))
        val backPressCallback = BackPressCallback(this, 3)
        // Tied to viewLifecycleOwner, so the back handler is removed with the view and does not
        // pile up across view recreations.
        requireActivity()
            .onBackPressedDispatcher
            .addCallback(viewLifecycleOwner,
                backPressCallback
            )
    }

    /**
     * Takes the fragment's dependencies from the application's entry point.
     */
    override fun setupFragment() {
        // Dependencies are pulled from the application's Hilt entry point. Every lateinit service
        // field in this class is assigned here.
        val dependencies =
            EntryPoints.get(requireActivity().application, RingtonesDependencies::class.java)
        rewordedVideoManager =
            dependencies.getRewardedAdsManager()
        adsManager = dependencies.adsManager()
        appEventsHelper = dependencies.appEventsHelper()
        utils = dependencies.utils()
        // This is the only dependency obtained by casting the entry point to
        // SingletonComponentImpl and calling its provider. The cast throws if the entry point has
        // another type.
        rateHelper = (dependencies as SingletonComponentImpl).ratePromptPolicyProvider.get()
        ringtonesRepository =
            dependencies.ringtonesRepository()
        musicService = dependencies.getMusicService()
        permissionsManager = dependencies.permissionsManager()
        downloadManager = dependencies.downloadHelper()
        inappHelper = dependencies.inAppHelper()
    }

    /**
     * Runs the set-as action of the given type for the last clicked ringtone.
     */
    fun setAs(type: SetAsType) {
        // Acts on the stored lastRingtoneUrl and lastRingtoneName, not on the screen's navigation
        // argument. NONE, and any other value, falls through and does nothing.
        when (type) {
            SetAsType.RINGTONE -> {
                val rite: RingtoneViewModel =
                    getViewModel() as RingtoneViewModel
                rite.setAsRingtone(lastRingtoneUrl, lastRingtoneName)
            }

            SetAsType.CONTACT -> {
                val rite: RingtoneViewModel =
                    getViewModel() as RingtoneViewModel
                // Only the contact branch passes this fragment to the view model. The contact pick
                // result comes back in onActivityResult.
                rite.setAsContact(lastRingtoneUrl, lastRingtoneName, this)
            }

            SetAsType.ALARM -> {
                val rite: RingtoneViewModel =
                    getViewModel() as RingtoneViewModel
                rite.setAsAlarm(lastRingtoneUrl, lastRingtoneName)
            }

            SetAsType.NOTIFICATION -> {
                val rite: RingtoneViewModel =
                    getViewModel() as RingtoneViewModel
                rite.setAsNotification(lastRingtoneUrl, lastRingtoneName)
            }

            SetAsType.DOWNLOAD -> {
                val rite: RingtoneViewModel =
                    getViewModel() as RingtoneViewModel
                // Unlike downloadRingtone, this branch skips the connectivity, lock and permission
                // checks and goes straight to the view model.
                rite.downloadRingtone(lastRingtoneName, lastRingtoneUrl)
            }

            else -> {
            }
        }
    }

    fun showGoPremiumDialog() {
        // categoryItem is lateinit, so this throws if no category has been assigned yet.
        val rawTemplate = requireContext().resources.getString(
            com.animalsounds.natureringtoneapp.R.string.unlock_all_ringtones_label
        )

        // Plain text substitution. With a template of "Unlock {ITEM_NUMBER} in {CATEGORY_NAME}", a
        // category named Birds and itemNumber "12", the label becomes "Unlock 12 in Birds".
        // Placeholders missing from the template are left as they are.
        val dialogLabel = rawTemplate
            .replace(
                "{CATEGORY_NAME}",
                categoryItem.name
            )
            .replace(
                "{ITEM_NUMBER}",
                itemNumber.toString()
            )

        val dialog = GoPremiumDialog()

        val bundle = Bundle().apply {
            putString("dialogLabel", dialogLabel)
            putString(
                "categoryImage",
                categoryItem.image_url
            )
        }

        dialog.arguments = bundle

        // Shown through childFragmentManager, so the dialog belongs to this fragment.
        dialog.show(
            childFragmentManager,
            DialogTags.GoPremium.toString()
        )
    }

    /**
     * Shows the rate dialog if needed, otherwise continues in the view's lifecycle scope.
     */
    fun rateThenSetAs() {
        // The rate policy decides for the SET_AS location. When it declines, the ad-delay
        // coroutine runs instead, so exactly one of the two follows each call.
        if (rateHelper.shouldShowRateDialog(requireContext(), RateLocation.SET_AS)) {
            categoryViewModel.dialogEvents.setValue(ShowRateDialog)
        } else {
            // The coroutine runs in the view's lifecycle scope and is cancelled if the view is
            // destroyed before it finishes.
            viewLifecycleOwner.lifecycleScope.launch { RingtoneAdDelayCoroutine(this@SingleRingtoneFragment).run() }
        }
    }


    /**
     * Downloads the ringtone, unless it is locked or permissions are missing.
     *
     * @param ringtoneUrl The URL of the ringtone to download
     * @param ringtoneName The name of the ringtone to download
     */
    fun downloadRingtone(ringtoneUrl: String, ringtoneName: String) {
        val setAsType = SetAsType.DOWNLOAD
        // The request is recorded before any gate. Even when it is blocked, a later unlock, retry
        // or state restore replays this URL, name and DOWNLOAD type.
        this.lastRingtoneUrl = ringtoneUrl
        this.lastRingtoneName = ringtoneName
        this.lastSetAsType = setAsType
        // Logged before the gates, so blocked attempts are logged too.
        logSetAsEvent("download", false)
        val rite: RingtoneViewModel =
            getViewModel() as RingtoneViewModel
        // Preview playback stops before the download path starts, whichever branch follows.
        rite.stopPlaying()
        if (!canSetAs) {
            showUnlockDialog()
            return
        }
        // All three conditions must hold for the lock path. A FREE category or a video already
        // watched goes on to the permission check.
        if (needsVideoUnlock && !this.videoUnlocked &&
            (getViewModel() as RingtoneViewModel).categoryLockType != CategoryLockTypeEnum.FREE.value
        ) {
            handleLockedCategory()
        } else if ((getViewModel() as RingtoneViewModel).hasPermissions(requireActivity(), setAsType)) {


            val rite: RingtoneViewModel =
                getViewModel() as RingtoneViewModel
            rite.downloadRingtone(ringtoneName, ringtoneUrl)

        } else {
            navigateToPermissions()
        }
    }

    fun showUnlockDialog() {
        // The three callbacks and the true flag are passed straight to the event, and the dialog's
        // observer decides how to use them.
        categoryViewModel.dialogEvents.setValue(
            ShowUnlockDialog(
                UnlockDialogCallback(
                    this,
                    20
                ),
                UnlockDialogCallback(
                    this,
                    21
                ),
                UnlockDialogCallback(
                    this,
                    22
                ),
                true
            )
        )
    }


    /**
     * Increments the stored counters for set-as actions.
     *
     * This method updates the SharedPreferences count for:
     * - Any set-as action
     * - The set-as action of the last requested type (ringtone, contact, alarm,
     *   notification or download)
     */
    fun incrementSetAsCount() {
        // This is a read-then-write with apply(). The "anything" counter goes up by one on every
        // call, for example from 4 to 5.
        val anythingCount =
            this.utils.prefsManager.sharedPreferences.getInt("RNGT_SET_AS_ANYTHING_PREFS_KEY", 0)
        this.utils.prefsManager.sharedPreferences.edit()
            .putInt("RNGT_SET_AS_ANYTHING_PREFS_KEY", anythingCount + 1).apply()
        this.utils.prefsManager.sharedPreferences.getInt("RNGT_SET_AS_ANYTHING_PREFS_KEY", 0)
        val formattedUrl = AppUtils.sanitizeKey(this.pendingRingtoneUrl)
        if (formattedUrl.length > 40) {
            formattedUrl.substring(0, 40)
        }
        val formattedName = AppUtils.sanitizeKey(this.lastRingtoneName)
        if (formattedName.length > 40) {
            formattedName.substring(0, 40)
        }
        // Only the five concrete types have their own key. NONE or null bumps only the overall
        // counter.
        val prefsKey = when (lastSetAsType) {
            SetAsType.RINGTONE -> "RNGT_SET_AS_RINGTONE_PREFS_KEY"
            SetAsType.CONTACT -> "RNGT_SET_AS_CONTACT_PREFS_KEY"
            SetAsType.ALARM -> "RNGT_SET_AS_ALARM_PREFS_KEY"
            SetAsType.NOTIFICATION -> "RNGT_SET_AS_NOTIF_PREFS_KEY"
            SetAsType.DOWNLOAD -> "RNGT_SET_AS_SAVE_PREFS_KEY"
            else -> null
        }
        if (prefsKey != null) {
            // Same read-then-write for the type's counter. If lastSetAsType is ALARM and its
            // stored count is 0, the alarm key becomes 1.
            val prefsCount = this.utils.prefsManager.sharedPreferences.getInt(prefsKey, 0)
            this.utils.prefsManager.sharedPreferences.edit().putInt(prefsKey, prefsCount + 1).apply()
            this.utils.prefsManager.sharedPreferences.getInt(prefsKey, 0)
        }
    }

    /**
     * Logs analytics events for set-as actions.
     *
     * This method sends the following event parameters to Firebase Analytics:
     * - item_id: The ID of the ringtone
     * - cat_id: The category ID of the ringtone
     * - set_as_cl: The type of set-as action
     * - set_as_completed: Always false
     * - module_name: The module name (always "ringtones")
     * - item_favorite: Whether the ringtone is marked as favorite
     *
     * @param setAsCl Type of set-as action
     * @param setAsCompleted Not sent; the event always reports false
     */
    fun logSetAsEvent(setAsCl: String, setAsCompleted: Boolean) {
        // Logs nothing while no item has been published to the companion field.
        currentRingtoneItem?.let {
            // Events go only to the Firebase tracker, and the second argument is passed as false.
            appEventsHelper.logEvent2(
                setOf(
                    AnalyticsType.Firebase
                ),
                false,
                "ui_single_item_cl",
                EventParam("item_id", it.id),
                EventParam("cat_id", it.categoryID),
                EventParam("set_as_cl", setAsCl),
                EventParam(
                    "set_as_completed",
                    false
                ),
                EventParam("module_name", "ringtones"),
                EventParam("item_favorite", isFavorite)
            )
        }
    }


    /**
     * Navigates to the permissions fragment to request necessary permissions.
     * Each navigation graph has its own permissions action; the ones missing from
     * the current graph fail silently.
     */
    fun navigateToPermissions() {

        // The action string is the enum's toString(). A null lastSetAsType is sent as the text
        // "null".
        var args =
            Bundle().apply {
                putString(
                    "setAsAction",
                    lastSetAsType.toString()
                )
                putString(
                    "ringtoneId",
                    navArgs.ringtoneItem.id
                )
            }

        // Each try is separate, and a failed navigate is dropped so the next action is still
        // attempted. Once one navigate succeeds, the later attempts run from the new current
        // destination.
        try {
            findNavController()
                .navigate(
                    R.id.action_global_permissionsFragment,
                    args, null
                )
        } catch (e: Exception) {
        }
        try {
            findNavController()
                .navigate(
                    R.id.action_global_permissionsFragmentFavorites,
                    args, null
                )
        } catch (e: Exception) {
        }
        try {
            findNavController()
                .navigate(
                    R.id.action_global_permissionsFragmentSearch,
                    args, null
                )
        } catch (e: Exception) {
        }
    }

    /**
     * Creates the ViewModel, hands it the fragment's dependencies and binds it to the layout.
     */
    fun initViewModel() {
        // Scoped to the parent fragment, so the instance is shared with that parent and survives
        // this fragment's view. requireParentFragment throws when this fragment has no parent
        // fragment.
        val viewModel: RingtoneViewModel by viewModels({ requireParentFragment() })

        // initialize runs on each view creation, including when an existing instance is reused
        // from the parent's scope.
        viewModel.initialize(
            ringtonesRepository, musicService, permissionsManager,
            downloadManager, inappHelper, requireContext().applicationContext,
            appEventsHelper, utils
        )
        setViewModel(viewModel)
        // Uses the getter rather than the local delegate, so the binding gets exactly what
        // setViewModel stored.
        binding.viewModel = getViewModel()
    }

    /**
     * Resets the play button to its default state.
     */
    fun resetPlayButton() {
        // Also hides the progress bar. Any player state other than playing or loading ends here.
        binding.playerLayout.mPlayButton.setImageResource(
            com.animalsounds.natureringtoneapp.R.drawable.ic_single_ringtone_play
        )
        binding.playerLayout.mProgressBar.visibility = View.INVISIBLE
    }

    fun handleLockedCategory() {
        val viewModel =
            getViewModel() as RingtoneViewModel
        // Compares the view model's lock type against the enum values. FREE does nothing, PREMIUM
        // opens the global in-app offer, and VIDEO_LOCK and any unknown value show the go-premium
        // dialog.
        when {
            viewModel.categoryLockType
                    == CategoryLockTypeEnum.FREE.value -> {}

            viewModel.categoryLockType
                    == CategoryLockTypeEnum.VIDEO_LOCK.value -> {
                showGoPremiumDialog()
            }

            viewModel.categoryLockType
                    == CategoryLockTypeEnum.PREMIUM.value -> {
                // The offer is requested on the shared event bus with the UNLOCK_CAT placement
                // instead of being opened here.
                SharedViewModel.activateGlobalInappOffer.setValue(
                    OpenPremiumScreen(
                        IapPlacement.UNLOCK_CAT
                    )
                )
            }

            else -> {
                showGoPremiumDialog()
            }
        }
    }



    /** Retries the last set-as after an error. */
    fun fetchLastRingtone() {
        // Does nothing while lastSetAsType is null. NONE reaches setAs, which also does nothing
        // for it.
        lastSetAsType?.let { setAs(it) }
    }

    fun exitFragment() {
        // Pops this fragment's back stack entry. It is passed as the exit action of the error
        // dialog.
        findNavController().popBackStack()
    }

    /**
     * ErrorState is posted when the download is queued, DownloadInProgress once the sound is saved
     * and set, IdleState when it failed.
     */
    fun onDownloadSoundStateChanged(state: ringtone.DownloadSoundState) {
        // The branches match the sealed state types as the code uses them: ErrorState shows the
        // progress bar, IdleState hides it and asks for the error dialog, and DownloadInProgress
        // hides it and completes the set-as.
        when (state) {
            is ringtone.ErrorState -> binding.playerLayout.mProgressBar.visibility = View.VISIBLE
            is ringtone.IdleState -> {
                binding.playerLayout.mProgressBar.visibility = View.INVISIBLE
                // The dialog gets references to fetchLastRingtone and exitFragment as its retry
                // and exit actions.
                categoryViewModel.dialogEvents.setValue(
                    ui.events.ErrorGettingDataEvent(::fetchLastRingtone, ::exitFragment, true)
                )
            }
            ringtone.DownloadInProgress -> {
                binding.playerLayout.mProgressBar.visibility = View.INVISIBLE
                // The contact path counts and continues when the contact is picked.
                if (lastSetAsType != SetAsType.CONTACT) {
                    incrementSetAsCount()
                    if (lastSetAsType == SetAsType.DOWNLOAD) {
                        // After a plain download, the set-as-ringtone control is shown.
                        binding.setAsLayout.mSetAsRingtoneWrap.visibility = View.VISIBLE
                    }
                    rateThenSetAs()
                }
            }
            else -> {}
        }
    }

    fun typeOfSetAsChanged(type: SetAsType) {
        // NONE is ignored, so the type recorded earlier stays in place for retries and counters.
        if (type != SetAsType.NONE) lastSetAsType = type
    }

    fun onExoPlayerStateChanged(state: app.playback.PlaybackStates) {
        when (state) {
            // Only PLAYING shows the stop icon. BUFFERING, LOADING and PREPARING only show the
            // progress bar, and every other state resets through resetPlayButton.
            app.playback.PlaybackStates.PLAYING -> {
                binding.playerLayout.mPlayButton.setImageResource(
                    com.animalsounds.natureringtoneapp.R.drawable.ic_single_ringtone_stop
                )
                binding.playerLayout.mProgressBar.visibility = View.INVISIBLE
            }
            app.playback.PlaybackStates.BUFFERING, app.playback.PlaybackStates.LOADING,
            app.playback.PlaybackStates.PREPARING -> binding.playerLayout.mProgressBar.visibility = View.VISIBLE
            else -> resetPlayButton()
        }
    }

    fun refreshFavoriteButton(isFavorite: Boolean) {
        // Executes at once so the favorite state shows without waiting for the next frame.
        binding.isFavorite = isFavorite
        binding.executePendingBindings()
    }

    fun songProgressChanged(progress: String) {
        // The subtitle text is replaced by the progress string, so the subtitle shows playback
        // progress while the view model updates it.
        binding.mRingtoneSubtitle.text = progress
    }

    /** A watched rewarded video unlocks the category, and the set-as it interrupted goes on. */
    fun rewordedVideoStateChanged(state: app.ads.AdEvent) {
        if (state == app.ads.CategoryUnlockState) {
            // Replays through setAs, which calls the view model directly. The lock and permission
            // checks in downloadRingtone are not run again.
            videoUnlocked = true
            fetchLastRingtone()
        }
    }

    /** A premium user has every category unlocked; the video lock applies to others only. */
    fun isUserPremiumStateChanged(isPremium: Boolean) {
        // A false value leaves videoUnlocked as it is.
        if (isPremium) videoUnlocked = true
    }
}

/*
 * Shows the ringtones of one category, taken from the navigation arguments, as a list with native
 * ad rows and a footer row, and shows or hides the category lock behind a rewarded ad or a premium
 * purchase. getActivityAccess fills the lateinit services from a Hilt entry point, and
 * setupRecyclerView in onViewCreated then builds the view model and adapter from them, so that
 * call has to come first. Flows from the ad managers rebuild the adapter list when ad loading
 * changes. A reward from either the rewarded video or the rewarded interstitial leads to
 * unlockCategoryOnReward, which clears the lock in the repository and shows the unlocked dialog.
 */
package com.landetor.ringtones.ui.fragments

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import ringtones.ui.callbacks.FragmentBackCallback
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.fragment.ActivityBindingFragment
import app.ads.AdsManager
import app.analytics.AnalyticsTracker
import app.config.RemoteConfigStore
import app.dialog.CategoryUnlockedDialog
import app.dialog.GoPremiumDialog
import app.iap.BillingManager
import app.ringtone.ui.CategoryRingtonesViewModel
import app.landing.RingtoneListAdapter
import livedata.AdManager
import extensions.collectFlow
import androidx.lifecycle.asFlow
import extensions.observeLiveData
import ads.rewarded.RewardedInterstitialManager
import ads.callbacks.AppAdsLifecycleManager
import ringtones.ui.callbacks.RingtonesFragmentArgs
import ringtones.ui.callbacks.FragmentClickListener
import ringtones.ui.callbacks.FragmentLiveDataObserver
import ringtones.ui.callbacks.loadRingtonesState
import app.deeplink.SpacingItemDecoration
import app.deeplink.MediaUtils
import app.events.AdEventBus
import app.deeplink.HomeNavigation
import app.events.AppEventBus
import ui.events.CategoryUnlockedEvent
import app.analytics.ScreenName
import app.di.factory.AppDependencies
import com.landetor.classes.ui.customview.PopUpMenu
import com.landetor.classes.ui.customview.PopUpMenuType
import com.landetor.common.ui.base.BaseDialogClass
import com.landetor.common.ui.constants.CategoryLockTypeEnum
import com.landetor.core.ads.interstitial.InterstitialHelper
import com.landetor.core.ads.nativeads.interfaces.NativeAdPlacement
import com.landetor.core.ads_admob.video.RwInterstitialVideoState
import com.landetor.core.dynamic_features.ringtones.database.repository.RingtonesRepository
import com.landetor.core.exoplayer.MusicService
import com.animalsounds.natureringtoneapp.R
import app.ringtones.databinding.ProgressStateBinding
import dagger.hilt.EntryPoints
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import app.ads.CategoryUnlockState
import ringtones.ui.callbacks.checkCategoryLock
import ringtones.ui.callbacks.ringtoneRows
import com.landetor.core.dynamic_features.ringtones.ui.data.RingtoneItem

/**
 * The view model is not created by the base class here; setupRecyclerView assigns it before
 * anything reads it.
 */
class RingtonesFragment :
    ActivityBindingFragment<ProgressStateBinding, CategoryRingtonesViewModel>(com.animalsounds.natureringtoneapp.ringtones.R.layout.fragment_ringtones) {

    lateinit var rewordedInterstitialHelper: RewardedInterstitialManager

    lateinit var rewordedVideoManager: AdsManager
    /**
     * A read-only alias that returns the same instance as rewordedVideoManager.
     */
    val rewardedVideoManager get() = rewordedVideoManager

    lateinit var adsManager: AppAdsLifecycleManager

    lateinit var appEventsHelper: AnalyticsTracker

    lateinit var remoteConfigHelper: RemoteConfigStore

    lateinit var ringtonesRepository: RingtonesRepository

    lateinit var musicService: MusicService

    lateinit var viewAdapter: RingtoneListAdapter

    lateinit var inAppHelper: BillingManager

    lateinit var utils: MediaUtils
    /**
     * Kept on the fragment instance rather than the view, so the category-opened event is logged
     * once even when the view is destroyed and created again.
     */
    var isCategoryTracked = false

    lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Set true in onViewCreated and false in onPause; onResume does not set it back.
     */
    var isScreenActive = false
    var isInitialLoad = true
    /**
     * Substituted for {ITEM_NUMBER} in the go-premium message; while it is empty the placeholder
     * becomes empty text.
     */
    var itemNumberText = ""

    /**
     * Activity-scoped, so fragments of the same activity share this instance;
     * CategoryUnlockedEvent is posted to it.
     */
    private val listViewModelDelegate = activityViewModels<AppEventBus>()
    /**
     * navArgs reads the argument bundle lazily on first access to category.
     */
    private val categoryDelegate = navArgs<RingtonesFragmentArgs>()

    private val listViewModel by listViewModelDelegate
    val category by categoryDelegate
    val args get() = category
    val sharedViewModel get() = listViewModel
    /**
     * Assigns every lateinit service except viewAdapter and linearLayoutManager, which
     * setupRecyclerView creates.
     */
    override fun getActivityAccess() {
        val appComponent =
            EntryPoints.get(requireActivity().application, AppDependencies::class.java)
        rewordedInterstitialHelper = appComponent.rewardedInterstitialManager
        rewordedVideoManager = appComponent.adsManager
        adsManager = appComponent.appAdsLifecycleManager
        appEventsHelper = appComponent.analyticsTracker
        remoteConfigHelper = appComponent.remoteConfigStore
        ringtonesRepository = appComponent.ringtonesRepository
        musicService = appComponent.musicService
        inAppHelper = appComponent.billingManager
        utils = appComponent.mediaUtils
    }
    override fun onPause() {
        super.onPause()
        // Stops the preview so it does not keep playing once the screen leaves the foreground.
        viewModel.stopPlayback()

        isScreenActive = false

    }

    override fun onResume() {
        super.onResume()
        // postValue hands the value to the main thread later, so observers get RefreshPopUpMenu
        // only after this onResume returns.
        AdEventBus.navigation.postValue(HomeNavigation.RefreshPopUpMenu)
        appEventsHelper.logScreenView(ScreenName.Ringtones_SoundsList_Scr)
    }


    override fun onStart() {
        super.onStart()
        // Requests every ad format this screen uses on each start: list and box natives, the
        // bottom ads, the rewarded ads and the screen-change interstitial.
        adsManager.loadNativeContentAds(NativeAdPlacement.item_list)
        adsManager.loadNativeAds(NativeAdPlacement.box_item_view)
        adsManager.loadFixedBottomNativeAd()
        adsManager.loadBottomAd()
        adsManager.loadRewardedAd()
        adsManager.interstitialHelper.loadInterstitial(InterstitialHelper.InterstitialAdPlacement.ON_SCREEN_CHANGE)
        adsManager.loadRewardedInterstitial()

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Must run before the collectors and updateLockViews below, because it assigns viewModel
        // and viewAdapter.
        setupRecyclerView()
        isScreenActive = true

        // defaultMenuType is held by PopUpMenu itself, so this changes it for every menu shown
        // afterwards until something sets it again.
        PopUpMenu.defaultMenuType = PopUpMenuType.FRAGMENT_LIST
        if (!isCategoryTracked) {
            appEventsHelper.logCategoryOpened(category.categoryId)
            isCategoryTracked = true

        }
        isInitialLoad = true


        val dView: View = requireView()
        // translationZ is in pixels; it draws this root above sibling views with lower elevation.
        ViewCompat.setTranslationZ(dView, 100.0f)

        viewModel.selectedCategoryName = ""

        AdManager(requireContext()).observe(viewLifecycleOwner, FragmentLiveDataObserver(3, this))
        collectFlow(viewLifecycleOwner, viewModel.loadingState) { loadingState ->
        }

        // When ad loading changes, the current ringtones are resubmitted so loaded natives get
        // rows; nothing happens while the ringtone list is still null.
        collectFlow(viewLifecycleOwner, adsManager.loadingState) { loadingState ->
            viewModel.ringtones.value?.let { viewAdapter.submitList(ringtoneRowsWithAds(it)) }
        }
        collectFlow(viewLifecycleOwner, adsManager.adsState) { adsState ->
        }
        // Both reward sources end in the same unlock, and both collectors stop when the view is
        // destroyed.
        collectFlow(viewLifecycleOwner, rewordedVideoManager.videoAdState) { videoAdState ->
            if (videoAdState == CategoryUnlockState) unlockCategoryOnReward()
        }
        collectFlow(viewLifecycleOwner, rewordedInterstitialHelper.stateLiveData.asFlow()) { videoAdState ->
            if (videoAdState == RwInterstitialVideoState.Reworded) unlockCategoryOnReward()
        }

        binding.retryButton.setOnClickListener(FragmentClickListener(this, 2))
        // Back stops the preview and returns to the categories (FragmentBackCallback variant 1).
        val observer = FragmentBackCallback(this, 1)

        // Tied to viewLifecycleOwner, so the callback is removed with the view and a recreated
        // view does not register a second one.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, observer)
        binding.messageText.text = category.categoryName
        // Applies pending binding changes now, so the category name is set before the first frame.
        binding.executePendingBindings()
        updateLockViews()

        viewLifecycleOwner.lifecycleScope.launch {

            // Runs in the view's lifecycle scope and is cancelled when the view is destroyed.
            loadRingtonesState(this@RingtonesFragment, view)

        }
        observeLiveData(viewLifecycleOwner, viewModel.isUserPremium) { isUserPremium ->
        }
        // Only on first creation; after a restore from saved state the entry check is skipped.
        if (savedInstanceState == null) {
            rewordedInterstitialHelper.showOnEntry = true
            var isReadyToShow = false
            if (rewordedInterstitialHelper.showOnEntry) {
                rewordedInterstitialHelper.showOnEntry = false
                // Requires a loaded ad object, the Loaded state and canShowAd() together.
                if (rewordedInterstitialHelper.interstitialAd != null && rewordedInterstitialHelper.videoState === RwInterstitialVideoState.Loaded) {
                    if (rewordedInterstitialHelper.canShowAd()) {
                        lifecycleScope.launch(Dispatchers.IO) {
                            // checkCategoryLock runs on the main thread with a fresh BooleanRef.
                            withContext(Dispatchers.Main) { checkCategoryLock(Ref.BooleanRef()) }
                        }


                    }
                }


            }
        }
    }


    /**
     * Both placeholders are replaced case-sensitively; a label "Unlock {CATEGORY_NAME}" with
     * category "Birds" becomes "Unlock Birds".
     */
    fun showGoPremiumDialog() {
        val messageLabel = requireContext().resources.getString(R.string.unlock_all_ringtones_label)
            .replace(
                "{CATEGORY_NAME}",
                category.categoryName,
                false
            ).replace(
                "{ITEM_NUMBER}",
                itemNumberText.toString(),
                false
            )

        val goPremium = GoPremiumDialog()
        val dialogBundle = Bundle()
        // The dialog reads its text and image from its arguments under these keys.
        dialogBundle.putString("dialogLabel", messageLabel)
        dialogBundle.putString("categoryImage", category.categoryImageUrl)
        goPremium.arguments = dialogBundle
        goPremium.show(childFragmentManager, BaseDialogClass.Companion.DialogTags.GoPremium.toString())
    }

    /**
     * Only the exact text {{CATEGORY_NAME}}, with double braces, is replaced here. After the
     * dialog is shown, the shared bus is told the category was unlocked.
     */
    fun showCategoryUnlockedDialog(categoryImage: String?) {
        val messageLabel =
            requireActivity().resources.getString(R.string.category_unlocked).replace(
                "{{CATEGORY_NAME}}",
                category.categoryName,
                false
            )
        val categoryUnlockedDialog = CategoryUnlockedDialog()
        val dialogBundle = Bundle()
        dialogBundle.putString("categoryName", messageLabel)
        dialogBundle.putString("categoryImage", categoryImage)
        categoryUnlockedDialog.arguments = dialogBundle
        categoryUnlockedDialog.show(
            childFragmentManager,
            BaseDialogClass.Companion.DialogTags.CategoryUnlockedDialog.toString()
        )
        listViewModel.events.postValue(CategoryUnlockedEvent)
    }

    /** A rewarded video or rewarded interstitial watched from this screen unlocks its category. */
    fun unlockCategoryOnReward() {
        // The repository update runs asynchronously in the fragment's lifecycle scope, so the
        // dialog below is shown without waiting for it.
        lifecycleScope.launch { ringtonesRepository.updateCategoryLockState(category.categoryId, false) }
        showCategoryUnlockedDialog(category.categoryImageUrl)
    }

    /** The ringtone rows with the loaded list natives placed at their positions (counted in rows), and the offer row last. */
    fun ringtoneRowsWithAds(ringtones: List<RingtoneItem>): List<Any> {
        // The footer is appended after the ads are merged, so it is always the last row.
        return adsManager.rowsWithListAds(ringtoneRows(ringtones)) + rowitems.ListFooterItem
    }

    fun setupRecyclerView() {
        linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        // viewModels() returns the same fragment-scoped instance when the view is recreated, and
        // its services are assigned again on every call.
        val ringtonesViewModel: CategoryRingtonesViewModel by viewModels()
        ringtonesViewModel.apply {
            this.ringtonesRepository = this@RingtonesFragment.ringtonesRepository
            this.musicService = this@RingtonesFragment.musicService
            this.isUserPremium = this@RingtonesFragment.inAppHelper.purchasesFlow
        }
        viewModel = ringtonesViewModel

        viewAdapter =
            RingtoneListAdapter(viewModel, requireActivity(), adsManager, utils, remoteConfigHelper)
        // Saved scroll state is restored only once the adapter has items, so a list that loads
        // later still gets its position back.
        viewAdapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        val recyclerView = binding.recyclerBinding.recyclerView
        recyclerView.apply {
            adapter = viewAdapter
            layoutManager = linearLayoutManager
        }
        (binding.recyclerBinding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.recyclerBinding.recyclerView.addItemDecoration(
            SpacingItemDecoration(
                resources.getDimensionPixelSize(
                    R.dimen.vertical_offset
                )
            )
        )


    }

    /** The lock label is the binding's title text. */
    private val ProgressStateBinding.lockLabel get() = titleText

    /**
     * The lock views are hidden when locks are disabled in remote config, the user is premium or
     * the category was unlocked by a reward. Otherwise lockType decides: VIDEO_LOCK shows the
     * button, optionally the label, and adds top padding; PREMIUM shows only the button.
     */
    fun updateLockViews() {
        val isPremiumContent = !remoteConfigHelper.getCategoryLockConfig().disableLocks
        // A null value, before the purchase flow has emitted, counts as not premium.
        val isPremiumUser = viewModel.isUserPremium.value == true
        val isRewardedVideoUnlocked = viewModel.isCategoryUnlocked.value == true

        if (!isPremiumContent || isPremiumUser || isRewardedVideoUnlocked) {
            binding.retryButton.visibility = View.INVISIBLE
            binding.lockLabel.visibility = View.INVISIBLE
            applyTopPadding(false)
            return
        }

        when (viewModel.lockType) {
            CategoryLockTypeEnum.VIDEO_LOCK.value -> {
                binding.retryButton.visibility = View.VISIBLE
                // Clears any drawables the button had from an earlier state.
                binding.retryButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                binding.lockLabel.visibility = if (remoteConfigHelper.isVideoLabelHidden()) {
                    View.INVISIBLE
                } else {
                    View.VISIBLE
                }
                applyTopPadding(true)
            }

            CategoryLockTypeEnum.PREMIUM.value -> {
                binding.retryButton.visibility = View.VISIBLE
                // Padding is not changed in this branch, so it keeps whatever an earlier call set.
                binding.lockLabel.visibility = View.INVISIBLE
            }

            else -> {
                // No lock or default behavior
                binding.retryButton.visibility = View.INVISIBLE
                binding.lockLabel.visibility = View.INVISIBLE
                applyTopPadding(false)
            }
        }
    }
    fun applyTopPadding(extraPadding:Boolean){
        if (extraPadding){
            // 28 dp in pixels from the system density; at density 2.75 that is 77 px.
            val padding28 = (28 * Resources.getSystem().displayMetrics.density).toInt()
            binding.recyclerBinding.recyclerView.setPadding(0, padding28, 0,0)
            // Scrolls back to the first row so it sits below the new padding instead of under the
            // label.
            binding.recyclerBinding.recyclerView.scrollToPosition(DEFAULT_POSITION)
        }else{
            binding.recyclerBinding.recyclerView.setPadding(0, 0, 0,0)

        }
    }

    companion object {

        private const val DEFAULT_POSITION= 0
    }

}

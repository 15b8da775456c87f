package app.ringtones.viewpager

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ads.CategoryUnlockState
import app.ads.AdEvent as RewordedVideoUIStates
import app.events.AdEventBus
import com.landetor.core.navigation.UserInteractionDisabled as AdEventInterstitial
import com.landetor.core.navigation.AdEventRewarded
import app.dialog.CategoryUnlockedDialog
import app.download.DownloadStateBus
import app.nativeads.NativeStateChanges
import app.nativeads.holder.IconNativeAdHolder
import app.ringtone.ui.RingtonePreviewViewModel
import app.ringtones.databinding.ViewPagerBaseBinding
import app.ringtones.events.ImageError
import app.ringtones.events.NativeAdRequestEvent
import app.ringtones.events.ImageUsageEvent
import app.ringtones.events.RingtoneListViewEvent
import app.ringtones.events.SingleRingtoneViewEvent
import app.ringtones.events.UseImageIntentEvent
import com.animalsounds.natureringtoneapp.R
import com.landetor.common.ui.base.BaseDialogClass
import com.landetor.core.ads_admob.video.RwInterstitialVideoState
import com.landetor.core.download.SetAsType
import com.landetor.core.dynamic_features.ringtones.ui.data.RingtoneItem
import com.landetor.ringtones.ui.fragments.viewpager.SingleRingtoneFragmentViewPager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ringtone.DownloadInProgress
import ringtone.DownloadSoundState
import ringtone.ErrorState
import ringtone.IdleState
import ui.events.CategoryUnlockedEvent
import ui.events.ErrorGettingDataEvent

/**
 * Forwards the values observed by [SingleRingtoneFragmentViewPager] (ringtone lists, image usage,
 * ad and download states, set-as results, boolean flags) to the pager; [variant] selects the handler.
 */
internal class SingleRingtoneCallback(private val receiver: SingleRingtoneFragmentViewPager, val variant: Int) : (Any?) -> Unit {
    /**
     * The cast is unchecked because generics are erased, so a list of another element type passes
     * here and fails only when an element is read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        // Each variant expects one type for p1. A mismatched value throws ClassCastException at
        // the cast. Variants 0–2 come from the list loaders.
        when (variant) {
            0 -> {
                receiver.submitRingtoneList(p1 as List<RingtoneItem>)
            }
            1 -> {
                receiver.submitRingtoneList(p1 as List<RingtoneItem>)
            }
            2 -> {
                receiver.submitRingtoneList(p1 as List<RingtoneItem>)
            }
            // Image usage events other than UseImageIntentEvent and ImageError are ignored.
            3 -> {
                when (val event = p1 as ImageUsageEvent) {
                    is UseImageIntentEvent ->
                        receiver.startActivityForResult(event.intent, event.requestCode)
                    is ImageError -> {
                        receiver.hideLoading()
                        // The loading state is hidden before the error dialog is raised, so the
                        // spinner does not stay under it.
                        receiver.mainViewModel.dialogEvents.setValue(ErrorGettingDataEvent(
                            PagerDialogAction(receiver, 2),
                            PagerDialogAction(receiver, 3), true
                        ))
                    }
                    else -> Unit
                }
            }
            4 -> {
                when (p1 as RingtoneListViewEvent) {
                    is NativeAdRequestEvent -> receiver.observeViewModelEvents()
                    else -> Unit
                }
            }
            // Variants 5, 10 and every variant not listed treat p1 as a Boolean; applyFlag
            // switches on variant again.
            5 -> applyFlag(p1 as Boolean)
            6 -> {
                when (p1 as RewordedVideoUIStates) {
                    CategoryUnlockState -> {
                        // The text stays null when there is no unlock category or it has no name.
                        var text: String? = null
                        SingleRingtoneFragmentViewPager.unlockCategory?.name?.let {
                            text = receiver.requireActivity().resources
                                .getString(R.string.category_unlocked).replace("{{CATEGORY_NAME}}", it)
                        }
                        val showRwAdAtStart =
                            receiver.remoteConfigHelper.rewardedConfig().showRwAdAtStart
                        // When enabled, this replaces the category text with the last used
                        // ringtone's name, and sets it to null if that ringtone or its name is
                        // missing.
                        if (showRwAdAtStart) {
                            text = SingleRingtoneFragmentViewPager.lastRingtoneUsed?.name?.let {
                                receiver.requireActivity().resources
                                    .getString(R.string.category_unlocked).replace("{{CATEGORY_NAME}}", it)
                            }
                        }
                        val dialog = CategoryUnlockedDialog()
                        val bundle = Bundle().apply {
                            putString("categoryName", text)
                            // The image always comes from the unlock category, even when the text
                            // names a ringtone.
                            putString("categoryImage", SingleRingtoneFragmentViewPager.unlockCategory?.imageUrl)
                        }
                        dialog.arguments = bundle
                        dialog.show(
                            receiver.childFragmentManager,
                            BaseDialogClass.Companion.DialogTags.CategoryUnlockedDialog.toString()
                        )
                        // The dialog and event are sent before the unlock below, so they still
                        // appear when the id lookup yields null and nothing is unlocked.
                        receiver.mainViewModel.dialogEvents.setValue(CategoryUnlockedEvent)

                        // Unlock either the single ringtone or its whole category, depending on remote config.
                        if (showRwAdAtStart) {
                            val itemId = SingleRingtoneFragmentViewPager.lastRingtoneUsed?.id
                            if (itemId != null) {
                                val vm = receiver.viewModel as RingtonePreviewViewModel
                                vm.unlockItem(itemId)
                            }
                        } else {
                            val categoryId = SingleRingtoneFragmentViewPager.unlockCategory?.id
                            if (categoryId != null) {
                                val vm = receiver.viewModel as RingtonePreviewViewModel
                                vm.updateCategoryLock(categoryId, false)
                            }
                        }
                    }
                    else -> Unit
                }
            }
            7 -> {
                when (p1) {
                    RwInterstitialVideoState.Reworded -> {
                        // The value is null when no ringtone is selected or it has no name; the
                        // dialog is still shown.
                        val ringtoneName: String? = receiver.viewModelType.selectedRingtone?.let { ringtone ->
                            ringtone.name?.let { name ->
                                receiver.requireActivity().resources
                                    .getString(R.string.category_unlocked)
                                    .replace("{{CATEGORY_NAME}}", name)
                            }
                        }
                        // Launched in the fragment's lifecycle scope, so it is cancelled if that
                        // scope ends before the dialog is shown.
                        receiver.lifecycleScope.launch(Dispatchers.Main) {
                            CategoryUnlockedDialog().apply {
                                arguments = Bundle().apply {
                                    putString("categoryName", ringtoneName)
                                }
                            }.show(receiver.childFragmentManager, BaseDialogClass.Companion.DialogTags.CategoryUnlockedDialog.toString())
                        }
                    }
                    else -> Unit
                }
            }
            8 -> {
                val state = p1 as NativeStateChanges
                // Only icon native ad changes cause a resubmit. An empty filtered list is not
                // submitted, so the pager keeps its current pages.
                if (state.nativeAd is IconNativeAdHolder) {
                    val ringtones = receiver.pagerAdapter.currentList.filterIsInstance<RingtoneItem>()
                    if (ringtones.isNotEmpty()) receiver.submitRingtoneList(ringtones)
                }
            }
            9 -> {
                p1 as SingleRingtoneViewEvent
            }
            10 -> applyFlag(p1 as Boolean)
            11 -> {
                when (val state = p1 as DownloadSoundState) {
                    is ErrorState -> {
                        // On error the interstitial event is posted before the view model update;
                        // the other states post the rewarded event.
                        AdEventBus.events.postValue(AdEventInterstitial)
                        (receiver.viewModel as RingtonePreviewViewModel).updateDownloadState(state)
                        DownloadStateBus.state.setValue(ErrorState.INSTANCE)
                    }
                    is DownloadInProgress -> {
                        (receiver.viewModel as RingtonePreviewViewModel).updateDownloadState(state)
                        AdEventBus.events.postValue(AdEventRewarded)
                        DownloadStateBus.state.setValue(DownloadInProgress)
                        // CONTACT keeps the loading state visible.
                        if (SingleRingtoneFragmentViewPager.lastSetAsType != SetAsType.CONTACT) {
                            receiver.hideLoading()
                        }
                        // Any other value, including null, logs nothing.
                        when (SingleRingtoneFragmentViewPager.lastSetAsType) {
                            SetAsType.RINGTONE -> receiver.logSetAsClick("ringtone", true)
                            SetAsType.NOTIFICATION -> receiver.logSetAsClick("notification", true)
                            SetAsType.CONTACT -> receiver.logSetAsClick("contact", true)
                            SetAsType.WALLPAPER -> receiver.logSetAsClick("wallpaper", true)
                            SetAsType.DOWNLOAD -> {
                                receiver.requireContext().getSharedPreferences(receiver.requireContext().packageName, 0)
                                receiver.logSetAsClick("download", true)
                            }
                            else -> Unit
                        }
                        // ErrorState leaves this flag unchanged; only the in-progress and idle
                        // branches clear it.
                        receiver.setAsInProgress = false
                    }
                    is IdleState -> {
                        (receiver.viewModel as RingtonePreviewViewModel).updateDownloadState(state)
                        DownloadStateBus.state.setValue(IdleState.INSTANCE)
                        AdEventBus.events.postValue(AdEventRewarded)
                        receiver.hideLoading()
                        // Reaching idle here is reported with the error dialog, using actions 4
                        // and 5.
                        receiver.mainViewModel.dialogEvents.setValue(ErrorGettingDataEvent(
                            PagerDialogAction(receiver, 4),
                            PagerDialogAction(receiver, 5), true
                        ))
                        receiver.setAsInProgress = false
                    }
                    else -> Unit
                }
            }
            12 -> {
                receiver.markSetAsCompleted(p1 as SetAsType)
            }
            else -> applyFlag(p1 as Boolean)
        }
    }

    /**
     * Only variants 5 and 10 have their own branches; every other variant stores the value as
     * setAsInProgress.
     */
    private fun applyFlag(value: Boolean) {
        when (variant) {
            5 -> {
                // The same value sets isFavorite and the loading state of the binding.
                SingleRingtoneFragmentViewPager.isFavorite = value
                (receiver.viewBinding as ViewPagerBaseBinding).setLoading(value)
                (receiver.viewBinding as ViewPagerBaseBinding).executePendingBindings()
            }
            10 -> {
                receiver.pendingSetAs = value
                val base = receiver.viewBinding as ViewPagerBaseBinding
                // The premium button is hidden while a set-as is pending and shown otherwise.
                base.premiumButton.setVisibility(if (receiver.pendingSetAs) View.GONE else View.VISIBLE)
            }
            else -> receiver.setAsInProgress = value
        }
    }
}

internal typealias PagerObserver = SingleRingtoneCallback

/*
 * Handles page changes in the single-ringtone pager. On selection it stores the chosen
 * RingtoneItem in the pager's shared static previousRingtone, which every later step reads. A page
 * that is not a ringtone leaves it null and is handled as a native ad page. Selecting a ringtone
 * can, while the helper's canShow flag is set, start a background check that posts a
 * rewarded-video unlock dialog. When scrolling settles, the music service switches to the selected
 * ringtone or stops, and the adapter is told to rebind.
 */
package app.ringtones.viewpager

import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.landetor.classes.ui.customview.PopUpMenu
import com.landetor.classes.ui.customview.PopUpMenuType
import com.landetor.core.ads_admob.video.RwInterstitialVideoState
import com.landetor.core.dynamic_features.ringtones.ui.data.RingtoneItem
import com.landetor.ringtones.ui.fragments.SingleRingtoneFragment
import com.landetor.ringtones.ui.fragments.viewpager.SingleRingtoneFragmentViewPager
import com.animalsounds.natureringtoneapp.R
import app.deeplink.AppUtils
import app.events.AdEventBus
import app.events.NativeAdPageSelected
import app.events.RingtonePageSelected
import app.ringtone.ui.RingtonePreviewViewModel
import com.landetor.common.ui.constants.CategoryLockTypeEnum
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.events.RwiVideoDialogEvent

class PagerPageChangeCallback(
    private val pager: SingleRingtoneFragmentViewPager
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        val repo = SingleRingtoneFragmentViewPager
        // Cleared first so that any page that is not a RingtoneItem leaves it null; the final
        // branch reads that null as a native ad page.
        repo.previousRingtone = null
        if (pager.getPagerAdapter()
            .currentList[position] is RingtoneItem) {
            val repo2 = SingleRingtoneFragmentViewPager
            repo2.previousRingtone = pager.getPagerAdapter()
                .currentList[position]
                    as RingtoneItem
            // ViewPagerScrollToCurrentItem scrolls to initialPagerPosition, so a later run returns
            // to this page.
            pager.initialPagerPosition = position
            val repo3 = SingleRingtoneFragment
            val sel = SingleRingtoneFragmentViewPager
            .previousRingtone!!
            repo3.setRingtoneItem(sel)
            val helper = pager.rewordedInterstitialHelper
            if (helper.canShow) {
                // The flag is reset before the ad checks, so one setting of canShow allows one
                // attempt, even when the ad is not loaded.
                helper.canShow = false
                if (helper.interstitialAd != null
                    && helper.videoState == RwInterstitialVideoState.Loaded
                    && helper.canShowAd()) {
                    val pager = pager

                    // The category lookup runs on the IO dispatcher. The dialog is sent with
                    // postValue, which hands the value to the main thread.
                    pager.lifecycleScope.launch(Dispatchers.IO) {
                        var canShow = false
                        val vm = pager.getViewModel()
                                as RingtonePreviewViewModel
                        // sel was captured before launch, so the coroutine keeps using this
                        // ringtone even if previousRingtone changes meanwhile.
                        val categoryId = sel
                            .categoryID
                        val language = AppUtils.getChosenLanguage(pager.fragContext)
                        val category = vm.ringtonesRepository
                        .getCategoryById(categoryId, language)
                        val categoryLockType = category.lock_type
                        // The dialog is offered only if no set-as is pending, the native config is
                        // enabled, the category is video-locked, the user is not premium and this
                        // item was never unlocked. canShow becomes true only when all five hold.
                        if (!pager.pendingSetAs && pager.remoteConfigHelper.resolveNativeConfig().isEnabled) {
                            if (categoryLockType == CategoryLockTypeEnum.VIDEO_LOCK.value) {
                                val activity = pager.requireActivity()
                                val isPremium = AppUtils.isUserPremium(activity)
                                if (!isPremium) {
                                    val item = sel
                                    val id = item.id
                                    val wasUnlocked = vm
                                        .unlockedItemsRepository
                                        .wasItemUnlockedBefore(id)
                                    if (!wasUnlocked) {
                                        canShow = true
                                    }
                                }
                            }
                            if (canShow) {
                                // If the string read "Unlock {RINGTONE_NAME}" and the ringtone is
                                // named Rain, the label would be "Unlock Rain".
                                val label = pager
                                .requireActivity()
                                .resources
                                .getString(R.string.unlock_single_item_on_rewrded_label)
                                .replace(
                                    "{RINGTONE_NAME}",
                                    sel.name
                                )
                                val imageUrl = category.image_url
                                val main = pager.mainViewModel
                                main.rwiVideoDialogEvent
                                    .postValue(RwiVideoDialogEvent(
                                        message = label,
                                        categoryImageUrl = imageUrl
                                    ))
                            }
                        }
                    }
                }
            }
        }
        // Chooses between ringtone and ad page state. A ringtone page gets favorites enabled with
        // its favorite flag, and an ad page gets favorites disabled and unselected.
        if (repo.previousRingtone != null) {
            AdEventBus.pageEvent
            .postValue(RingtonePageSelected)
            PopUpMenu.defaultMenuType = PopUpMenuType.FRAGMENT_SINGLE
            val states = FavoritesState(
                enableFavorites = true,
                mFavoriteSelectedState = repo.previousRingtone
                    ?.favorite
                    == true
            )
            pager.applyFavoritesState(states)
        } else {
            AdEventBus.pageEvent
            .postValue(NativeAdPageSelected)
            PopUpMenu.defaultMenuType = PopUpMenuType.FRAGMENT_SINGLE_NATIVE_ACTIVE
            val states = FavoritesState(
                enableFavorites = false,
                mFavoriteSelectedState = false
            )
            pager.applyFavoritesState(states)
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
        super.onPageScrollStateChanged(state)
        // 0 is ViewPager2.SCROLL_STATE_IDLE, so playback changes only after a swipe settles.
        if (state == 0) {
            if (SingleRingtoneFragmentViewPager.previousRingtone != null) {
                // The infix or is not short-circuit, so getMusicService() is called for both
                // checks. Playback restarts only when the service is active or playing a different
                // id than the selected ringtone.
                if (pager.getMusicService().isActive or
                    pager.getMusicService().player.isPlaying) {
                    if (SingleRingtoneFragmentViewPager.previousRingtone?.id
                        != pager.getMusicService().currentRingtoneId
                    ) {
                        pager.getMusicService().stopPlayback()
                        // Rebinds positions 0 through 9999, once after stopping and once after
                        // starting, so each page's play state redraws.
                        pager.getPagerAdapter().notifyItemRangeChanged(0, 10000)
                        pager.getMusicService()
                        .playRingtone(SingleRingtoneFragmentViewPager.previousRingtone!!)
                        pager.getPagerAdapter().notifyItemRangeChanged(0, 10000)
                    }
                }
            } else {
                // The pager settled on an ad page, so any playback stops.
                pager.getMusicService().stopPlayback()
                pager.getPagerAdapter().notifyItemRangeChanged(0, 10000)
            }
        }
    }
}

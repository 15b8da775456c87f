/*
 * One callable type serves as several pager callbacks, with the constructor's index fixing which
 * behaviour runs. invoke casts its argument to what that index expects: RingtoneItem for 0–5 and
 * for unknown indices, Boolean for 6–8 and 11, String for 9, PlaybackState for 10 and
 * PageDirection for 12. A wrong argument type throws ClassCastException. The branches share the
 * pager's lastPosition, adapter and view model, plus the companion fields previousRingtone and
 * lastSetAsType. PagerStateObserver is the same class under a second name.
 */
package app.ringtones.viewpager

import app.playback.PlaybackState
import app.playback.PlaybackStates
import app.ringtone.ui.PageDirection
import app.ringtone.ui.RingtonePreviewViewModel
import app.ringtones.bus.RingtonesEventBus
import app.ringtones.databinding.ViewPagerBaseBinding
import app.ringtones.events.ActivateMoreOptions
import com.landetor.core.download.SetAsType
import com.landetor.core.dynamic_features.ringtones.ui.data.RingtoneItem
import com.landetor.ringtones.ui.fragments.viewpager.SingleRingtoneFragmentViewPager
import ui.events.ErrorGettingDataEvent

/**
 * Callbacks of the single ringtone pager; [index] selects which one runs.
 */
class ViewPagerLambda(
    val pager: SingleRingtoneFragmentViewPager,
    val index: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when(index){
            //////// set as
            0, 1, 2, 3, 4, 5 -> {
                applySetAs(p1 as RingtoneItem)
            }
            6, 7, 8 -> {
                handleFlag((p1 as Boolean))
            }
            9 -> {
                val time = (p1 as String)
                (pager.viewModel as RingtonePreviewViewModel).playbackTime = time
                // The pages are rebound only while something is marked as playing (lastPosition >=
                // 0). The rebind covers a fixed range of 10000 positions starting at 0.
                if(pager.lastPosition >= 0)pager.pagerAdapter.notifyItemRangeChanged(0, 10000)
            }
            10 -> {
                val playbackState = (p1 as PlaybackState)
                // On playing, lastPosition becomes the index of the first RingtoneItem whose id
                // matches the service's current item, skipping other entries. For example, in
                // [header, A, B] with B playing it becomes 2. If nothing matches, it becomes -1.
                if(playbackState == PlaybackStates.playing) {
                    val list = (pager.pagerAdapter.currentList)
                    var bb = -1
                    for(b in list.indices){
                        if(list[b] is RingtoneItem && (list[b] as RingtoneItem).id == pager.musicService.currentItemId){
                            bb = b
                            break
                        }
                    }
                    pager.lastPosition = bb
                }else if(playbackState == PlaybackStates.stopped){
                    pager.lastPosition = -1
                }else if(playbackState == PlaybackStates.completed){
                    pager.lastPosition = -1
                }
                pager.pagerAdapter.notifyItemRangeChanged(0, 10000)
            }
            11 -> {
                handleFlag((p1 as Boolean))
            }
            12 -> {
                val forceSwipe = p1 as PageDirection
                when (forceSwipe) {
                    PageDirection.Next -> {
                        // vbr and viewPager are the same view. The page index is set first, and
                        // setCurrentItem then repeats that index with smooth scrolling requested.
                        val vbr = (pager.viewBinding as ViewPagerBaseBinding).viewPager
                        val viewPager = (pager.viewBinding as ViewPagerBaseBinding).viewPager
                        viewPager.currentItem = viewPager.currentItem + 1
                        vbr.setCurrentItem(viewPager.currentItem, true)
                    }
                    PageDirection.Back -> {
                        val vbr = (pager.viewBinding as ViewPagerBaseBinding).viewPager
                        val viewPager = (pager.viewBinding as ViewPagerBaseBinding).viewPager
                        viewPager.currentItem = viewPager.currentItem - 1
                        vbr.setCurrentItem(viewPager.currentItem, true)
                    }
                    else -> {}
                }

            }
            else -> {
                // An index above 12 or below 0 also lands in applySetAs, where its else arm opens
                // the more-options sheet.
                applySetAs(p1 as RingtoneItem)
            }
        }
    }


    /**
     * The branch taken depends on the index alone. From invoke, the else arm is reached only by
     * index 11.
     */
    fun handleFlag(handle:Boolean){
        when(index) {
            6 -> {
                val prev = SingleRingtoneFragmentViewPager.previousRingtone
                if(prev != null){
                    val v = (pager.viewModel as RingtonePreviewViewModel)
                    // The in-use ringtone's downloading flag is cleared before the previous
                    // ringtone is posted as the selected one. Usage is recorded even when there is
                    // no previous ringtone.
                    v.ringtoneInUse.isDownloading = false
                    v.ringtoneSelectedEvent.setValue( prev)
                }
                pager.recordSetAsUsage()
            }
            7 -> {
                pager.pagerAdapter.notifyItemRangeChanged(0, 10000)
            }
            8 -> {
                if(SingleRingtoneFragmentViewPager.previousRingtone != null) {
                    (pager.viewModel as RingtonePreviewViewModel).setFavListener(SingleRingtoneFragmentViewPager.previousRingtone!!)
                }
            }
            else -> {
                // The error event carries a retry that reruns setSetAs with the last stored type,
                // and a second action that opens the permission dialog. The playing position is
                // then cleared and all pages rebound.
                pager.mainViewModel.uiEvents.setValue(ErrorGettingDataEvent(
                    {pager.setSetAs(SingleRingtoneFragmentViewPager.lastSetAsType)},
                    {pager.showContactsPermissionDialog()}, true))
                pager.lastPosition = -1
                pager.pagerAdapter.notifyItemRangeChanged(0, 10000)
                //error
            }
        }
    }

    /**
     * Indices 0–5 map in turn to RINGTONE, WALLPAPER, NOTIFICATION, ALARM, DOWNLOAD and CONTACT.
     * Each one starts the set-as and then records usage.
     */
    fun applySetAs(r:RingtoneItem){
        when(index) {
            //////// set as
            0 -> {
                pager.startSetAs(r, SetAsType.RINGTONE)
                pager.recordSetAsUsage()
            }
            1 -> {
                pager.startSetAs(r, SetAsType.WALLPAPER)
                pager.recordSetAsUsage()
            }
            2 -> {
                pager.startSetAs(r, SetAsType.NOTIFICATION)
                pager.recordSetAsUsage()
            }
            3 -> {
                pager.startSetAs(r, SetAsType.ALARM)
                pager.recordSetAsUsage()
            }
            4 -> {
                pager.startSetAs(r, SetAsType.DOWNLOAD)
                pager.recordSetAsUsage()
            }
            5 -> {
                pager.startSetAs(r, SetAsType.CONTACT)
                pager.recordSetAsUsage()
            }
            else -> {
                // Inside apply, this is the pager's current pendingSetAs flag, which is sent with
                // the ringtone to the more-options sheet. The click is logged as "set_options"
                // with false.
                pager.pendingSetAs.apply { RingtonesEventBus.moreOptions.setValue( ActivateMoreOptions(r, this)) }
                pager.logSetAsClick("set_options", false)
            }
        }
    }
}

/**
 * The alias adds no behaviour; both names build the same index-dispatched callback.
 */
typealias PagerStateObserver = ViewPagerLambda

/*
 * Shows a feed that mixes ringtone entries with native ad objects in one RecyclerView, on top of
 * the diffing list adapter base with two diff callbacks. getItemViewType maps each item's runtime
 * type to a code, createViewHolder builds a holder for that code, and onBindViewHolder picks its
 * branch by the holder's class and casts the item to match. Ringtone rows show dividers only
 * between neighbouring rows, and ad rows move the ad's own view into the holder's wrapper layout.
 */
package app.landing

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ads.callbacks.AppAdsLifecycleManager
import ads.holder.NativeAdViewPagerHolder
import app.nativeads.holder.IconNativeAdHolder as ViewPagerAdInterface
import app.config.RemoteConfigStore
import app.deeplink.MediaUtils
import app.fragment.BindingListAdapter
import app.landing.holders.ViewPagerRingtoneViewHolder
import app.ringtone.databinding.AdWrapperBaseBinding
import app.ringtone.ui.RingtonePreviewViewModel
import app.ringtones.databinding.ViewPagerRingtoneItemBinding2
import com.landetor.core.dynamic_features.ringtones.ui.data.RingtoneItem

class RingtoneFeedAdapter(
    adsManager: AppAdsLifecycleManager,
    private val viewModel: RingtonePreviewViewModel,
    utils: MediaUtils,
    remoteConfigHelper: RemoteConfigStore
) : BindingListAdapter<Any, RecyclerView.ViewHolder>(
    RowDiffCallback.rowDiff,
    RowDiffCallback.extendedDiff
) {
    override fun createViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Code 0 gets a ringtone holder; both other codes, including 2 for unrecognised items, get
        // the same ad holder.
        return if (viewType == 0) {
            ViewPagerRingtoneViewHolder(inflater, parent)
        } else if (viewType == 1234579) {
            NativeAdViewPagerHolder(inflater, parent)
        } else {
            NativeAdViewPagerHolder(inflater, parent)
        }
    }

    override fun getItemCount(): Int {
        return currentList.size
    }

    /**
     * These codes must match the branches in createViewHolder: RingtoneItem gives 0, an ad object
     * gives 1234579, and anything else gives 2.
     */
    override fun getItemViewType(position: Int): Int {
        val obj = getItem(position)
        return if (obj is RingtoneItem) {
            0
        } else if (obj is ViewPagerAdInterface) {
            1234579
        } else {
            2
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewPagerRingtoneViewHolder) {
            // The cast holds because the holder class was chosen from this same item's type in
            // getItemViewType.
            val item = currentList[position] as RingtoneItem
            holder.bind(item, viewModel)
            (holder.binding as ViewPagerRingtoneItemBinding2)
                .moreOptionsInclude.topDivider
                .visibility = View.INVISIBLE
            (holder.binding as ViewPagerRingtoneItemBinding2)
                .moreOptionsInclude.bottomDivider
                .visibility = View.INVISIBLE
            // Both dividers are hidden first because recycled holders keep the visibility from
            // their last position. In a list of 3, position 0 shows only the bottom divider,
            // position 1 shows both, and position 2 shows only the top one.
            if (currentList.size - 1 > position) {
                (holder.binding as ViewPagerRingtoneItemBinding2)
                    .moreOptionsInclude.bottomDivider
                    .visibility = View.VISIBLE
            }
            if (position > 0) {
                (holder.binding as ViewPagerRingtoneItemBinding2)
                    .moreOptionsInclude.topDivider
                    .visibility = View.VISIBLE
            }
        } else if (holder is NativeAdViewPagerHolder) {
            // Items reaching this branch are expected to be ad objects, and the cast throws for
            // any other type.
            val obj = currentList[position] as ViewPagerAdInterface
            // An ad that is not ready leaves the wrapper empty and hidden.
            if (obj.isAdLoaded()) {
                val holderView = obj.adView
                val layout =
                    (holder.binding as AdWrapperBaseBinding)
                        .rightAdLayout
                // A view that already has a parent cannot be added again, so the ad view is
                // detached from wherever it was last shown. If it has no parent, the cast throws
                // and the catch ignores it.
                try {
                    val parent = holderView!!.parent as ViewGroup
                    parent.removeView(holderView)
                } catch (ignored: Exception) {
                }
                try {
                    // Clears any ad left in this recycled wrapper so that the wrapper holds only
                    // the current ad's view.
                    layout.removeAllViews()
                } catch (ignored: Exception) {
                }
                layout.addView(holderView)
                (holder.binding as AdWrapperBaseBinding).rightAdLayout
                    .visibility = View.VISIBLE
            } else {
                val layout =
                    (holder.binding as AdWrapperBaseBinding)
                        .rightAdLayout
                layout.removeAllViews()
                layout.visibility = View.GONE
            }
        }
    }
}

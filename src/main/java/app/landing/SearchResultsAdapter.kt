/*
 * Shows search results that mix category entries, ringtone rows grouped as RingtoneTrio and plain
 * text labels. getItemViewType classifies each item into a SearchViewItem code, createViewHolder
 * builds the matching holder, and onBindViewHolder binds after checking both the code and the
 * holder's class. Category rows also set their action button from the view model's premium status
 * and the item's lock type.
 */
package app.landing

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.deeplink.MediaUtils
import app.fragment.BindingListAdapter
import app.landing.holders.CategoryViewHolder
import app.landing.holders.LabelViewHolder
import app.landing.holders.RingtoneTrioViewHolder
import app.ringtone.ui.LandingPageViewModel
import app.ringtones.databinding.CategoryItemBinding
import com.landetor.common.ui.constants.CategoryLockTypeEnum
import com.landetor.core.dynamic_features.ringtones.ui.data.CategoryRTItem
import com.landetor.ringtones.ui.adapter.SearchViewItem

class SearchResultsAdapter(
    context: Context,
    private val searchViewModel: LandingPageViewModel,
    utils: MediaUtils
) : BindingListAdapter<Any, RecyclerView.ViewHolder>(
    RowDiffCallback.nativeAdDiff,
    RowDiffCallback.alsoLikeDiff
) {
    override fun createViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Any code not listed here gets a RingtoneTrioViewHolder.
        return if (viewType == SearchViewItem.CATEGORY_ITEM.type) {
            CategoryViewHolder(inflater, parent)
        } else if (viewType == SearchViewItem.RINGTONE_ITEM.type) {
            RingtoneTrioViewHolder(inflater, parent)
        } else if (viewType == SearchViewItem.LABEL_ITEM.type) {
            LabelViewHolder(inflater, parent)
        } else RingtoneTrioViewHolder(inflater, parent)
    }

    override fun getItemViewType(position: Int): Int {
        val obj = getItem(position)
        // Any object matching none of these types falls through to LABEL_ITEM, exactly like a
        // String.
        if (obj is CategoryRTItem) {
            return SearchViewItem.CATEGORY_ITEM.type
        } else if (obj is RingtoneTrio) {
            return SearchViewItem.RINGTONE_ITEM.type
        } else if (obj is String) {
            return SearchViewItem.LABEL_ITEM.type
        }
        return SearchViewItem.LABEL_ITEM.type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        if (viewType == SearchViewItem.CATEGORY_ITEM.type) {
            val obj = getItem(position)
            if (obj != null && holder is CategoryViewHolder) {
                holder.bind(searchViewModel, (obj as CategoryRTItem))
                // Only an explicit true counts as premium; a null or false value falls through to
                // the lock-type check.
                val premium_status = searchViewModel.premiumStatus.value
                if (premium_status == true) {
                    (holder.binding as CategoryItemBinding)
                        .mActionButton.setVisibility(View.GONE)
                    // Returns early so the lock-type branches cannot show the button again for
                    // premium users.
                    return
                }
                val lockType = obj.lock_type
                // Only the PREMIUM lock type shows the button. FREE, VIDEO_LOCK and any unknown
                // value hide it, so for example a video-locked category shows no button.
                if (lockType == CategoryLockTypeEnum.FREE.value) {
                    (holder.binding as CategoryItemBinding)
                        .mActionButton.setVisibility(View.GONE)
                } else if (lockType == CategoryLockTypeEnum.VIDEO_LOCK.value) {
                    (holder.binding as CategoryItemBinding)
                        .mActionButton.setVisibility(View.GONE)
                } else if (lockType == CategoryLockTypeEnum.PREMIUM.value) {
                    (holder.binding as CategoryItemBinding)
                        .mActionButton.setVisibility(View.VISIBLE)
                } else {
                    (holder.binding as CategoryItemBinding)
                        .mActionButton.setVisibility(View.GONE)
                }
            }
        } else if (viewType == SearchViewItem.RINGTONE_ITEM.type) {
            val obj = getItem(position)
            if (obj != null && holder is RingtoneTrioViewHolder) {
                // Hands the view model to the row holder along with the trio.
                holder.bind(
                    searchViewModel,
                    obj as RingtoneTrio
                )
            }
        } else if (viewType == SearchViewItem.LABEL_ITEM.type) {
            val obj = getItem(position)
            if (obj != null && holder is LabelViewHolder) {
                // The cast assumes label items are Strings, and any other type that was routed to
                // LABEL_ITEM throws here.
                holder.bind(obj as String)
            }
        }
    }
}

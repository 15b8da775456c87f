/*
 * Drives a list that mixes ringtone rows (each a RingtoneTrio), native ad items and a footer item
 * shown as an in-app offer. getItemViewType turns each item's type into a RingtoneItemView code,
 * createViewHolder builds the holder for that code, and onBindViewHolder computes the code again
 * and binds only when the holder's class also matches. The user's premium status, read through
 * AppUtils, decides whether the offer card is shown.
 */
package app.landing

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import ads.callbacks.AppAdsLifecycleManager
import ads.holder.NativeAdListItemHolder
import nativead.BannerSizeProvider
import app.ringtone.listeners.FavoritesItemHandler
import app.config.RemoteConfigStore
import app.deeplink.AppUtils
import app.deeplink.MediaUtils
import app.fragment.BindingListAdapter
import app.landing.holders.RingtoneTrioViewHolder
import app.ringtone.databinding.GoProListItemBinding
import app.ringtone.databinding.RelativeLayoutPairBinding
import app.ui.contract.HasCount
import app.ui.contract.HasSize
import app.ui.landing.InAppOfferHolder
import com.animalsounds.natureringtoneapp.R
import com.landetor.ringtones.ui.adapter.RingtoneItemView
import rowitems.ListFooterItem

class RingtoneListAdapter(
    private val viewModel: FavoritesItemHandler,
    context: FragmentActivity,
    adsManager: AppAdsLifecycleManager,
    utils: MediaUtils,
    remoteConfigHelper: RemoteConfigStore
) : BindingListAdapter<Any, RecyclerView.ViewHolder>(
    RowDiffCallback.categoryDiff,
    RowDiffCallback.offerDiff,
) {
    /**
     * The activity is kept as a plain Context, used for the premium check and for string lookup.
     */
    private val context: Context = context

    override fun createViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // RINGTONE and IN_APP_OFFER get their own holders, while NATIVE_AD and every other code,
        // including ERROR, get an ad holder.
        return if (viewType == RingtoneItemView.RINGTONE.type) {
            RingtoneTrioViewHolder(inflater, parent)
        } else if (viewType == RingtoneItemView.NATIVE_AD.type) {
            NativeAdListItemHolder(inflater, parent)
        } else if (viewType == RingtoneItemView.IN_APP_OFFER.type) {
            InAppOfferHolder(inflater, parent)
        } else {
            NativeAdListItemHolder(inflater, parent)
        }
    }

    override fun getItemViewType(position: Int): Int {
        val obj = getItem(position)
        // The checks run top to bottom, so an object that is both HasSize and HasCount stops at
        // the first one. Either way it maps to NATIVE_AD, and an unmatched item maps to ERROR.
        return if (obj is RingtoneTrio) {
            RingtoneItemView.RINGTONE.type
        } else if (obj is HasSize) {
            RingtoneItemView.NATIVE_AD.type
        } else if (obj is HasCount) {
            RingtoneItemView.NATIVE_AD.type
        } else if (obj is ListFooterItem) {
            RingtoneItemView.IN_APP_OFFER.type
        } else {
            RingtoneItemView.ERROR.type
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each branch below checks both the computed code and the holder's class, so a mismatch
        // leaves the holder unbound instead of failing a cast.
        val viewType = getItemViewType(position)
        if (viewType == RingtoneItemView.RINGTONE.type) {
            val item = getItem(position)
            if (holder is RingtoneTrioViewHolder) {
                holder.bind(viewModel, item as RingtoneTrio)
            }
        } else if (viewType == RingtoneItemView.IN_APP_OFFER.type) {
            // Click listeners are attached again on each bind of the offer row.
            if (getItem(position) != null && holder is InAppOfferHolder) {
                val offerHolder = holder
                offerHolder.bindClickListeners()
                val pendingLoads = MediaUtils.pendingLoads

                // For premium users showAds is false and the card is set GONE; otherwise it is
                // VISIBLE. executePendingBindings then applies the binding changes at once instead
                // of on the next frame.
                val showAds = !AppUtils.isUserPremium(context)

                // layout visibility
                (offerHolder.binding as GoProListItemBinding).cardView
                    .visibility = if (showAds) View.VISIBLE else View.GONE
                val offerLabel = context.getString(R.string.in_app_go_premium)

                (offerHolder.binding as GoProListItemBinding)
                    .executePendingBindings()
            }
        } else if (viewType == RingtoneItemView.NATIVE_AD.type) {
            val obj = getItem(position)
            // Only items that implement BannerSizeProvider are bound here. A HasSize or HasCount
            // item that is not a provider leaves the holder's layout unchanged.
            if (obj != null && holder is NativeAdListItemHolder && obj is BannerSizeProvider) {
                // When the ad is not loaded, the layout is only hidden and its children stay in
                // place.
                if (obj.isAdLoaded()) {
                    val holderView = obj.adView
                    val layout =
                        (holder.binding as RelativeLayoutPairBinding).secondLayout
                    // The ad view is detached from any earlier parent before it is added here. If
                    // it has no parent, the cast throws and the exception is ignored.
                    try {
                        val parent = holderView!!.parent as ViewGroup
                        parent.removeView(holderView)
                    } catch (ignored: Exception) {
                    }

                    // Removes the ad this recycled holder showed before, so only the current ad
                    // view is added.
                    try {
                        layout.removeAllViews()
                    } catch (e: Exception) {
                    }
                    layout.addView(holderView)
                    (holder.binding as RelativeLayoutPairBinding).secondLayout
                        .visibility = View.VISIBLE
                } else {
                    (holder.binding as RelativeLayoutPairBinding).secondLayout
                        .visibility = View.GONE
                }
            }
        }
    }
}

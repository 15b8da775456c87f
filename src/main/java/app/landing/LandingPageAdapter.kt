/*
 * Drives a landing-screen list of mixed rows: category entries, horizontal category rows, native
 * ad slots and an in-app offer footer. getItemViewType picks a row kind from each item's runtime
 * type, createViewHolder builds the matching holder, and onBindViewHolder works out the same kind
 * again before filling the holder's binding. Item changes are compared with RowDiffCallback kinds
 * 0 and 1. Category rows read the shared CategoryViewModel for premium status and row data.
 */
package app.landing

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.config.RemoteConfigStore
import app.deeplink.AppUtils
import app.fragment.BindingListAdapter
import app.fragment.BindingViewHolder
import app.landing.holders.CategoryViewHolder
import app.ringtone.databinding.CategoryRowsBindingBase
import app.ringtone.databinding.SingleRowBindingBase
import app.ringtone.ui.CategoriesViewModel
import app.ringtone.databinding.GoProListItemBinding
import app.ringtone.databinding.RelativeLayoutPairBinding
import app.ringtones.databinding.CategoryItemBinding
import app.ui.contract.HasCount
import app.ui.contract.HasSize
import app.ui.landing.HorizontalCategoriesAlsoLikeHolder
import app.ui.landing.HorizontalCategoriesRowHolder
import app.ui.landing.InAppOfferHolder
import app.ringtone.listeners.CategoryViewModel
import ads.callbacks.AppAdsLifecycleManager
import ads.holder.NativeAdListItemHolder
import nativead.BannerSizeProvider
import com.animalsounds.natureringtoneapp.R
import com.landetor.common.ui.constants.CategoryLockTypeEnum
import com.landetor.core.dynamic_features.ringtones.ui.data.CategoryRTItem
import com.landetor.ringtones.ui.adapter.CategoryItemView
import rowitems.HorizontalRowDataItem
import rowitems.ListFooterItem

/**
 * The shared viewModel is read on every category bind. For horizontal rows it must also be a
 * CategoriesViewModel, or the cast in that branch throws ClassCastException.
 */
class LandingPageAdapter(
    private val context: FragmentActivity,
    private val viewModel: CategoryViewModel,
    adsManager: AppAdsLifecycleManager,
    remoteConfigHelper: RemoteConfigStore,
) : BindingListAdapter<Any, BindingViewHolder<*>>(RowDiffCallback.ringtoneIdDiff, RowDiffCallback.ringtoneContentDiff) {

    /**
     * Any view type not listed here, including ERROR, still gets a NativeAdListItemHolder, so an
     * unrecognized item produces an ad-style row instead of a crash.
     */
    override fun createViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int,
    ) = when {
        viewType == CategoryItemView.CATEGORY.type -> CategoryViewHolder(inflater, parent)
        viewType == CategoryItemView.NATIVE_AD.type -> NativeAdListItemHolder(inflater, parent)
        viewType == CategoryItemView.IN_APP_OFFER.type -> InAppOfferHolder(inflater, parent)
        viewType == CategoryItemView.CATEGORY_ARRAY.type -> HorizontalCategoriesRowHolder(inflater, parent)
        viewType == CategoryItemView.ALSO_LIKE.type -> HorizontalCategoriesAlsoLikeHolder(inflater, parent)
        else -> NativeAdListItemHolder(inflater, parent)
    }

    /**
     * Checks run top to bottom, so an item matching several types takes the first match. Both
     * HasSize and HasCount items become native ad rows, and anything else gets ERROR.
     */
    override fun getItemViewType(position: Int) = when {
        getItem(position) is HorizontalRowDataItem -> CategoryItemView.CATEGORY_ARRAY.type
        getItem(position) is CategoryRTItem -> CategoryItemView.CATEGORY.type
        getItem(position) is HasSize -> CategoryItemView.NATIVE_AD.type
        getItem(position) is HasCount -> CategoryItemView.NATIVE_AD.type
        getItem(position) is ListFooterItem -> CategoryItemView.IN_APP_OFFER.type
        else -> CategoryItemView.ERROR.type
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder<*>,
        position: Int,
    ) {
        // The type is recomputed from the item, so each branch below also checks the holder's
        // class and skips binding if the two disagree.
        val itemType = getItemViewType(position)
        when {
            itemType == CategoryItemView.CATEGORY.type -> {
                getItem(position)?.let {
                    if (holder is CategoryViewHolder) {
                        val categoryRTItem = it as CategoryRTItem
                        holder.bind(viewModel, categoryRTItem)
                        // A null premium status counts as not premium.
                        val premium = viewModel.premiumStatus
                        if (premium?.value == true) {
                            (holder.binding as CategoryItemBinding).mActionButton.visibility = View.GONE
                        } else {
                            // For non-premium users the action button shows only for
                            // PREMIUM-locked categories; FREE, VIDEO_LOCK and unknown lock types
                            // hide it. For example, lock_type equal to PREMIUM.value yields
                            // VISIBLE.
                            val lockType = categoryRTItem.lock_type
                            when {
                                lockType == CategoryLockTypeEnum.FREE.value -> {
                                    (holder.binding as CategoryItemBinding).mActionButton.visibility = View.GONE
                                }

                                lockType == CategoryLockTypeEnum.VIDEO_LOCK.value -> {
                                    (holder.binding as CategoryItemBinding).mActionButton.visibility = View.GONE
                                }

                                lockType == CategoryLockTypeEnum.PREMIUM.value -> {
                                    (holder.binding as CategoryItemBinding).mActionButton.visibility = View.VISIBLE
                                }

                                else -> {
                                    (holder.binding as CategoryItemBinding).mActionButton.visibility = View.GONE
                                }
                            }
                        }
                    }
                }

            }

            itemType == CategoryItemView.NATIVE_AD.type -> {
                getItem(position)?.let {
                    // Only items that provide a banner are drawn; other HasSize or HasCount items
                    // leave the holder unchanged.
                    if (holder is NativeAdListItemHolder && it is BannerSizeProvider) {
                        // When the ad has not loaded, the container is hidden rather than left
                        // empty.
                        if (it.isAdLoaded()) {
                            val view = it.adView
                            val bindAdView = (holder.binding as RelativeLayoutPairBinding).secondLayout
                            // An Android view can have only one parent, so the ad view is first
                            // detached from wherever it was last shown. If it has no parent, the
                            // cast throws and is ignored, letting a fresh ad view pass through.
                            try {
                                with(view!!.parent as ViewGroup) {
                                    removeView(view)
                                }
                            } catch (e: Exception) {
                            }

                            // Clearing the container drops any ad a recycled holder still shows
                            // before the current one is added.
                            try {
                                bindAdView.removeAllViews()
                            } catch (e: Exception) {
                            }

                            bindAdView.addView(view)
                            (holder.binding as RelativeLayoutPairBinding).secondLayout.visibility = View.VISIBLE
                        } else {
                            (holder.binding as RelativeLayoutPairBinding).secondLayout.visibility = View.GONE
                        }
                    }
                }
            }

            itemType == CategoryItemView.IN_APP_OFFER.type -> {
                getItem(position)?.let {
                    if (holder is InAppOfferHolder) {
                        holder.bindClickListeners()
                        // Premium users get the offer card hidden. executePendingBindings then
                        // applies the binding immediately, so the recycled row shows the right
                        // state at once.
                        val offerHidden = AppUtils.isUserPremium(context)
                        (holder.binding as GoProListItemBinding).cardView.visibility =
                            if (offerHidden) View.GONE else View.VISIBLE
                        val text = context.getString(R.string.in_app_go_premium)

                        (holder.binding as GoProListItemBinding).executePendingBindings()
                    }
                }
            }

            // Each horizontal row hands its row type, category list and featured flag to the row
            // view, which renders them with the shared view model.
            itemType == CategoryItemView.CATEGORY_ARRAY.type -> {
                val item = getItem(position)
                if (holder is HorizontalCategoriesRowHolder) {
                    item as HorizontalRowDataItem
                    val rowType = item.rowType
                    val sortedField = item.featuredRow
                    (holder.binding as SingleRowBindingBase).row.apply {
                        val categories = item.listOfCategories
                        setRowData(rowType, categories, this@LandingPageAdapter.viewModel as CategoriesViewModel, sortedField)
                    }
                }

            }

            itemType == CategoryItemView.ALSO_LIKE.type -> {
                val item = getItem(position)
                if (holder is HorizontalCategoriesAlsoLikeHolder) {
                    // A null item throws here; otherwise both inner rows are hidden.
                    checkNotNull(item!!)
                    (holder.binding as CategoryRowsBindingBase).firstRow.visibility = View.GONE
                    (holder.binding as CategoryRowsBindingBase).secondRow.visibility = View.GONE
                }
            }
        }
    }
}

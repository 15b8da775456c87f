/*
 * Builds and binds the cards of one horizontal landing row. getItemViewType marks each
 * ViewAllDataItem as type 1 and every other item as type 0. createViewHolder combines that type
 * with rowType and isFeatured to pick a holder class. onBindViewHolder then binds the item to the
 * CategoriesViewModel given through setCallback, so setCallback must run before items are bound.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import app.fragment.BindingListAdapter
import app.fragment.BindingViewHolder
import app.landing.RowDiffCallback
import app.ringtone.ui.CategoriesViewModel
import app.ui.landing.FeaturedCategoryHolder
import app.ui.landing.HorizontalRowCategoryHolder
import app.ui.landing.RingtoneCategoryHolder
import app.ui.landing.ViewAllHolder
import app.ui.landing.ViewAllRtHolder
import com.landetor.common.ui.universal.landingpage.data.HorizontalRowCategoryDataItem
import rowitems.RowType
import rowitems.ViewAllDataItem

/** The cards of one horizontal landing row (featured, ringtones or other modules) and its trailing "view all" item. */
class CategoriesAdapter(private val rowType: RowType, private val isFeatured: Boolean) :
    BindingListAdapter<Any, BindingViewHolder<*>>(RowDiffCallback.ringtoneIdDiff, RowDiffCallback.ringtoneContentDiff) {

    /**
     * Stays null until setCallback runs; while it is null, onBindViewHolder binds nothing.
     */
    private var callback: CategoriesViewModel? = null

    fun setCallback(viewModel: CategoriesViewModel) {
        callback = viewModel
    }

    /**
     * Type 1 is the trailing "view all" item and type 0 is any category card. createViewHolder
     * reads these two values.
     */
    override fun getItemViewType(position: Int) = if (getItem(position) is ViewAllDataItem) 1 else 0

    /**
     * The branches are tried in order, so a "view all" item never gets a category card, and
     * isFeatured wins over RINGTONES. For example, in a featured ringtone row a ViewAllDataItem
     * gets ViewAllRtHolder and any other item gets FeaturedCategoryHolder.
     */
    override fun createViewHolder(parent: ViewGroup, inflater: LayoutInflater, viewType: Int): BindingViewHolder<*> = when {
        viewType == 1 && rowType == RowType.RINGTONES -> ViewAllRtHolder(inflater, parent)
        viewType == 1 -> ViewAllHolder(inflater, parent)
        isFeatured -> FeaturedCategoryHolder(inflater, parent)
        rowType == RowType.RINGTONES -> RingtoneCategoryHolder(inflater, parent)
        else -> HorizontalRowCategoryHolder(inflater, parent)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<*>, position: Int) {
        val item = getItem(position)
        // With no view model set, the holder keeps whatever it showed before.
        val viewModel = callback ?: return
        // The casts rely on createViewHolder's mapping. Category holders cast their item to
        // HorizontalRowCategoryDataItem, so an item of another class throws ClassCastException.
        when (holder) {
            is ViewAllRtHolder -> holder.bind(item as ViewAllDataItem, viewModel)
            is ViewAllHolder -> holder.bind(item as ViewAllDataItem, viewModel)
            is HorizontalRowCategoryHolder -> holder.bind(item as HorizontalRowCategoryDataItem, viewModel)
            is FeaturedCategoryHolder -> holder.binding.apply {
                this.item = item as HorizontalRowCategoryDataItem
                categoryClickListener = viewModel
                invalidateAll() // a recycled card shows the new item, not the one it had
                // Applies the bindings at once instead of on the next frame, so the card's size
                // and content are right when it is laid out.
                executePendingBindings()
            }
            is RingtoneCategoryHolder -> holder.binding.apply {
                this.item = item as HorizontalRowCategoryDataItem
                itemCallback = viewModel
                invalidateAll() // a recycled card shows the new item, not the one it had
                executePendingBindings()
            }
        }
    }
}

/*
 * Inflates the category row layout with data binding and fills it with a CategoryViewModel and a
 * CategoryRTItem, so the layout's click handler can reach the view model.
 */
package app.landing.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.fragment.BindingViewHolder
import app.ringtone.listeners.CategoryViewModel
import app.ringtones.databinding.CategoryItemBinding
import com.animalsounds.natureringtoneapp.ringtones.R
import com.landetor.core.dynamic_features.ringtones.ui.data.CategoryRTItem

/** One category row: image, name and lock button; a click goes to the view model. */
class CategoryViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
    BindingViewHolder<CategoryItemBinding>(DataBindingUtil.inflate(inflater, R.layout.category_list_item, parent, false)) {

    fun bind(viewModel: CategoryViewModel, item: CategoryRTItem) {
        binding.mViewModel = viewModel
        binding.mItem = item
        // Every expression is forced to re-evaluate and is applied right away, so a reused row
        // shows this item before its next draw.
        binding.invalidateAll()
        binding.executePendingBindings()
    }
}

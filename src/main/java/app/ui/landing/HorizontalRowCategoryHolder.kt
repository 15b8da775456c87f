package app.ui.landing

import android.view.LayoutInflater
import android.view.ViewGroup
import app.fragment.BindingViewHolder
import app.ringtone.databinding.CategoryCardBindingBase
import com.landetor.common.ui.universal.landingpage.data.HorizontalRowCategoryDataItem
import app.ringtone.ui.CategoriesViewModel

class HorizontalRowCategoryHolder(inflater: LayoutInflater, viewGroup: ViewGroup) :
    BindingViewHolder<CategoryCardBindingBase>(inflate(inflater, viewGroup)) {
    companion object {
        private fun inflate(inflater: LayoutInflater, viewGroup: ViewGroup): CategoryCardBindingBase {
            return CategoryCardBindingBase.inflate(
                inflater, viewGroup, false
            )
        }
    }

    fun bind(categoryDataItem: HorizontalRowCategoryDataItem, viewModel: CategoriesViewModel) {
        binding.categoryClickListener = viewModel
        binding.item = categoryDataItem

        // Applies the new item at once, so a recycled card is measured with its current data and
        // not the previous item's. The field has no setter to mark it changed, so the card is
        // invalidated first.
        binding.invalidateAll()
        binding.executePendingBindings()
    }
}

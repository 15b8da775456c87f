package app.ui.landing

import android.view.LayoutInflater
import android.view.ViewGroup
import app.fragment.BindingViewHolder
import app.ringtone.databinding.CategoryRowsBinding

class HorizontalCategoriesAlsoLikeHolder(inflater: LayoutInflater, viewGroup: ViewGroup) :
    BindingViewHolder<CategoryRowsBinding>(inflate(inflater, viewGroup)) {
    companion object {
        /**
         * Passes false so RecyclerView attaches the row itself; the parent only supplies layout
         * params here.
         */
        private fun inflate(inflater: LayoutInflater, viewGroup: ViewGroup): CategoryRowsBinding {
            return CategoryRowsBinding.inflate(
                inflater, viewGroup, false
            )
        }
    }
}

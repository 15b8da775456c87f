package app.ui.landing

import android.view.LayoutInflater
import android.view.ViewGroup
import app.fragment.BindingViewHolder
import app.ringtone.databinding.CategoryRowBinding

class RingtoneCategoryHolder(inflater: LayoutInflater, viewGroup: ViewGroup) :
    BindingViewHolder<CategoryRowBinding>(inflate(inflater, viewGroup)) {
    companion object {
        /**
         * Passes false so RecyclerView attaches the row itself; the parent only supplies layout
         * params here.
         */
        private fun inflate(inflater: LayoutInflater, viewGroup: ViewGroup): CategoryRowBinding {
            return CategoryRowBinding.inflate(
                inflater, viewGroup, false
            )
        }
    }
}

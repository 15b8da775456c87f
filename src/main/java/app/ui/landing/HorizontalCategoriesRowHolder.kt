package app.ui.landing

import android.view.LayoutInflater
import android.view.ViewGroup
import app.fragment.BindingViewHolder
import app.ringtone.databinding.SingleRowBinding

class HorizontalCategoriesRowHolder(inflater: LayoutInflater, viewGroup: ViewGroup) :
    BindingViewHolder<SingleRowBinding>(inflate(inflater, viewGroup)) {
    companion object {
        /**
         * Inflates without attaching to the parent, because RecyclerView adds holder views to the
         * list itself.
         */
        private fun inflate(inflater: LayoutInflater, viewGroup: ViewGroup): SingleRowBinding {
            return SingleRowBinding.inflate(inflater, viewGroup, false)
        }
    }
}

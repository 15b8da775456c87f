/*
 * Holds a category card for a list row, inflating CategoryCardBaseBinding against its parent
 * without attaching it.
 */
package app.ui.landing

import android.view.LayoutInflater
import android.view.ViewGroup
import app.fragment.BindingViewHolder
import app.ringtone.databinding.CategoryCardBaseBinding

class FeaturedCategoryHolder(inflater: LayoutInflater, viewGroup: ViewGroup) :
    BindingViewHolder<CategoryCardBaseBinding>(inflate(inflater, viewGroup)) {
    companion object {
        /**
         * Kept in the companion because it runs as the superclass constructor argument.
         */
        private fun inflate(inflater: LayoutInflater, viewGroup: ViewGroup): CategoryCardBaseBinding {
            return CategoryCardBaseBinding.inflate(
                inflater, viewGroup, false
            )
        }
    }
}

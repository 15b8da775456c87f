/*
 * Wraps an inflated CategoryRowBindingBase in a view holder and binds nothing itself.
 */
package app.ui.landing

import android.view.LayoutInflater
import android.view.ViewGroup
import app.fragment.BindingViewHolder
import app.ringtone.databinding.CategoryRowBindingBase

class RingtoneCategoryHolder(inflater: LayoutInflater, viewGroup: ViewGroup) :
    BindingViewHolder<CategoryRowBindingBase>(inflate(inflater, viewGroup)) {
    companion object {
        /**
         * Created in the companion because it runs as the superclass constructor argument, before
         * the instance exists.
         */
        private fun inflate(inflater: LayoutInflater, viewGroup: ViewGroup): CategoryRowBindingBase {
            return CategoryRowBindingBase.inflate(
                inflater, viewGroup, false
            )
        }
    }
}

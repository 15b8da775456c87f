/*
 * Wraps an inflated SingleRowBindingBase in a view holder, with no data binding of its own.
 */
package app.ui.landing

import android.view.LayoutInflater
import android.view.ViewGroup
import app.fragment.BindingViewHolder
import app.ringtone.databinding.SingleRowBindingBase

class HorizontalCategoriesRowHolder(inflater: LayoutInflater, viewGroup: ViewGroup) :
    BindingViewHolder<SingleRowBindingBase>(inflate(inflater, viewGroup)) {
    companion object {
        /**
         * Static, since the superclass constructor needs the binding before the instance exists.
         */
        private fun inflate(inflater: LayoutInflater, viewGroup: ViewGroup): SingleRowBindingBase {
            return SingleRowBindingBase.inflate(inflater, viewGroup, false)
        }
    }
}

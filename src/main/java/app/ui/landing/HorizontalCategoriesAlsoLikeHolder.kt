/*
 * Wraps an inflated CategoryRowsBindingBase in a view holder; no data is bound here.
 */
package app.ui.landing

import android.view.LayoutInflater
import android.view.ViewGroup
import app.fragment.BindingViewHolder
import app.ringtone.databinding.CategoryRowsBindingBase

class HorizontalCategoriesAlsoLikeHolder(inflater: LayoutInflater, viewGroup: ViewGroup) :
    BindingViewHolder<CategoryRowsBindingBase>(inflate(inflater, viewGroup)) {
    companion object {
        private fun inflate(inflater: LayoutInflater, viewGroup: ViewGroup): CategoryRowsBindingBase {
            // The parent supplies layout params, but the view is left unattached for the list to
            // add.
            return CategoryRowsBindingBase.inflate(
                inflater, viewGroup, false
            )
        }
    }
}

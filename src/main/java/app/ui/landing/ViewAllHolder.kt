/*
 * Binds a ViewAllDataItem into a grid category cell, passing its rowType and the
 * CategoriesViewModel to the layout.
 */
package app.ui.landing

import android.view.LayoutInflater
import android.view.ViewGroup
import app.fragment.BindingViewHolder
import app.ringtone.databinding.GridCategoryBindingBase
import rowitems.ViewAllDataItem
import app.ringtone.ui.CategoriesViewModel

class ViewAllHolder(inflater: LayoutInflater, viewGroup: ViewGroup) :
    BindingViewHolder<GridCategoryBindingBase>(inflate(inflater, viewGroup)) {
    companion object {
        private fun inflate(inflater: LayoutInflater, viewGroup: ViewGroup): GridCategoryBindingBase {
            return GridCategoryBindingBase.inflate(
                inflater, viewGroup, false
            )
        }
    }

    fun bind(viewAllDataItem: ViewAllDataItem, landingPageViewModel: CategoriesViewModel) {
        binding.gridItem = viewAllDataItem.rowType
        binding.itemCallback = landingPageViewModel
        // Written straight to the view, so it shows at once, while the binding variables apply on
        // the next binding pass.
        binding.titleView.text = viewAllDataItem.label
    }
}

/*
 * Binds a ViewAllDataItem into a card item: rowType goes to pageListener, the CategoriesViewModel
 * to pagesPresenter, and the label to titleText.
 */
package app.ui.landing

import android.view.LayoutInflater
import android.view.ViewGroup
import app.fragment.BindingViewHolder
import app.ringtone.databinding.CardItemBinding
import rowitems.ViewAllDataItem
import app.ringtone.ui.CategoriesViewModel

class ViewAllRtHolder(inflater: LayoutInflater, viewGroup: ViewGroup) :
    BindingViewHolder<CardItemBinding>(inflate(inflater, viewGroup)) {
    companion object {
        private fun inflate(inflater: LayoutInflater, viewGroup: ViewGroup): CardItemBinding {
            return CardItemBinding.inflate(
                inflater, viewGroup, false
            )
        }
    }

    fun bind(viewAllDataItem: ViewAllDataItem, landingPageViewModel: CategoriesViewModel) {
        binding.pageListener = viewAllDataItem.rowType
        binding.pagesPresenter = landingPageViewModel
        // The title is set on the view directly and shows at once; the two variables wait for the
        // next binding pass.
        binding.titleText.text = viewAllDataItem.label
    }
}

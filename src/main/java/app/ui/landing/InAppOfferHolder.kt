/*
 * Inflates the offer list item and, once bindClickListeners is called, routes taps on its card and
 * its goProButton to IapPlacementClickListener.
 */
package app.ui.landing

import android.view.LayoutInflater
import android.view.ViewGroup
import app.fragment.BindingViewHolder
import app.main.ui.IapPlacementClickListener
import app.ringtone.databinding.GoProListItemBinding

class InAppOfferHolder(inflater: LayoutInflater, viewGroup: ViewGroup) :
    BindingViewHolder<GoProListItemBinding>(inflate(inflater, viewGroup)) {

    companion object {
        const val viewType = 0
        private fun inflate(inflater: LayoutInflater, viewGroup: ViewGroup): GoProListItemBinding {
            return GoProListItemBinding.inflate(
                inflater, viewGroup, false
            )
        }
    }

    /**
     * Not called by the constructor, so taps do nothing until it runs; each view gets its own
     * listener.
     */
    fun bindClickListeners() {
        binding.cardView.setOnClickListener(IapPlacementClickListener(3))
        binding.goProButton.setOnClickListener(IapPlacementClickListener(4))
    }
}

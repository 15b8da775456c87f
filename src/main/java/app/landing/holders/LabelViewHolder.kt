/*
 * Inflates the search label layout and sets its one title variable through data binding.
 */
package app.landing.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.fragment.BindingViewHolder
import app.ringtones.databinding.SimpleTextItemBinding
import com.animalsounds.natureringtoneapp.ringtones.R

/** A section title in the search results. */
class LabelViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
    BindingViewHolder<SimpleTextItemBinding>(DataBindingUtil.inflate(inflater, R.layout.search_label_list_item, parent, false)) {

    fun bind(title: String) {
        binding.mTitle = title
        // All expressions are marked stale and run at once, so the new title shows in this layout
        // pass.
        binding.invalidateAll()
        binding.executePendingBindings()
    }
}

/*
 * Inflates the three-ringtone grid row and binds a RingtoneTrio, with a FavoritesItemHandler as
 * the layout's handler variable.
 */
package app.landing.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.fragment.BindingViewHolder
import app.landing.RingtoneTrio
import app.ringtone.listeners.FavoritesItemHandler
import app.ringtones.databinding.RingtoneGridBinding
import com.animalsounds.natureringtoneapp.ringtones.R

/** A row of up to three ringtones. */
class RingtoneTrioViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
    BindingViewHolder<RingtoneGridBinding>(DataBindingUtil.inflate(inflater, R.layout.ringtone_trio_grid_item, parent, false)) {

    fun bind(handler: FavoritesItemHandler, trio: RingtoneTrio) {
        binding.handler = handler
        binding.viewModel = trio
        // invalidateAll re-evaluates every expression even when the same trio object is set again,
        // and executePendingBindings applies the result before the row is drawn.
        binding.invalidateAll()
        binding.executePendingBindings()
    }
}

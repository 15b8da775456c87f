/*
 * Inflates a ringtone page of the pager and binds its RingtoneItem, with the
 * RingtonePreviewViewModel as the layout's presenter.
 */
package app.landing.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.fragment.BindingViewHolder
import app.ringtone.ui.RingtonePreviewViewModel
import app.ringtones.databinding.ViewPagerRingtoneItemBinding2
import com.animalsounds.natureringtoneapp.ringtones.R
import com.landetor.core.dynamic_features.ringtones.ui.data.RingtoneItem

/** A ringtone page of the single-ringtone pager. */
class ViewPagerRingtoneViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
    BindingViewHolder<ViewPagerRingtoneItemBinding2>(DataBindingUtil.inflate(inflater, R.layout.viewpager_ringtone_item, parent, false)) {

    fun bind(item: RingtoneItem, viewModel: RingtonePreviewViewModel) {
        binding.setRingtoneItem(item)
        binding.setPresenter(viewModel)
        // Unlike the other holders, this one does not call invalidateAll. Only what the two
        // setters flagged is refreshed, and it is applied at once, not on the next frame.
        binding.executePendingBindings()
    }
}

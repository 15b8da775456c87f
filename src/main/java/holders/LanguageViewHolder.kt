package holders

import android.view.LayoutInflater
import android.view.ViewGroup
import app.fragment.BindingViewHolder
import app.ui.binding.CheckmarkItemBinding
import app.ui.binding.ItemBindingBase
import com.animalsounds.natureringtoneapp.R

/** One row of the languages list (language_list_item). */
class LanguageViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
    BindingViewHolder<ItemBindingBase>(CheckmarkItemBinding(inflater.inflate(R.layout.language_list_item, parent, false)))

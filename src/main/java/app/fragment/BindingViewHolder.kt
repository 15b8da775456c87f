package app.fragment

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * The holder's item view is always the binding's root.
 */
abstract class BindingViewHolder<B : ViewDataBinding>(
    val binding: B
) : RecyclerView.ViewHolder(binding.root)

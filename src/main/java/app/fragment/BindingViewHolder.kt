package app.fragment

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.x1_2

/**
 * The holder's item view is always the binding's y.
 */
abstract class BindingViewHolder(
    val binding: ViewDataBinding
) : x1_2(binding.y)

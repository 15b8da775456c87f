package app.fragment

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

/** The list diff of BindingListAdapter: identity and content checks given by the adapter. */
class ItemDiffCallback<T : Any>(
    private val itemsSame: Any.(Any) -> Boolean,
    private val contentsSame: Any.(Any) -> Boolean
) : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = oldItem.itemsSame(newItem)

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem.contentsSame(newItem)
}

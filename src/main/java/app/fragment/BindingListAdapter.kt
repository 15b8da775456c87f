package app.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.x1_2

abstract class BindingListAdapter(
    itemsSame: Any.(Any) -> Boolean,
    contentsSame: Any.(Any) -> Boolean
) : ListAdapter<Any, x1_2>(ItemDiffCallback(itemsSame, contentsSame)) {
    abstract fun createViewHolder(parent: ViewGroup, inflater: LayoutInflater, viewType: Int): x1_2

    /**
     * This is final, so every holder gets an inflater from parent.context, and that context
     * carries the parent's theme.
     */
    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): x1_2 {
        val inflater = LayoutInflater.from(parent.context)

        return createViewHolder(parent, inflater, viewType)
    }
}

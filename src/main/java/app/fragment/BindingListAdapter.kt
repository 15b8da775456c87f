/*
 * ListAdapter base that compares items through an ItemDiffCallback built from the two comparison
 * lambdas. The final onCreateViewHolder takes a LayoutInflater from the parent's context and
 * passes it to the subclass's createViewHolder.
 */
package app.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

abstract class BindingListAdapter<T : Any, VH : RecyclerView.ViewHolder>(
    itemsSame: Any.(Any) -> Boolean,
    contentsSame: Any.(Any) -> Boolean
) : ListAdapter<T, VH>(ItemDiffCallback(itemsSame, contentsSame)) {
    abstract fun createViewHolder(parent: ViewGroup, inflater: LayoutInflater, viewType: Int): VH

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val inflater = LayoutInflater.from(parent.context)

        return createViewHolder(parent, inflater, viewType)
    }
}

/*
 * Shows language items in a RecyclerView, with every row bound to the shared LanguageViewModel.
 * Only the row whose code equals the view model's chosen language shows its icon. The two
 * comparators passed to the base adapter drive its item diffing.
 */
package app.language.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dispatch2.DispatchLambda
import app.fragment.BindingListAdapter
import app.offers.LanguageViewModel
import holders.LanguageViewHolder
import languages.LanguageItem

class LanguageListAdapter(private val viewModel: LanguageViewModel) :
    BindingListAdapter<Any, RecyclerView.ViewHolder>(
        DispatchLambda.keyComparatorInstance,
        DispatchLambda.keyComparatorInstance2
    ) {

    /**
     * Every view type gets a LanguageViewHolder, so the list has only one row kind.
     */
    override fun createViewHolder(parent: ViewGroup, inflater: LayoutInflater, viewType: Int): RecyclerView.ViewHolder {
        return LanguageViewHolder(inflater, parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type are left unbound.
        if (holder is LanguageViewHolder) {
            // Items must be LanguageItem; the cast throws for anything else.
            val categoryItem = getItem(position) as LanguageItem
            holder.binding.also {
                it.controller = viewModel
                it.bindingOwner = categoryItem
                // Example: with chosen code "de", only the row with code "de" shows the icon.
                // INVISIBLE rather than GONE keeps the icon's space, so rows stay aligned.
                if (viewModel.readChosenLanguage() == (getItem(position) as LanguageItem).code) {
                    it.icon.visibility = View.VISIBLE
                } else {
                    it.icon.visibility = View.INVISIBLE
                }
            }
        }
    }
}

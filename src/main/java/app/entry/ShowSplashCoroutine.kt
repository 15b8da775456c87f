/*
 * Shows the root layout of the entry fragment's loading binding. The cast throws if the fragment
 * holds a different binding type.
 */
package app.entry

import app.ui.binding.LoadingOfferBaseBinding
import app.ui.views.ViewBindingAdapter
import com.landetor.classes.ui.fragment.EntryActivityFragment

suspend fun showSplash(fragment: EntryActivityFragment) { val b = fragment.viewBinding as LoadingOfferBaseBinding
    ViewBindingAdapter.setVisible(b.rootLayout, true)
}

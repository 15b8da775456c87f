/*
 * Hides the soft keyboard in the search fragment's activity when the results list begins a user
 * drag; other scroll states are ignored.
 */
package ringtones.ui.callbacks

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.RecyclerView
import com.landetor.ringtones.ui.fragments.SearchFragment

class SearchScrollListener(private val fragment: SearchFragment) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (newState) {
            // Hide the keyboard as soon as the user starts dragging the list.
            RecyclerView.SCROLL_STATE_DRAGGING -> {
                // Does nothing when no view holds focus; the focused view's window token tells the
                // input manager which window's keyboard to hide, and flag 0 asks for no special
                // hide behavior.
                fragment.requireActivity().currentFocus?.let { currentFocusedView ->
                    (fragment.requireActivity()
                        .getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(
                        currentFocusedView.windowToken,
                        0
                    )
                }
            }

            else -> return
        }
    }
}

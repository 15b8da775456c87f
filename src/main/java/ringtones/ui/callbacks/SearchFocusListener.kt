/*
 * Reruns the search with the last entered text on each focus change, and the flag is true only
 * when focus arrives with that text null or empty.
 */
package ringtones.ui.callbacks

import android.view.View
import com.landetor.ringtones.ui.fragments.SearchFragment

class SearchFocusListener(private val fragment: SearchFragment) :
    View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        val entered = fragment.lastEnteredString
        fragment.performSearch(entered, hasFocus && entered.isNullOrEmpty())
    }
}

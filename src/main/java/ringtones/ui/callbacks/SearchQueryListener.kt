/*
 * Runs the fragment's search with the same arguments on every text change and on submit. Both
 * methods return true, marking the event as handled so SearchView skips its default action.
 */
package ringtones.ui.callbacks

import android.widget.SearchView
import com.landetor.ringtones.ui.fragments.SearchFragment

class SearchQueryListener(private val fragment: SearchFragment) : SearchView.OnQueryTextListener
{
    override fun onQueryTextChange(newText: String): Boolean
    {
        with(fragment) { performSearch(newText, false) }
        return true
    }

    override fun onQueryTextSubmit(query: String): Boolean
    {
        with(fragment) { performSearch(query, false) }
        return true
    }
}

/*
 * Loads the favorites for the favorites screen. Once a view is present and ready, it observes
 * them, so each update is regrouped into rows of three and given to the list adapter.
 * loadFavorites runs before the check, so it is called even when no view is passed.
 */
package ringtones.ui.callbacks

import app.landing.RingtoneTrio
import com.landetor.core.dynamic_features.ringtones.ui.data.RingtoneItem
import extensions.observe
import android.view.View
import app.ringtone.ui.RingtonePlayerViewModel
import com.landetor.ringtones.ui.fragments.FavoritesFragment

suspend fun FavoritesFragment.showFavoritesPopup(view: View?) {
    val frag = viewModel as RingtonePlayerViewModel
    val ctx = requireContext().applicationContext

    frag.loadFavorites()
    if (view != null && this.isViewReady) {
        val fa = this.viewLifecycleOwner
        val fb = (viewModel as RingtonePlayerViewModel).favorites
        fa.observe(fb) { viewAdapter.submitList(ringtoneRows(it)) }
    }
}

/** The list screens show ringtones in rows of three, as the search results do. */
fun ringtoneRows(list: List<RingtoneItem>): List<RingtoneTrio> = list.chunked(3).map { row ->
    RingtoneTrio().apply {
        // For 7 items, chunked gives rows of 3, 3 and 1. In the last row, getOrNull leaves the
        // second and third slots null.
        firstItem = row.getOrNull(0)
        secondItem = row.getOrNull(1)
        thirdItem = row.getOrNull(2)
    }
}

package ringtones.ui.callbacks

import adapters.TextBindingAdapter
import android.view.View
import app.ringtone.ui.RingtonePlayerViewModel
import com.landetor.ringtones.ui.fragments.FavoritesFragment

suspend fun FavoritesFragment.showFavoritesPopup(view: View?) {
    val frag = viewModel as RingtonePlayerViewModel
    val ctx = requireContext().applicationContext

    // Favorites load before any observer is attached. Observation is tied to viewLifecycleOwner,
    // so it ends with the view.
    frag.loadFavorites()
    if (view != null && this.isViewReady) {
        val fa = this.viewLifecycleOwner
        val fb = (viewModel as RingtonePlayerViewModel).data
        TextBindingAdapter.observe(fa, fb, FavoritesDataObserver(this, 4))
    }
}

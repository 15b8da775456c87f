/*
 * One callback class whose variant picks one of two reactions for the favorites screen: binding a
 * new FavoritesState into the data-bound layout, or repainting the list after a banner ad change.
 * Each branch casts its argument without a check. The caller must pass the type that matches the
 * variant, or a ClassCastException is thrown.
 */
package ringtones.ui.callbacks

import app.ads.loader.BannerStateChanges
import app.ringtones.databinding.FragmentFavoritesBinding
import app.ui.contract.HasCount
import app.ui.contract.HasSize
import com.landetor.ringtones.ui.fragments.FavoritesFragment
import v4.FavoritesState

class FavoritesCallbackLambda(
    val favoritesFragment: FavoritesFragment,
    val variant: Int
) : (Any?) -> Unit {

    // 0 binds a new state to the layout; any other variant refreshes the list when a banner ad changes
    override fun invoke(p1: Any?) {
        when (variant) {
            0 -> {
                val p1 = p1 as FavoritesState
                val binding = favoritesFragment.viewBinding as FragmentFavoritesBinding
                binding.state = p1
                (favoritesFragment.viewBinding as FragmentFavoritesBinding).executePendingBindings()
            }

            else -> {
                val p1 = p1 as BannerStateChanges
                val ad = (p1.bannerAd as? HasSize) ?: (p1.bannerAd as? HasCount)
                // Banners that are neither HasSize nor HasCount cause no refresh. The fixed range
                // of 1000 positions covers the whole list only while it has at most 1000 rows.
                if (ad != null) favoritesFragment.viewAdapter.notifyItemRangeChanged(0, 1000)
            }
        }
    }
}

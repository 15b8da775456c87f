/*
 * Routes a one-argument callback for a category fragment by kind. Kind 0 redraws adapter rows when
 * a banner's state changes. Kind 1 and every other kind start category loading in the fragment's
 * lifecycle scope, each through a different routine. The argument's type depends on the kind, so
 * each branch casts it, and a mismatched or null argument throws.
 */
package ringtones.ui.callbacks

import androidx.lifecycle.lifecycleScope
import app.ads.loader.BannerStateChanges
import app.ui.contract.HasCount
import app.ui.contract.HasSize
import com.landetor.core.ads.banners.interfaces.BaseBannerAdInterface
import com.landetor.ringtones.ui.fragments.CategoryFragment
import kotlinx.coroutines.launch

/**
 * Kind 0 refreshes the category list when the banner state changes;
 * the other kinds launch category loading for the given category ID.
 */
class CategoryCallbackLambda(
    val fragment: CategoryFragment,
    val kind: Int
) : (Any?) -> Unit
{
    override operator fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val change = arg as BannerStateChanges
                val bannerAd: BaseBannerAdInterface = change.bannerAd
                if (bannerAd is HasSize || bannerAd is HasCount) {
                    // Only banners that are HasSize or HasCount trigger a redraw, and the redraw
                    // covers positions 0 to 999.
                    fragment.viewAdapter.notifyItemRangeChanged(0, 1000)
                }
            }
            1 -> {
                val category = arg as String
                fragment.lifecycleScope.launch {
                    CategoryFetchCoroutine(fragment, category).run()
                }
            }
            else -> {
                val category = arg as String
                fragment.lifecycleScope.launch {
                    loadCategoryAndLog(fragment, category)
                }
            }
        }
    }
}

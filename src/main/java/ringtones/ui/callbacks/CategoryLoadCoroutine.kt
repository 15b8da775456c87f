/*
 * Asks the fragment's CategoriesViewModel to load categories, and only afterwards attaches an
 * observer that submits them to the adapter.
 */
package ringtones.ui.callbacks

import android.view.View
import app.ringtone.ui.CategoriesViewModel
import com.landetor.ringtones.ui.fragments.CategoryFragment
import extensions.observe

/**
 * Loads the categories in the ViewModel, then observes them
 * once the fragment's view is ready.
 */
class CategoryLoadCoroutine(
    private val fragment: CategoryFragment,
    private val view: View?,
) {
    suspend fun run() {
        val viewModel = fragment.getViewModel() as CategoriesViewModel
        viewModel.loadCategories(fragment.requireContext().applicationContext)
        // Without a view or with isViewReady false, categories are still loaded but nothing is
        // submitted to the adapter.
        if (view != null && fragment.isViewReady) {
            fragment.viewLifecycleOwner.observe(
                (fragment.getViewModel() as CategoriesViewModel).categories,
                { fragment.viewAdapter.submitList(it) },
            )
        }
    }
}

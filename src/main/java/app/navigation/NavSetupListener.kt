package app.navigation

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import com.google.android.material.bottomnavigation.BottomNavigationView as BottomBarView
import kotlin.jvm.internal.Ref

/**
 * Listener for back stack changes from the given [fragmentManager].
 * * When not on the first fragment and no back stack entry is named [firstFragmentTag], the
 *   item [firstFragmentGraphId] of [navView] gets selected.
 * * When the selected [NavController] has no current destination, it navigates to its graph.
 */
internal class NavSetupListener constructor(
    private val isOnFirstFragment: Ref.BooleanRef,
    private val fragmentManager: FragmentManager,
    private val firstFragmentTag: String,
    private val navView: BottomBarView,
    private val firstFragmentGraphId: Ref.IntRef,
    private val selectedNavController: MutableLiveData<NavController?>
) : FragmentManager.OnBackStackChangedListener {
    override fun onBackStackChanged() {
        if (!isOnFirstFragment.element) {
            val existsOnFragmentInStack: Boolean =
                (0 until fragmentManager.backStackEntryCount).any {
                    // A null entry counts as no match; indices stay within 0 until
                    // backStackEntryCount.
                    fragmentManager.getBackStackEntryAt(it)?.name == firstFragmentTag
                }

            // Runs on every back stack change while off the first fragment and the tag is absent,
            // so the same item may be selected repeatedly.
            if (!existsOnFragmentInStack) {
                navView.selectedItemId = firstFragmentGraphId.element
            }
        }

        // A controller with no current destination has shown nothing yet; navigating to its graph
        // id opens the graph's start destination.
        selectedNavController.value?.let { navController ->
            if (navController.currentDestination == null) {
                navController.navigate(navController.graph.id, null, null)
            }
        }
    }
}

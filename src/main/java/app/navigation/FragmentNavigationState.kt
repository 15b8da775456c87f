/*
 * Navigation bar selection callback that forwards each selected MenuItem to the onItemSelected
 * lambda and always reports the selection as handled.
 */
package app.navigation

import android.os.Parcelable
import android.util.SparseArray
import android.view.MenuItem
import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import com.google.android.material.navigation.NavigationBarView.OnItemSelectedListener as NavigationCallback
import kotlin.jvm.internal.Ref

/**
 * A [NavigationCallback] holding the [FragmentManager] and the selection state of a navigation bar
 * set up with a [NavController].
 */
internal class FragmentNavigationState(
    private val onItemSelected: (MenuItem) -> Unit,
    private val fragmentManager: FragmentManager,
    private val pendingStates: SparseArray<Parcelable?>,
    private val selectedItem: Ref.ObjectRef<MenuItem?>,
    private val onCleanup: () -> Unit,
    private val tag: String,
    private val onFirstFragment: Ref.BooleanRef,
    private val selectedNavController: MutableLiveData<NavController?>
) : NavigationCallback {

    @IdRes private val selectedId: Int? = null

    /**
     * Returning true tells the navigation bar to show the item as selected, whatever the lambda
     * did.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean { onItemSelected(item); return true }

}

/*
 * Hosts are found or added under tags "bottomNavigation#index" and all but the selected one are
 * detached. graphIdToTag maps item ids to tags and is shared by both listeners, and selectedTag
 * tracks the shown host between clicks. Deep links in the intent are handled last, after the
 * listeners exist.
 */
package navigation

import android.content.Intent
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.animalsounds.natureringtoneapp.ringtones.R
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Gives each bottom-navigation item its own NavHostFragment and back stack: item i shows graph
 * navGraphIds[i], whose id is the item's id. Selecting an item shows its host and hides the
 * others; selecting the shown item again pops its stack to the start screen. Returns the
 * NavController of the shown item.
 */
fun BottomNavigationView.setupWithNavController(
    navGraphIds: List<Int>,
    fragmentManager: FragmentManager,
    intent: Intent,
    functionForExternalReClickDetection: () -> Unit,
    functionForItemClickInFooter: (Int) -> Unit,
    functionForRemoveAdsInvoke: () -> Unit,
    containerId: Int = R.id.nav_host_container,
): LiveData<NavController> {
    // Set once during setup and again on each switch, so observers always get the shown tab's
    // controller.
    val selectedNavController = MutableLiveData<NavController>()
    val graphIdToTag = HashMap<Int, String>()
    // Kept so a default tab exists when no item id matches a graph.
    var firstGraphId = 0

    navGraphIds.forEachIndexed { index, navGraphId ->
        val tag = "bottomNavigation#$index"
        // A host restored by the fragment manager is reused, keeping its back stack.
        val host = obtainNavHostFragment(fragmentManager, tag, navGraphId, containerId)
        val graphId = host.navController.graph.id
        if (index == 0) firstGraphId = graphId
        graphIdToTag[graphId] = tag
        if (selectedItemId == graphId) {
            selectedNavController.value = host.navController
            // commitNow applies the change at once, so the hosts are in their final state before
            // the listeners are set.
            fragmentManager.beginTransaction().attach(host).setPrimaryNavigationFragment(host).commitNow()
        } else {
            fragmentManager.beginTransaction().detach(host).commitNow()
        }
    }
    // Example: four graphs and a selectedItemId matching none, so the first graph is attached and
    // selected. No item listener is set yet, so setting selectedItemId here fires nothing.
    if (selectedNavController.value == null && graphIdToTag.isNotEmpty()) {
        selectedItemId = firstGraphId
        val host = fragmentManager.findFragmentByTag(graphIdToTag[firstGraphId]) as NavHostFragment
        fragmentManager.beginTransaction().attach(host).setPrimaryNavigationFragment(host).commitNow()
        selectedNavController.value = host.navController
    }
    // Captured by the item listener and updated on each switch.
    var selectedTag = graphIdToTag[selectedItemId]

    setOnItemSelectedListener { item ->
        val newTag = graphIdToTag[item.itemId] ?: return@setOnItemSelectedListener false
        // Runs for every item that has a graph, before the same-tag check.
        functionForItemClickInFooter(item.itemId)
        if (newTag == selectedTag) return@setOnItemSelectedListener true
        val selected = fragmentManager.findFragmentByTag(newTag) as NavHostFragment
        val transaction = fragmentManager.beginTransaction().attach(selected).setPrimaryNavigationFragment(selected)
        // Every other host is detached in the same transaction, so only the selected one stays
        // attached.
        graphIdToTag.values.filter { it != newTag }.forEach { tag ->
            fragmentManager.findFragmentByTag(tag)?.let { transaction.detach(it) }
        }
        // Unlike the setup above this commits asynchronously; reordering lets the manager merge
        // the attach and detach steps.
        transaction.setReorderingAllowed(true).commit()
        selectedTag = newTag
        selectedNavController.value = selected.navController
        true
    }

    setOnItemReselectedListener { item ->
        when (item.itemId) {
            R.id.search_nav_graph -> functionForExternalReClickDetection()
            R.id.go_pro_nav_graph -> functionForRemoveAdsInvoke()
        }
        // An item with no graph returns here after its callback, without popping.
        val host = fragmentManager.findFragmentByTag(graphIdToTag[item.itemId] ?: return@setOnItemReselectedListener) as NavHostFragment
        // inclusive is false, so the start screen stays on the stack.
        host.navController.popBackStack(host.navController.graph.startDestinationId, false)
    }

    // Deep links in the intent are handed to the host whose graph holds them.
    graphIdToTag.values.forEach { tag ->
        val host = fragmentManager.findFragmentByTag(tag) as NavHostFragment
        // Setting selectedItemId now goes through the item listener above, so the host switch and
        // functionForItemClickInFooter run as for a tap.
        if (host.navController.handleDeepLink(intent) && selectedItemId != host.navController.graph.id) {
            selectedItemId = host.navController.graph.id
        }
    }
    return selectedNavController
}

private fun obtainNavHostFragment(
    fragmentManager: FragmentManager,
    tag: String,
    navGraphId: Int,
    containerId: Int,
): NavHostFragment {
    (fragmentManager.findFragmentByTag(tag) as NavHostFragment?)?.let { return it }
    // The host is committed at once so that its navController.graph can be read right after this
    // returns.
    val host = NavHostFragment.create(navGraphId)
    fragmentManager.beginTransaction().add(containerId, host, tag).commitNow()
    return host
}

/*
 * Launches the app against the catalogue server before each test and drives the home screen. One
 * test fakes the default network dropping and returning through Robolectric's ConnectivityManager
 * shadow, and reads the no-internet label from HomeRingtonesFragment's binding. The other runs a
 * search that finds nothing and then one that matches. network() is the shared step: it replaces
 * the active network's capabilities, lets Robolectric deliver its own report, then calls every
 * registered callback directly.
 */
package com.landetor.ringtones.ui.fragments

import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.SearchView
import androidx.fragment.app.FragmentActivity
import app.ringtones.databinding.MainLayoutBinding
import catalogueserver.CatalogueServer
import com.animalsounds.natureringtoneapp.R
import com.landetor.classes.LaunchApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.util.concurrent.TimeUnit

/** The home screen's offline / back-online banner, and searching again after a search that found nothing. */
@RunWith(RobolectricTestRunner::class)
class HomeOnlineAndSearchTest {
    private lateinit var server: CatalogueServer
    private val started = arrayOfNulls<Activity>(1)
    /**
     * Throws if the launch left started empty.
     */
    private val activity get() = started[0]!!

    @Before
    fun start() { server = LaunchApp.launchWithCatalogue(started) }

    @After
    fun stop() = server.close()

    /** The system reports the default network with or without internet, as on losing or getting Wi-Fi. */
    private fun network(online: Boolean) {
        val cm = activity.applicationContext.getSystemService(ConnectivityManager::class.java)!!
        // Capabilities without NET_CAPABILITY_INTERNET stand for a network with no internet.
        val caps = ShadowNetworkCapabilities.newInstance()
        if (online) shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        ShadowLooper.idleMainLooper() // Robolectric's own report of the network as it stood
        // toList copies the callbacks first, so a callback that unregisters during the loop
        // doesn't change the collection being iterated.
        shadowOf(cm).networkCallbacks.toList().forEach { if (online) it.onAvailable(cm.activeNetwork!!) else it.onLost(cm.activeNetwork!!) }
        // Advances the main looper 500 ms so that UI updates posted by the callbacks run before
        // the caller asserts.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
    }

    @Test
    fun theBannerSaysOfflineThenBackOnline() {
        // The home screen is the nav host's primary navigation fragment.
        val home = (activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as HomeRingtonesFragment
        val label = (home.viewBinding as MainLayoutBinding).noInternetLabel
        // Hidden at launch, while the network counts as online.
        assertEquals(View.GONE, label.visibility)
        network(false)
        assertEquals(View.VISIBLE, label.visibility)
        assertEquals(activity.getString(R.string.no_internet_label), label.text.toString())
        network(true)
        assertEquals(activity.getString(R.string.back_online_txt), label.text.toString())
        // Lost again while "back online" shows: the offline notice stays.
        network(false)
        // Three seconds of looper time let any delayed hide scheduled by the back-online message
        // fire; the label must still show the offline text.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        assertEquals(View.VISIBLE, label.visibility)
        assertEquals(activity.getString(R.string.no_internet_label), label.text.toString())
        network(true)
        // Once back online and three seconds pass, the label is hidden again.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        assertEquals(View.GONE, label.visibility)
    }

    @Test
    fun aSearchAfterOneThatFoundNothingShowsItsResults() {
        LaunchApp.tap(activity, activity.getString(R.string.search_title))
        val search = activity.findViewById<SearchView>(R.id.search_view)!!
        // true submits the query, as pressing search on the keyboard would.
        search.setQuery("zzz", true)
        LaunchApp.settle()
        assertNotNull(LaunchApp.shown(activity, activity.getString(R.string.search_nothing_found)))
        search.setQuery("Bir", true)
        LaunchApp.settle()
        assertNotNull(LaunchApp.shown(activity, "Birds"))
        // find returns null once the results replace the nothing-found message.
        assertEquals(null, LaunchApp.find(activity.window.decorView, activity.getString(R.string.search_nothing_found)))
    }
}

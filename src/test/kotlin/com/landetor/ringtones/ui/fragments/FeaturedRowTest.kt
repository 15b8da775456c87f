/*
 * Serves a catalogue made of the default categories plus twelve copies of the first one, launches
 * the app against it, and scrolls the home screen's featured row fifteen times, a third of its
 * width each time. After every scroll it checks that each visible featured card's title equals the
 * name of the list item at that holder's adapter position. This catches recycled holders that
 * still show their old category.
 */
package com.landetor.ringtones.ui.fragments

import android.app.Activity
import app.ui.landing.FeaturedCategoryHolder
import catalogueserver.CatalogueServer
import com.landetor.classes.LaunchApp
import com.landetor.common.ui.custom.views.HorizontalCategoriesRowCustomView
import com.landetor.common.ui.universal.landingpage.data.HorizontalRowCategoryDataItem
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A featured row longer than the screen: the cards that scrolling reuses show their new category. */
@RunWith(RobolectricTestRunner::class)
class FeaturedRowTest {
    private lateinit var server: CatalogueServer

    @After
    fun stop() {
        server.close()
        LaunchApp.main.close()
    }

    @Test
    fun scrollingTheFeaturedRowShowsEachCardsOwnCategory() {
        // The stand-in catalogue's categories, and twelve more like its first one.
        val catalogue = JSONArray(CatalogueServer.DEFAULT_CATALOGUE.toFile().readText())
        for (n in 1..12) {
            // A deep copy through a string round trip, so edits don't alter the first category
            // that the copy is made from.
            val copy = org.json.JSONObject(catalogue.getJSONObject(0).toString())
            // Gives copy n the id "moren", the order 10 + n (11 to 22) and the English name "More
            // n".
            copy.put("internal_id", "more$n").put("order", 10 + n).put("catname", org.json.JSONObject().put("en", "More $n"))
            val sounds = copy.getJSONArray("contents")
            // Sound ids become more1_0, more1_1 and so on, so no two copies share a sound id.
            for (s in 0 until sounds.length()) sounds.getJSONObject(s).put("internal_id", "more${n}_$s")
            catalogue.put(copy)
        }
        val file = kotlin.io.path.createTempFile(suffix = ".json").also { it.toFile().writeText(catalogue.toString()) }
        server = CatalogueServer.start(file)
        // Set before the launch below; the test relies on it to point the launched app at this
        // server.
        System.setProperty("catalogue.url", server.catalogueUrl())
        val started = arrayOfNulls<Activity>(1)
        LaunchApp.launchAndSettle(started)
        val activity = started[0]!!
        val title = LaunchApp.find(activity.window.decorView, activity.getString(com.animalsounds.natureringtoneapp.R.string.featured_label))
        // The row view is the featured title's grandparent.
        val cards = (title!!.parent.parent as HorizontalCategoriesRowCustomView).horizontalRecyclerView!!
        val adapter = cards.adapter as adapters.CategoriesAdapter
        var checked = 0
        // Fifteen scrolls of a third of the width move about five row widths, far enough for later
        // categories to be bound into reused holders.
        repeat(15) {
            cards.scrollBy(cards.width / 3, 0)
            for (i in 0 until cards.childCount) {
                // Children that are not featured category holders are skipped.
                val holder = cards.getChildViewHolder(cards.getChildAt(i)) as? FeaturedCategoryHolder ?: continue
                val item = adapter.currentList[holder.bindingAdapterPosition] as HorizontalRowCategoryDataItem
                assertEquals(item.itemName, holder.binding.title.text.toString())
                checked++
            }
        }
        // A last visible position of at least 14, the fifteenth card, shows that the scroll went
        // well past the cards first on screen.
        assertTrue((cards.layoutManager as androidx.recyclerview.widget.LinearLayoutManager).findLastVisibleItemPosition() >= 14)
        // Guards against passing without ever comparing a title.
        assertTrue(checked > 0)
    }
}

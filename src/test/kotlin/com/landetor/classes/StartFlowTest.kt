package com.landetor.classes

import android.app.Activity
import app.di.factory.AppDependencies
import catalogueserver.CatalogueServer
import dagger.hilt.EntryPoints
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The start and the catalogue jobs: the splash gives way to the ringtones module, whose loading
 * screen downloads the catalogue from the local server, stores it in Room and opens home.
 */
@RunWith(RobolectricTestRunner::class)
class StartFlowTest {
    @Test
    fun splashThenLoadingStoresTheCatalogueAndOpensHome() {
        CatalogueServer.start(CatalogueServer.DEFAULT_CATALOGUE).use { server ->
            System.setProperty("catalogue.url", server.catalogueUrl())
            val seen = LaunchApp.launchAndSettle(arrayOfNulls<Activity>(1))
            assertEquals(listOf("entryActivityFragment", "loadingFragment", "homeRingtonesFragment"), seen)

            val repository = EntryPoints.get(RuntimeEnvironment.getApplication(), AppDependencies::class.java).getRingtonesRepository()
            val german = runBlocking { repository.getMPCategories("de") }.associateBy { it.id }
            // Names per language, English where a language has none; lock types as the catalogue gives them.
            assertEquals(setOf("birds", "sea", "jungle"), german.keys)
            assertEquals("Vögel", german.getValue("birds").name)
            assertEquals("Jungle", german.getValue("jungle").name)
            assertEquals(listOf(1, 2, 3), listOf("birds", "sea", "jungle").map { german.getValue(it).lock_type })
        }
    }
}

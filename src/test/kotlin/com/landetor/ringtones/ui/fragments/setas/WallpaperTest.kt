/*
 * Checks that the page's set-as-wallpaper button starts the crop-and-set screen with a readable
 * image. It first registers a home activity that answers both the launcher intent and
 * ACTION_CROP_AND_SET_WALLPAPER for content URIs, so the intent has a handler and is aimed at that
 * package. It then reads the image through the intent's URI, decodes it, returns RESULT_OK and
 * checks the view model's state.
 */
package com.landetor.ringtones.ui.fragments.setas

import android.app.Activity
import com.landetor.classes.LaunchApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The page's set-as-wallpaper button hands the ringtone's image to the system's crop-and-set screen (request 5000). */
@RunWith(RobolectricTestRunner::class)
class WallpaperTest : SheetTest() {
    @Test
    fun setAsWallpaperOpensTheCropScreenWithTheImage() {
        // The device's launcher, which crops and sets wallpapers as Android's launchers do.
        val launcher = android.content.ComponentName("com.example.launcher", "com.example.launcher.Home")
        shadowOf(activity.packageManager).addActivityIfNotPresent(launcher)
        shadowOf(activity.packageManager).addIntentFilterForActivity(launcher, android.content.IntentFilter(android.content.Intent.ACTION_MAIN).apply {
            addCategory(android.content.Intent.CATEGORY_HOME); addCategory(android.content.Intent.CATEGORY_DEFAULT) })
        shadowOf(activity.packageManager).addIntentFilterForActivity(launcher, android.content.IntentFilter(android.app.WallpaperManager.ACTION_CROP_AND_SET_WALLPAPER).apply {
            addCategory(android.content.Intent.CATEGORY_DEFAULT); addDataScheme("content") })
        openPager("Owl")
        page().playerInclude.setAsWallpaperLayout.performClick()
        LaunchApp.settle()
        // The started intent keeps its request code, and receiveResult sends the answer back under
        // that code.
        val crop = shadowOf(activity).nextStartedActivityForResult
        assertEquals(android.app.WallpaperManager.ACTION_CROP_AND_SET_WALLPAPER, crop.intent.action)
        assertEquals("com.example.launcher", crop.intent.`package`)
        val image = activity.contentResolver.openInputStream(crop.intent.data!!)!!.readBytes()
        // decodeByteArray gives null for bytes that are not an image.
        assertTrue(android.graphics.BitmapFactory.decodeByteArray(image, 0, image.size) != null)
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, null)
        LaunchApp.settle()
        val viewModel = page().mPresenter!!
        assertTrue(viewModel.wallpaperSetAsState.isCompleted) // the crop screen's answer under 5000 marks the wallpaper set
    }
}

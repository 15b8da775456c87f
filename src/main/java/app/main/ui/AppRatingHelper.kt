/*
 * Holds the MainActivity plus slots for three dialogs, and opens the app's store listing. The
 * constructor throws for any Activity that is not a MainActivity, so every method can use
 * `activity` without a cast. The dialog listener classes read `activity` and the dialog fields
 * through this object.
 */
package app.main.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import app.analytics.AnalyticsTracker
import com.landetor.classes.MainActivity
import app.events.AppEventBus

class AppRatingHelper(context: Activity) {
    val activity: MainActivity
    lateinit var appEventsHelper: AnalyticsTracker
    var rateDialog: AlertDialog? = null
    var exitDialog: AlertDialog? = null
    var cacheDialog: AlertDialog? = null

    init {
        if (context is MainActivity) {
            this.activity = context
        } else {
            throw Exception("provided context was not desired activity ")
        }
    }

    /**
     * Resolved lazily from the activity's ViewModelStore on first access, so it is shared with
     * anything else that asks the same activity for AppEventBus.
     */
    private val viewModel: AppEventBus by activity.viewModels()

    var onConnected: () -> Unit = {}

    fun openStoreListing() {
        try {
            val appStoreIntent =
                Intent(Intent.ACTION_VIEW)
            // Pinning the package to the Play Store app makes startActivity throw
            // ActivityNotFoundException when that app is missing, which sends control to the web
            // fallback below.
            appStoreIntent.setPackage("com.android.vending")
            appStoreIntent.data = Uri.parse("market://details?id=com.example.app")
            activity.startActivity(appStoreIntent)
        } catch (ex: Exception) {
            // A failure of the web URL launch as well is swallowed, so the method returns silently
            // when no handler exists.
            try {
                val appStoreIntent =
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=com.example.app"),
                    )
                activity.startActivity(appStoreIntent)
            } catch (ex1: Exception) {
            }
        }
    }
}

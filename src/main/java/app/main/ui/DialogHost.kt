package app.main.ui

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AlertDialog
import app.prefs.SharedPrefsHolder
import prefs.SharedPrefsManager

/**
 * MainActivity's dialogs (subsStateUtils): the open confirm, notice and deep-link dialogs, which
 * the listeners beside it show, click and dismiss. Built on the application context.
 */
class DialogHost(val context: Context) {
    lateinit var sharedPrefsHolder: SharedPrefsHolder
    lateinit var sharedPrefsManager: SharedPrefsManager
    var confirmDialog: AlertDialog? = null
    var alternateConfirmDialog: AlertDialog? = null
    var deepLinkDialog: AlertDialog? = null
    var noticeDialog: AlertDialog? = null

    /** A confirmed dialog closes, whichever of the two confirm dialogs is open. */
    fun onConfirmClicked(activity: Activity) {
        confirmDialog?.dismiss()
        alternateConfirmDialog?.dismiss()
    }
}

/*
 * When a confirm dialog shows, its positive button is taken over. Mode 0 reads confirmDialog and
 * any other mode reads alternateConfirmDialog. The installed listener gets the opposite mode: 0
 * gives 1, and others give 0.
 */
package app.main.ui

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

internal class DialogShowListener(val dialogData: DialogHost, val activity: Activity, val mode: Int): DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        val alert = when (mode) {
            0 -> dialogData.confirmDialog as AlertDialog
            else -> dialogData.alternateConfirmDialog as AlertDialog
        }
        // Giving the button its own listener after show replaces AlertDialog's default handler, so
        // a press no longer dismisses the dialog by itself.
        alert.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(
            DialogButtonClickListener(dialogData, activity, if (mode == 0) 1 else 0)
        )
    }
}

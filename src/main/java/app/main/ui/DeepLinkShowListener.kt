/*
 * Once the deep-link dialog is shown, its positive button gets a SetAsClickListener that carries
 * the host, the deep-link URL, 5 and the activity.
 */
package app.main.ui

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.player.ui.SetAsClickListener

class DeepLinkShowListener(val dialogData: DialogHost, val activity: Activity, val deepLinkUrl: String): DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        // The dialog is read from the host's deepLinkDialog field, not from the callback argument,
        // so that field must be non-null when the dialog shows.
        val alert = dialogData.deepLinkDialog as AlertDialog
        alert.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(
            SetAsClickListener(dialogData, deepLinkUrl, 5, activity))
    }

}

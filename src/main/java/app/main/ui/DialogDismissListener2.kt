/*
 * On dismiss, nulls the host field picked by mode (0 confirm, 1 alternate confirm, 2 notice, else
 * deep-link), so the host stops referencing the closed dialog.
 */
package app.main.ui

import android.content.DialogInterface

class DialogDismissListener2(val dialogData: DialogHost, val mode: Int): DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        when (mode) {
            0 -> dialogData.confirmDialog = null
            1 -> dialogData.alternateConfirmDialog = null
            2 -> dialogData.noticeDialog = null
            else -> dialogData.deepLinkDialog = null
        }
    }
}

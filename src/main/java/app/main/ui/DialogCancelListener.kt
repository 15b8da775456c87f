/*
 * On cancel, dismisses the host dialog picked by mode: 0 is confirm, 1 is alternate confirm, any
 * other value is deep-link. The safe call skips a null field.
 */
package app.main.ui

import android.content.DialogInterface

class DialogCancelListener(val dialogData: DialogHost, val mode: Int): DialogInterface.OnCancelListener {
    override fun onCancel(dialogInterface: DialogInterface) {
        when (mode) {
            0 -> dialogData.confirmDialog?.dismiss()
            1 -> dialogData.alternateConfirmDialog?.dismiss()
            else -> dialogData.deepLinkDialog?.dismiss()
        }
    }
}

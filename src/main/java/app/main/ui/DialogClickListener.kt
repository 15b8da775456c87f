/*
 * Dismisses the alternate confirm dialog when mode is 0 and the deep-link dialog otherwise,
 * whichever button was pressed.
 */
package app.main.ui

import android.content.DialogInterface

class DialogClickListener(val dialogData: DialogHost, val mode: Int): DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (mode) {
            0 -> dialogData.alternateConfirmDialog?.dismiss()
            else -> dialogData.deepLinkDialog?.dismiss()
        }

    }

}

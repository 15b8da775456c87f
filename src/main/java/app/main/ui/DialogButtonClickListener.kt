/*
 * Sends a button press to the host's onConfirmClicked with the activity captured at construction;
 * DialogShowListener installs it on confirm-dialog buttons.
 */
package app.main.ui

import android.app.Activity
import android.view.View

class DialogButtonClickListener(val dialogData: DialogHost, val activity: Activity, val mode: Int): View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> dialogData.onConfirmClicked(activity)
            else -> dialogData.onConfirmClicked(activity)
        }
    }

}

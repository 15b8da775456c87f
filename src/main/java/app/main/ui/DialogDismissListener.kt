/*
 * Dismiss handler: kind 0 drops the helper's exitDialog reference; any other kind dismisses the
 * rate dialog if one is held.
 */
package app.main.ui

import android.content.DialogInterface

internal class DialogDismissListener(
    val host: AppRatingHelper,
    val kind: Int,
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        when (kind) {
            0 -> host.exitDialog = null
            else -> host.rateDialog?.dismiss()
        }
    }
}

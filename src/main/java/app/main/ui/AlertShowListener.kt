/*
 * Once the notice dialog is shown, its positive button gets an a_2 listener built from the host
 * and 6; noticeDialog must be set, or the cast throws.
 */
package app.main.ui

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.applovin.mediation.nativeAds.a_2

class AlertShowListener(val dialogData: DialogHost): DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        val alert = dialogData.noticeDialog as AlertDialog
        alert.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(a_2(dialogData, 6))
    }

}

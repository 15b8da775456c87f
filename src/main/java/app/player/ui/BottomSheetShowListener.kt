/*
 * When a bottom sheet dialog appears, its peek height is set to the sheet's laid-out height so the
 * collapsed sheet shows in full, then the sheet's grandparent is asked to lay out again.
 */
package app.player.ui

import android.content.DialogInterface
import android.view.View
import com.animalsounds.natureringtoneapp.R
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetShowListener : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {
        val dialog = di as BottomSheetDialog
        // A dialog without the standard bottom sheet view is left unchanged.
        val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet) ?: return
        dialog.behavior.peekHeight = bottomSheet.height
        bottomSheet.parent.parent.requestLayout()
    }
}

package ringtones.ui.callbacks

import android.content.DialogInterface
import android.view.View
import com.animalsounds.natureringtoneapp.R
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * OnShowListener for the bottom sheets of MoreOptionsFragmentRT (0) and
 * PermissionsFragment (others).
 *
 * Both identical bodies:
 * ```
 * val f = it as BottomSheetDialog
 * val view = f.findViewById<View>(R.id.design_bottom_sheet)
 * if (view != null) {
 *   f.behavior.peekHeight = view.height
 *   view.parent.parent.requestLayout()
 * }
 * ```
 */
class BottomSheetOnShowListener(
    private val dialogType: Int,
) : DialogInterface.OnShowListener {
    /**
     * Both dialog types run the same code.
     */
    override fun onShow(di: DialogInterface) {
        when (dialogType) {
            0 -> { // MoreOptionsFragmentRT
                val dialog = di as BottomSheetDialog
                val bottomSheetInternal = dialog.findViewById<View>(R.id.design_bottom_sheet)
                // If the sheet view cannot be found, the dialog keeps its default peek height.
                if (bottomSheetInternal != null) {
                    // Setting the peek height to the sheet's full height makes the collapsed state
                    // show the whole sheet.
                    dialog.behavior.peekHeight = bottomSheetInternal.height
                    // Layout is requested on the grandparent so the new peek height takes effect.
                    bottomSheetInternal.parent.parent.requestLayout()
                }
            }
            else -> { // PermissionsFragment
                val dialog = di as BottomSheetDialog
                val bottomSheetInternal = dialog.findViewById<View>(R.id.design_bottom_sheet)
                if (bottomSheetInternal != null) {
                    dialog.behavior.peekHeight = bottomSheetInternal.height
                    bottomSheetInternal.parent.parent.requestLayout()
                }
            }
        }
    }
}

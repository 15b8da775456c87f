package app.dialog

import android.app.Dialog
import android.os.Bundle
import app.events.AppEventBus
import com.animalsounds.natureringtoneapp.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.landetor.common.ui.base.BaseDialogClass
import com.landetor.core.inapp.IapPlacement
import ui.events.ActivateGlobalInappOffer

/**
 * Offer to unlock a locked category: shows the "dialogLabel" argument and opens the premium screen
 * for the UNLOCK_CAT placement. "categoryImage" is the category's picture URL.
 */
class GoPremiumDialog : BaseDialogClass() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(arguments?.getString("dialogLabel"))
            .setPositiveButton(R.string.in_app_go_premium) { _, _ ->
                AppEventBus.activateGlobalInappOffer.setValue(ActivateGlobalInappOffer(IapPlacement.UNLOCK_CAT))
            }
            .setNegativeButton(R.string.dialog_cancel, null)
            .create()
}

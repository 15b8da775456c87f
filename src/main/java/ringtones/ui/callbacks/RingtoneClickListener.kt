/*
 * Handles taps on a ringtone in the single-ringtone screen. When the fragment reports canSetAs as
 * false, the unlock dialog is shown; otherwise the view model toggles that ringtone's preview.
 */
package ringtones.ui.callbacks

import android.view.View
import app.ringtone.ui.RingtoneViewModel
import com.landetor.core.dynamic_features.ringtones.ui.data.RingtoneItem
import com.landetor.ringtones.ui.fragments.SingleRingtoneFragment

class RingtoneClickListener(
    val fragment: SingleRingtoneFragment,
    val ringtone: RingtoneItem
) : View.OnClickListener
{
    override fun onClick(view: View?) {
        if (fragment.canSetAs.not()) {
            fragment.showUnlockDialog()
        } else {
            (fragment.viewModel as RingtoneViewModel).toggleRingtonePreview(ringtone)
        }
    }
}

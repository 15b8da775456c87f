package ringtones.ui.callbacks

import android.view.View
import com.landetor.core.download.SetAsType
import com.landetor.ringtones.ui.fragments.MoreOptionsFragmentRT

/**
 * Click listeners of MoreOptionsFragmentRT.
 * Each variant calls setRingtoneAndType with a different SetAsType.
 *
 * - 0: DOWNLOAD
 * - 1: ALARM
 * - 2: NOTIFICATION
 * - others: CONTACT
 */
class MoreOptionsClickListener(
    private val fragment: MoreOptionsFragmentRT,
    private val variant: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        with(fragment) {
            // Every value above 2, and every negative value, means CONTACT.
            val setAsType = when (variant) {
                0 -> SetAsType.DOWNLOAD
                1 -> SetAsType.ALARM
                2 -> SetAsType.NOTIFICATION
                else -> SetAsType.CONTACT
            }
            // The ringtone always comes from the fragment's navigation arguments, not from the
            // clicked view.
            setRingtoneAndType(getNavArgs().ringtone, setAsType)
        }
    }
}

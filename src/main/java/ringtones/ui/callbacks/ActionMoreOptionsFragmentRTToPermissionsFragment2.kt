/*
 * Describes the navigation step from the more-options screen to the permissions screen. It passes
 * the chosen set-as action and the ringtone id as two string arguments under fixed keys, and
 * builds a new Bundle on each read.
 */
package ringtones.ui.callbacks

import android.os.Bundle
import androidx.navigation.NavDirections
import com.animalsounds.natureringtoneapp.ringtones.R

data class ActionMoreOptionsFragmentRTToPermissionsFragment2(
    val setAsAction: String,
    val ringtoneId: String
) : NavDirections {
    override val actionId: Int = R.id.action_moreOptionsFragmentRT_to_permissionsFragment2

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("setAsAction", this.setAsAction)
            result.putString("ringtoneId", this.ringtoneId)
            return result
        }
}

/*
 * Describes the navigation from the home ringtones screen to the more-options screen and carries
 * the selected ringtone and the premium flag. The navigation component reads actionId and
 * arguments. Because equals and hashCode compare both fields, two actions with the same ringtone
 * and flag are interchangeable.
 */
package ringtones.ui.callbacks

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.animalsounds.natureringtoneapp.ringtones.R
import com.landetor.core.dynamic_features.ringtones.ui.data.RingtoneItem
import java.io.Serializable

class HomeRingtonesToMoreOptionsAction(
    val ringtone: RingtoneItem,
    val isUserPremium: Boolean
) : NavDirections
{
    override val actionId: Int get() = R.id.action_homeRingtonesFragment_to_moreOptionsFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check is made on the RingtoneItem class, not the instance, so every call takes
            // the same branch, and Parcelable wins when both apply. The bundle keys must match the
            // argument names the destination reads.
            if (Parcelable::class.java.isAssignableFrom(RingtoneItem::class.java)) {
                result.putParcelable("ringtone", ringtone as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(RingtoneItem::class.java)) {
                result.putSerializable("ringtone", ringtone as Serializable)
            } else {
                throw UnsupportedOperationException(RingtoneItem::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putBoolean("isUserPremium", isUserPremium)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is HomeRingtonesToMoreOptionsAction) {
            return false
        }
        if (ringtone != other.ringtone) {
            return false
        }
        return isUserPremium == other.isUserPremium
    }

    override fun hashCode(): Int {
        // For a ringtone hash of 10 and a premium user this gives 10 * 31 + 1 = 311, and equal
        // actions get equal hashes.
        return ringtone.hashCode() * 31 + (if (isUserPremium) 1 else 0)
    }

    override fun toString(): String {
        return "ActionHomeRingtonesFragmentToMoreOptionsFragment(ringtone=$ringtone, isUserPremium=$isUserPremium)"
    }
}

/*
 * Describes one navigation step from the favorites screen to the single ringtone screen. It
 * carries the chosen ringtone, a view model type and the last search term. The navigation
 * component reads actionId to pick the route and arguments for the Bundle the destination
 * receives. Each read of arguments builds a new Bundle.
 */
package ringtones.ui.callbacks

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.animalsounds.natureringtoneapp.ringtones.R
import com.landetor.core.dynamic_features.ringtones.SingleRingtoneViewModelType
import com.landetor.core.dynamic_features.ringtones.ui.data.RingtoneItem
import java.io.Serializable

data class ActionFavoritesFragmentToSingleRingtoneFragment2(
    val ringtoneFullData: RingtoneItem,
    val singleRingtoneModelTypeType: SingleRingtoneViewModelType,
    val lastSearchTerm: String = ""
) : NavDirections {
    override val actionId: Int = R.id.action_favoritesFragment_to_singleRingtoneFragment2

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check tests the declared class, not the value, so the same branch is taken on
            // every call. If RingtoneItem were neither Parcelable nor Serializable, reading
            // arguments would throw.
            if (Parcelable::class.java.isAssignableFrom(RingtoneItem::class.java)) {
                result.putParcelable("ringtoneFullData", this.ringtoneFullData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(RingtoneItem::class.java)) {
                result.putSerializable("ringtoneFullData", this.ringtoneFullData as Serializable)
            } else {
                throw UnsupportedOperationException(RingtoneItem::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Same rule for the view model type: it is stored under its own key as Parcelable or
            // Serializable, or reading arguments throws UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(SingleRingtoneViewModelType::class.java)) {
                result.putParcelable("singleRingtoneModelTypeType", this.singleRingtoneModelTypeType as
                        Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SingleRingtoneViewModelType::class.java)) {
                result.putSerializable("singleRingtoneModelTypeType", this.singleRingtoneModelTypeType as
                        Serializable)
            } else {
                throw UnsupportedOperationException(SingleRingtoneViewModelType::class.java.name
                        +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The key is written even when the empty default is used, so the receiving side always
            // finds it.
            result.putString("lastSearchTerm", this.lastSearchTerm)
            return result
        }
}

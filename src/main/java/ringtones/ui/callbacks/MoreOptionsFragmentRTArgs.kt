/*
 * Reads the more-options screen's arguments, a ringtone and a premium flag, back out of a Bundle.
 * fromBundle checks each key in turn. It throws IllegalArgumentException when a required key is
 * missing or the ringtone is null, so a successful call always yields both values.
 */
package ringtones.ui.callbacks

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.landetor.core.dynamic_features.ringtones.ui.data.RingtoneItem
import java.io.Serializable

data class MoreOptionsFragmentRTArgs(
  val ringtone: RingtoneItem,
  val isUserPremium: Boolean
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MoreOptionsFragmentRTArgs {
      // The class loader is set before reading, so a parcelled RingtoneItem can be rebuilt with
      // this module's classes.
      bundle.classLoader = MoreOptionsFragmentRTArgs::class.java.classLoader
      val __ringtone : RingtoneItem?
      if (bundle.containsKey("ringtone")) {
        if (Parcelable::class.java.isAssignableFrom(RingtoneItem::class.java) ||
            Serializable::class.java.isAssignableFrom(RingtoneItem::class.java)) {
          __ringtone = bundle.get("ringtone") as RingtoneItem?
        } else {
          throw UnsupportedOperationException(RingtoneItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__ringtone == null) {
          throw IllegalArgumentException("Argument \"ringtone\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"ringtone\" is missing and does not have an android:defaultValue")
      }
      val __isUserPremium : Boolean
      if (bundle.containsKey("isUserPremium")) {
        // getBoolean is reached only after containsKey, because it would quietly return false for
        // a missing key.
        __isUserPremium = bundle.getBoolean("isUserPremium")
      } else {
        throw IllegalArgumentException("Required argument \"isUserPremium\" is missing and does not have an android:defaultValue")
      }
      return MoreOptionsFragmentRTArgs(__ringtone, __isUserPremium)
    }
  }
}

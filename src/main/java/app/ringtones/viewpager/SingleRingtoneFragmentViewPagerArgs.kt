/*
 * Holds the three required navigation arguments of the single-ringtone pager and rebuilds them
 * from a Bundle. fromBundle reads ringtoneFullData, then singleRingtoneModelTypeType, then
 * lastSearchTerm. It throws IllegalArgumentException for the first one that is missing or null, so
 * a bundle holding only lastSearchTerm fails on ringtoneFullData. The extra getters give
 * alternative names for the same three values.
 */
package app.ringtones.viewpager

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.landetor.core.dynamic_features.ringtones.SingleRingtoneViewModelType
import com.landetor.core.dynamic_features.ringtones.ui.data.RingtoneItem
import java.io.Serializable

data class SingleRingtoneFragmentViewPagerArgs(
  val ringtoneFullData: RingtoneItem,
  val singleRingtoneModelTypeType: SingleRingtoneViewModelType,
  val lastSearchTerm: String
) : NavArgs {
  // The names the pager and its helpers read the arguments under.
  val viewModelType get() = singleRingtoneModelTypeType
  val type get() = singleRingtoneModelTypeType
  val item get() = ringtoneFullData
  val selectedRingtone get() = ringtoneFullData
  val listType get() = lastSearchTerm

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SingleRingtoneFragmentViewPagerArgs {
      // The class loader is set before any read, so a parcelled RingtoneItem can be rebuilt with
      // the app's classes.
      bundle.classLoader = SingleRingtoneFragmentViewPagerArgs::class.java.classLoader
      val __ringtoneFullData : RingtoneItem?
      if (bundle.containsKey("ringtoneFullData")) {
        // This is a runtime check on the declared class, not on the stored value. It passes for
        // Parcelable or Serializable types and throws before anything is read otherwise.
        if (Parcelable::class.java.isAssignableFrom(RingtoneItem::class.java) ||
            Serializable::class.java.isAssignableFrom(RingtoneItem::class.java)) {
          // The cast is unchecked in kind: a non-null value of another type throws
          // ClassCastException here instead of IllegalArgumentException.
          __ringtoneFullData = bundle.get("ringtoneFullData") as RingtoneItem?
        } else {
          throw UnsupportedOperationException(RingtoneItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is reported separately from a missing key.
        if (__ringtoneFullData == null) {
          throw IllegalArgumentException("Argument \"ringtoneFullData\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"ringtoneFullData\" is missing and does not have an android:defaultValue")
      }
      val __singleRingtoneModelTypeType : SingleRingtoneViewModelType?
      if (bundle.containsKey("singleRingtoneModelTypeType")) {
        if (Parcelable::class.java.isAssignableFrom(SingleRingtoneViewModelType::class.java) ||
            Serializable::class.java.isAssignableFrom(SingleRingtoneViewModelType::class.java)) {
          __singleRingtoneModelTypeType =
              bundle.get("singleRingtoneModelTypeType") as SingleRingtoneViewModelType?
        } else {
          throw UnsupportedOperationException(SingleRingtoneViewModelType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__singleRingtoneModelTypeType == null) {
          throw IllegalArgumentException("Argument \"singleRingtoneModelTypeType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"singleRingtoneModelTypeType\" is missing and does not have an android:defaultValue")
      }
      val __lastSearchTerm : String?
      if (bundle.containsKey("lastSearchTerm")) {
        // Bundle.getString gives null when the stored value is not a String, so a wrongly typed
        // value is reported as a null argument.
        __lastSearchTerm = bundle.getString("lastSearchTerm")
        if (__lastSearchTerm == null) {
          throw IllegalArgumentException("Argument \"lastSearchTerm\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"lastSearchTerm\" is missing and does not have an android:defaultValue")
      }
      return SingleRingtoneFragmentViewPagerArgs(__ringtoneFullData, __singleRingtoneModelTypeType,
          __lastSearchTerm)
    }
  }
}

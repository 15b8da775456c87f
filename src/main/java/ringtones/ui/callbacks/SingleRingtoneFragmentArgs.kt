/*
 * Rebuilds a SingleRingtoneFragmentArgs from a navigation Bundle that stores the ringtone under
 * the "ringtoneFullData" key. A missing key, a null value, or a RingtoneItem type that is neither
 * Parcelable nor Serializable each throws, so a returned object always holds a non-null item.
 */
package ringtones.ui.callbacks

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.landetor.core.dynamic_features.ringtones.ui.data.RingtoneItem

import java.io.Serializable

data class SingleRingtoneFragmentArgs(
    val ringtoneItem: RingtoneItem
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SingleRingtoneFragmentArgs {
            // Sets the class loader so the stored RingtoneItem can be read back from the Bundle.
            bundle.classLoader = SingleRingtoneFragmentArgs::class.java.classLoader
            val ringtoneItem: RingtoneItem?
            if (bundle.containsKey("ringtoneFullData")) {
                // This checks the RingtoneItem class rather than the stored value, so it gives the
                // same answer on every call.
                if (Parcelable::class.java.isAssignableFrom(RingtoneItem::class.java) || 
                    Serializable::class.java.isAssignableFrom(RingtoneItem::class.java)) {
                    ringtoneItem = bundle.get("ringtoneFullData") as RingtoneItem?
                } else {
                    throw UnsupportedOperationException(
                        RingtoneItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (ringtoneItem == null) {
                    throw IllegalArgumentException("Argument \"ringtoneItem\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"ringtoneItem\" is missing and does not have an android:defaultValue")
            }
            return SingleRingtoneFragmentArgs(ringtoneItem)
        }
    }
}

/*
 * Holds the one required navigation argument, an IapPlacement, and rebuilds it from a Bundle.
 * fromBundle checks three things in order: the key exists, the placement type can be stored in a
 * bundle, and the stored value is non-null. It throws on the first check that fails.
 */
package app.entry

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.landetor.core.inapp.IapPlacement
import java.io.Serializable

data class GlobalGoProFragmentArgs(val iapPlacement: IapPlacement) : NavArgs {

    companion object {
        @JvmStatic fun fromBundle(bundle: Bundle): GlobalGoProFragmentArgs {
            // The class loader is set before reading so that a Parcelable or Serializable
            // placement can be loaded with this app's classes.
            bundle.setClassLoader(GlobalGoProFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("iap_placement")) throw IllegalArgumentException("Required argument \"iap_placement\" is missing and does not have an android:defaultValue")
            val placement: IapPlacement?
            if (!Parcelable::class.java.isAssignableFrom(IapPlacement::class.java) && !Serializable::class.java.isAssignableFrom(IapPlacement::class.java)) {
                throw UnsupportedOperationException(IapPlacement::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                // A key that is present but mapped to null gets past containsKey and is rejected
                // just below.
                placement = bundle.get("iap_placement") as IapPlacement?
                if (placement == null) throw IllegalArgumentException("Argument \"iap_placement\" is marked as non-null but was passed a null value.")
                return GlobalGoProFragmentArgs(placement)
            }
        }
    }


}

/*
 * Holds the three string arguments that open RingtonesFragment and rebuilds them from a navigation
 * Bundle through fromBundle. Each key must be present and hold a non-null string. The first
 * missing or null key raises IllegalArgumentException, checked in the order categoryId,
 * categoryName, categoryImageUrl.
 */
package ringtones.ui.callbacks

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Args for [com.landetor.ringtones.ui.fragments.RingtonesFragment]
 */
data class RingtonesFragmentArgs(
    /**
     * The category ID
     */
    val categoryId: String,
    /**
     * The category name
     */
    val categoryName: String,
    /**
     * A URL pointing to the category's image
     */
    val categoryImageUrl: String,
) : NavArgs {
    companion object {
        /**
         * Create args using a bundle
         *
         * @param bundle the bundle
         * @return converted args
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): RingtonesFragmentArgs {
            // The class loader is set before any read, so the bundle's contents unmarshal with
            // this class's loader.
            bundle.classLoader = RingtonesFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("categoryId")) throw IllegalArgumentException("Required argument \"categoryId\" is missing and does not have an android:defaultValue")
            // containsKey tells an absent key from one stored as null, and both cases throw with
            // different messages. For example, categoryId mapped to null passes the check above
            // and fails here.
            val categoryId =
                bundle.getString("categoryId") ?: throw IllegalArgumentException("Argument \"categoryId\" is marked as non-null but was passed a null value.")

            if (!bundle.containsKey("categoryName")) throw IllegalArgumentException("Required argument \"categoryName\" is missing and does not have an android:defaultValue")
            val categoryName =
                bundle.getString("categoryName") ?: throw IllegalArgumentException("Argument \"categoryName\" is marked as non-null but was passed a null value.")

            if (!bundle.containsKey("categoryImageUrl")) throw IllegalArgumentException("Required argument \"categoryImageUrl\" is missing and does not have an android:defaultValue")
            val categoryImageUrl =
                bundle.getString("categoryImageUrl") ?: throw IllegalArgumentException("Argument \"categoryImageUrl\" is marked as non-null but was passed a null value.")

            return RingtonesFragmentArgs(categoryId, categoryName, categoryImageUrl)
        }
    }

}

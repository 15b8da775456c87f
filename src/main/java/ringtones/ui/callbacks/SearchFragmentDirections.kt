/*
 * Builds the navigation step from search to a category's ringtones; there are no instances, only
 * the companion's factory.
 */
package ringtones.ui.callbacks

import androidx.navigation.NavDirections

/** Safe-args directions of the search screen. */
class SearchFragmentDirections private constructor() {
    companion object {
        fun actionSearchToRingtones(categoryId: String, categoryName: String, categoryImageUrl: String): NavDirections =
            ActionSearchToRingtones(categoryId, categoryName, categoryImageUrl)
    }
}

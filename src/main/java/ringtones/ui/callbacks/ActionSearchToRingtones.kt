/*
 * Packs a search result's category id, name and image URL into a Navigation action, so the
 * ringtones screen can be opened from search with those three values as string arguments.
 */
package ringtones.ui.callbacks

import android.os.Bundle
import androidx.navigation.NavDirections
import com.animalsounds.natureringtoneapp.ringtones.R

/**
 * Navigation from the search screen to the ringtones of a category.
 */
data class ActionSearchToRingtones(
    val categoryId: String,
    val categoryName: String,
    val categoryImageUrl: String,
) : NavDirections {
    override val actionId: Int = R.id.action_searchFragment_to_ringtonesFragmentFromSerach

    /**
     * Builds a new Bundle on every read, keyed by the property names.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("categoryId", this.categoryId)
            result.putString("categoryName", this.categoryName)
            result.putString("categoryImageUrl", this.categoryImageUrl)
            return result
        }

    override fun toString(): String =
        "ActionSearchFragmentToRingtonesFragmentFromSerach(categoryId=" + categoryId + ", categoryName=" + categoryName +
            ", categoryImageUrl=" + categoryImageUrl + ")"
}

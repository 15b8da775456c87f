/*
 * Navigation action to the ringtones screen that carries a category's id, name and image URL in a
 * Bundle under fixed string keys.
 */
package ringtones.ui.callbacks

import android.os.Bundle

import androidx.navigation.NavDirections

import com.animalsounds.natureringtoneapp.ringtones.R

data class CategoryToRingtonesAction(
    val categoryId: String,
    val categoryName: String,
    val categoryImageUrl: String
): NavDirections {

    /**
     * Builds a fresh Bundle on each read of the property.
     */
    override val arguments: Bundle
        get() = Bundle().apply {
            putString("categoryId", categoryId)
            putString("categoryName", categoryName)
            putString("categoryImageUrl", categoryImageUrl)
        }

    override val actionId = R.id.action_categoryFragment2_to_ringtonesFragment

    override fun toString(): String =
        "ActionCategoryFragment2ToRingtonesFragment(categoryId=$categoryId, categoryName=$categoryName, categoryImageUrl=$categoryImageUrl)"

}

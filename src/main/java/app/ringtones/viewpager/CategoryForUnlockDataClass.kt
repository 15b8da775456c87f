/*
 * Holds one unlock category that Gson fills from the unlock_cat_* JSON keys. The get-only aliases
 * return the same three strings, and toString prints all three fields in a fixed order.
 */
package app.ringtones.viewpager

import com.google.gson.annotations.SerializedName as UnlockField

/** Ringtone unlock by a category data */
data class CategoryForUnlockDataClass(
	@UnlockField("unlock_cat_name")
	val categoryName: String,

	@UnlockField("unlock_cat_image_url")
	val categoryImageUrl: String,

	@UnlockField("unlock_cat_id")
	val categoryId: String
) {

	// The names the pager's callbacks read it under.
	val name get() = categoryName
	val imageUrl get() = categoryImageUrl
	val id get() = categoryId

	override fun toString(): String {
		return "CategoryForUnlockDataClass(" +
				"categoryName=$categoryName, " +
				"categoryImageUrl=$categoryImageUrl, " +
				"categoryId=$categoryId" +
				")"
	}
}

typealias CategoryForUnlockData = CategoryForUnlockDataClass

/*
 * Holds a preferences key, a later-assigned prefs manager and an in-memory list of category
 * rewards.
 */
package rewards.storage

import android.content.Context
import prefs.SharedPrefsManager

class CategoryRewardStore(context: Context) {
    private val prefsKey = "categoryRewardPrefsKey"
    lateinit var rewardPrefs: SharedPrefsManager
    private var elements = arrayListOf<CategoryRewardModel>()
}

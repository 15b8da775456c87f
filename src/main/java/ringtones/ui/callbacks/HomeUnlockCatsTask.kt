package ringtones.ui.callbacks

import com.landetor.ringtones.ui.fragments.HomeRingtonesFragment

/** Force-unlocks the category stored by the notification pre-dialog unlocker, if one is stored. */
suspend fun HomeRingtonesFragment.unlockCategories()
{
    val unlocker = notifPredialogUnlocker
    // Does nothing when no category is stored; a stored one is unlocked as a one-item list.
    unlocker.sharedPrefsManager.sharedPreferences.getString(unlocker.categoryPrefsKey, null)
        ?.let{ cat -> ringtonesRepository.forceUnlockCats(listOf(cat)) }
}

package ringtones.ui.callbacks

import prefs.SharedPrefsManager

/** Where the notification pre-dialog's rewarded categories are kept: a list under prefsKey, one id under categoryPrefsKey. */
class NotifPredialogUnlocker(val sharedPrefsManager: SharedPrefsManager) {
    val prefsKey = "notifPredialogUnlockedCats"
    val categoryPrefsKey = "notifPredialogUnlockedCat"
}

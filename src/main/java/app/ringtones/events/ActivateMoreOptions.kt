/*
 * Event carrying a ringtone and the user's premium status.
 */
package app.ringtones.events

import com.landetor.core.dynamic_features.ringtones.ui.data.RingtoneItem

data class ActivateMoreOptions(
    val ringtoneItem: RingtoneItem,
    val isUserPremium: Boolean,
) : RingtoneListViewEvent()

/*
 * Event asking to open one ringtone's detail view.
 */
package app.ringtones.events

import com.landetor.core.dynamic_features.ringtones.ui.data.RingtoneItem

data class OpenSingleRingtone(val ringtoneItem: RingtoneItem) : RingtoneListViewEvent()

/*
 * Event carrying an intent to launch, with request code 5000 by default.
 */
package app.ringtones.events

import android.content.Intent

data class UseImageIntentEvent(
    val intent: Intent,
    val requestCode: Int = 5000
) : RingtoneListViewEvent()

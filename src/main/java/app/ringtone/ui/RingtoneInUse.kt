package app.ringtone.ui

import com.landetor.core.dynamic_features.ringtones.ui.data.RingtoneItem

/**
 * Starts with no ringtone, no download running and nothing set.
 */
data class RingtoneInUse(

    var ringtoneFullData: RingtoneItem? = null,
    var isDownloadInProgress: Boolean = false,
    var isSet: Boolean = false

)

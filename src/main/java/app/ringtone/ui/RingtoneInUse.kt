package app.ringtone.ui

import com.landetor.core.dynamic_features.ringtones.ui.data.RingtoneItem

/** One set-as target's state on the preview screen: its ringtone, whether it is chosen, and whether it is downloading. */
class RingtoneInUse {
    var ringtone: RingtoneItem? = null
    var isSelected = false
    var isDownloading = false
    var isCompleted = false
    var isDownloadInProgress: Boolean
        get() = isDownloading
        set(value) { isDownloading = value }
}

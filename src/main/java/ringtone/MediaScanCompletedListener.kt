/*
 * Applies a freshly scanned sound file once the media scanner reports its content uri, using the
 * RingtoneDownloader or RingtoneSetter passed as action, chosen by type. Both branches run the
 * same steps: nothing happens when the uri is null, CONTACT hands the uri to the contact method,
 * ALARM hands over the file on disk instead of the uri, and any other setAsType becomes the device
 * default of the matching RingtoneManager kind. Exceptions raised while applying are swallowed, so
 * the caller gets no result signal.
 */
package ringtone

import android.media.MediaScannerConnection
import android.media.RingtoneManager
import android.net.Uri
import com.landetor.core.download.SetAsType
import java.io.File

// type 0 serves a RingtoneDownloader, any other type a RingtoneSetter
internal class MediaScanCompletedListener(private val action: Any, private val soundFile: File, private val type: Int) :
    MediaScannerConnection.OnScanCompletedListener {
    override fun onScanCompleted(path: String?, uri: Uri?) {
        when (type) {
            0 -> {
                // The cast sits outside the try, so an action that does not match type throws
                // ClassCastException from this callback.
                val downloader = action as RingtoneDownloader
                try {
                    if (uri != null) {
                        if (downloader.setAsType === SetAsType.CONTACT) {
                            downloader.setAsContactRingtone(uri)
                        } else if (downloader.setAsType === SetAsType.ALARM) {
                            downloader.setAsAlarm(soundFile)
                        } else {
                            // Only RINGTONE, NOTIFICATION or a null setAsType reach here; null
                            // falls to else and sets the default ringtone.
                            RingtoneManager.setActualDefaultRingtoneUri(
                                downloader.context,
                                when (downloader.setAsType) {
                                    SetAsType.ALARM -> RingtoneManager.TYPE_ALARM
                                    SetAsType.RINGTONE, SetAsType.CONTACT -> RingtoneManager.TYPE_RINGTONE
                                    SetAsType.NOTIFICATION -> RingtoneManager.TYPE_NOTIFICATION
                                    else -> RingtoneManager.TYPE_RINGTONE
                                },
                                uri
                            )
                        }
                    }
                } catch (ignore: Exception) {
                }
            }

            else -> {
                // Same order as the type 0 branch; the cast again runs outside the try.
                val setter = action as RingtoneSetter
                try {
                    if (uri != null) {
                        if (setter.setAsType === SetAsType.CONTACT) {
                            setter.setContactRingtone(uri)
                        } else if (setter.setAsType === SetAsType.ALARM) {
                            setter.setRingtoneFromFile(soundFile)
                        } else {
                            RingtoneManager.setActualDefaultRingtoneUri(
                                setter.context,
                                when (setter.setAsType) {
                                    SetAsType.ALARM -> RingtoneManager.TYPE_ALARM
                                    SetAsType.RINGTONE, SetAsType.CONTACT -> RingtoneManager.TYPE_RINGTONE
                                    SetAsType.NOTIFICATION -> RingtoneManager.TYPE_NOTIFICATION
                                    else -> RingtoneManager.TYPE_RINGTONE
                                },
                                uri
                            )
                        }
                    }
                } catch (ignore: Exception) {
                }
            }
        }
    }
}

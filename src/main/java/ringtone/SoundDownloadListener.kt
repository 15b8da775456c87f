/*
 * Receives a Volley download for RingtoneDownloader, writes the bytes to shared audio storage and
 * reports the outcome through the downloader's LiveData. Type 0 only saves; any other type also
 * applies the sound as the downloader's setAsType. From API 29 the bytes go into a MediaStore row
 * that stays pending until written, and a set-as is applied straight to that row's uri; below API
 * 29 the downloader writes a file, and for a set-as a media scan is started whose
 * MediaScanCompletedListener applies it later. Results are set with value, which needs the main
 * thread that Volley's default delivery uses.
 */
package ringtone

import android.content.ContentResolver
import android.content.ContentValues
import android.media.MediaScannerConnection
import android.media.RingtoneManager
import android.os.Build
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.util.Log
import com.android.volley.Response
import com.android.volley.VolleyError
import com.landetor.core.download.SetAsType
import java.io.ByteArrayInputStream
import java.io.OutputStream

class SoundDownloadListener(action: RingtoneDownloader, type: Int) :
    Response.Listener<Any>, Response.ErrorListener {
    private val type: Int
    private val action: RingtoneDownloader

    init {
        this.action = action
        this.type = type
    }

    override fun onResponse(response: Any) {
        when (type) {
            0 -> {
                if (saveRingtoneFile(response)) {
                    action.result.value = DownloadInProgress
                    action.setAsResult.value = SetAsType.DOWNLOAD
                } else action.result.value = IdleState.INSTANCE
            }

            else -> if (saveFileSetAs(response)) {
                // Success on a set-as download is reported when saveFileSetAs returns, which below
                // API 29 is before the scan has applied the sound.
                action.result.value = DownloadInProgress
                action.setAsResult.value = action.setAsType
            } else action.result.value = IdleState.INSTANCE
        }
    }

    override fun onErrorResponse(error: VolleyError) {
        when (type) {
            // Both branches post IdleState.INSTANCE, so failures of fetch and set-as downloads
            // look alike to observers.
            1 -> action.result.value = IdleState.INSTANCE
            else -> action.result.value = IdleState.INSTANCE
        }
    }

    /**
     * Returns false on any exception, including a response that is not a ByteArray, and when
     * insert gives a null uri.
     */
    private fun saveFileSetAs(o: Any): Boolean {
        try {
            val response = o as ByteArray
            val `in` = ByteArrayInputStream(response)
            if (Build.VERSION.SDK_INT >= 29) {
                val values = ContentValues()
                // The millisecond suffix keeps names apart: sound Bell saved at millis 1234
                // becomes Bell1234.
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, action.soundName + System.currentTimeMillis())
                values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mpeg")
                when (action.setAsType) {
                    SetAsType.RINGTONE -> values.put(MediaStore.Audio.Media.IS_RINGTONE, true)
                    SetAsType.ALARM -> values.put(MediaStore.Audio.Media.IS_ALARM, true)
                    // CONTACT is stored as a ringtone; a null setAsType adds no flag.
                    SetAsType.CONTACT -> values.put(MediaStore.Audio.Media.IS_RINGTONE, true)
                    SetAsType.NOTIFICATION -> values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true)
                    else -> {}
                }
                // IS_PENDING 1 hides the row from other apps while it is being written; it is
                // cleared to 0 once the bytes are in.
                values.put(MediaStore.MediaColumns.IS_PENDING, 1)
                val resolver: ContentResolver = action.context.getContentResolver()
                val uri = resolver.insert(MediaStore.Audio.Media.getContentUri("external_primary"), values)
                if (uri != null) {
                    resolver.openFileDescriptor(uri, "w").use {
                        val os: OutputStream = ParcelFileDescriptor.AutoCloseOutputStream(it)
                        // readBytes copies the whole download into one array and writes it in a
                        // single call.
                        os.write(`in`.readBytes())
                    }
                    values.clear()
                    values.put(MediaStore.MediaColumns.IS_PENDING, 0)
                    resolver.update(uri, values, null, null)
                    // The row uri is applied directly here, with no scan, since the MediaStore row
                    // already exists.
                    if (action.setAsType === SetAsType.CONTACT) {
                        action.setAsContactRingtone(uri)
                    } else {
                        RingtoneManager.setActualDefaultRingtoneUri(
                            action.context, when (action.setAsType) {
                                SetAsType.ALARM -> RingtoneManager.TYPE_ALARM
                                SetAsType.RINGTONE, SetAsType.CONTACT -> RingtoneManager.TYPE_RINGTONE
                                SetAsType.NOTIFICATION -> RingtoneManager.TYPE_NOTIFICATION
                                else -> RingtoneManager.TYPE_RINGTONE
                            }, uri
                        )
                    }
                } else return false
            } else {
                // The scan callback gets type 0, so it casts action to RingtoneDownloader and
                // applies the file once the scanner returns a uri.
                val soundFile = action.saveRingtoneFile(o, `in`)
                MediaScannerConnection.scanFile(
                    action.context,
                    arrayOf<String>(soundFile.getAbsolutePath()),
                    null,
                    MediaScanCompletedListener(action, soundFile, 0)
                )
            }
            return true
        } catch (e: Exception) {
            // Only the exception message is logged; the caller then reports IdleState.
            Log.v("more_opt_tag", "exception " + e.message)
            return false
        }
    }

    /**
     * Same storage steps as saveFileSetAs but with no ringtone flags and nothing applied or
     * scanned; any exception just returns false.
     */
    private fun saveRingtoneFile(o: Any): Boolean {
        try {
            val response = o as ByteArray
            val `in` = ByteArrayInputStream(response)
            if (Build.VERSION.SDK_INT >= 29) {
                val values = ContentValues()
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, action.soundName + System.currentTimeMillis())
                values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mpeg")
                values.put(MediaStore.MediaColumns.IS_PENDING, 1)
                val resolver: ContentResolver = action.context.getContentResolver()
                val uri = resolver.insert(MediaStore.Audio.Media.getContentUri("external_primary"), values)
                if (uri != null) {
                    resolver.openFileDescriptor(uri, "w").use {
                        val os: OutputStream = ParcelFileDescriptor.AutoCloseOutputStream(it)
                        os.write(`in`.readBytes())
                    }
                    values.clear()
                    values.put(MediaStore.MediaColumns.IS_PENDING, 0)
                    resolver.update(uri, values, null, null)
                } else return false
            } else {
                action.saveRingtoneFile(o, `in`)
            }
        } catch (e: Exception) {
            return false
        }
        return true
    }
}

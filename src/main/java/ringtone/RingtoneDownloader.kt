/*
 * Downloads a named sound through a Volley RequestQueue so it can be saved or installed as
 * ringtone, notification, alarm or contact ringtone. Each download stores its arguments in mutable
 * fields, posts a start state and enqueues a CachedRequest whose callbacks are
 * SoundDownloadListener instances tagged with the companion codes. Those listeners, and the scan
 * callback they start, read the fields back and call saveRingtoneFile, setAsAlarm and
 * setAsContactRingtone, so a download started before the previous one finishes overwrites state
 * the earlier one still uses.
 */
package ringtone

import android.content.ContentValues
import android.content.Context
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.ContactsContract
import android.provider.MediaStore
import androidx.lifecycle.MutableLiveData
import app.network.CachedRequest
import com.android.volley.RequestQueue
import com.landetor.core.download.SetAsType
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

class RingtoneDownloader(val context: Context)  {
    var rawContactId: String? = null
    var contactUri: Uri? = null
    var setAsType: SetAsType? = null
    var soundName: String? = null
    /**
     * Observed state: a download start posts ErrorState.INSTANCE, then SoundDownloadListener sets
     * DownloadInProgress on success or IdleState.INSTANCE on failure.
     */
    val result = MutableLiveData<Any>()
    /**
     * Set only on success, to SetAsType.DOWNLOAD for fetchSound or to setAsType for downloadSound.
     */
    val setAsResult = MutableLiveData<Any>()

    fun fetchSound(reqQueue: RequestQueue, soundName: String, url: String) {
        this.soundName = soundName
        val audioRequest = CachedRequest(url, SoundDownloadListener(this, BYTES_ANSWER), SoundDownloadListener(this, BYTES_ANSWER_ERROR))
        result.postValue(ErrorState.INSTANCE) // the pager's download runs off the main thread too
        reqQueue.add(audioRequest)
    }

    fun downloadSound(
        reqQueue: RequestQueue,
        url: String,
        soundName: String,
        typeSetAs: SetAsType,
        rawContactId: String? = null,
        contactUri: Uri? = null,
    ) {
        this.rawContactId = rawContactId;
        this.contactUri = contactUri;
        setAsType = typeSetAs
        this.soundName = soundName
        val audioRequest = CachedRequest(
            url,
            SoundDownloadListener(this, BYTES_ANSWER_SAVE),
            SoundDownloadListener(this, BYTES_ANSWER_ERROR_SAVE)
        )
        result.postValue(ErrorState.INSTANCE) // the pager's set-as runs off the main thread
        reqQueue.add(audioRequest)
    }

    @Throws(IOException::class)
    fun saveRingtoneFile(o: Any, inputStream: ByteArrayInputStream): File {
        o as ByteArray
        // Target is <external storage root>/<package name>/Ringtone; the mkdirs result is not
        // checked, so a missing directory surfaces as an exception from FileOutputStream.
        val sdDir = File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + context.getPackageName() + "/Ringtone")
        sdDir.mkdirs()
        // A null soundName gives null.ogg, and an existing file of the same name is overwritten.
        val soundFile = File(sdDir, "$soundName.ogg")
        val outputStream: OutputStream = FileOutputStream(soundFile)
        try {
            // A 2.5 MiB download is written as 1 MiB, 1 MiB and 0.5 MiB before read returns -1.
            val buffer = ByteArray(1024 * 1024)
            var read: Int
            while (inputStream.read(buffer).also { read = it } != -1) {
                outputStream.write(buffer, 0, read)
            }
            outputStream.flush()
        } finally {
            outputStream.close()
        }
        return soundFile
    }

    companion object {
        /**
         * onResponse treats code 0 as save-only and any other code as save-and-apply;
         * onErrorResponse gives every code the same state.
         */
        const val BYTES_ANSWER_ERROR = 1
        const val BYTES_ANSWER = 0
        const val BYTES_ANSWER_ERROR_SAVE = 3
        const val BYTES_ANSWER_SAVE = 2
    }

    fun startDownload(reqQueue: RequestQueue, url: String, soundName: String, typeSetAs: SetAsType) {
        downloadSound(reqQueue, url, soundName, typeSetAs)
    }

    fun setAsAlarm(file: File) {
        val values = ContentValues()
        values.put(MediaStore.MediaColumns.TITLE, soundName)
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/*")
        values.put(MediaStore.MediaColumns.ARTIST, "")
        values.put(MediaStore.Audio.Media.IS_RINGTONE, false)
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false)
        values.put(MediaStore.Audio.Media.IS_ALARM, true)
        values.put(MediaStore.Audio.Media.IS_MUSIC, false)
        val uri = MediaStore.Audio.Media.getContentUriForPath(file.absolutePath)
        // Below API 29 any row already holding this file path is removed first, so the insert does
        // not leave a second entry.
        if (Build.VERSION.SDK_INT < 29) {
            if (uri != null) {
                context.contentResolver.delete(
                    uri,
                    MediaStore.MediaColumns.DATA + "=?", arrayOf(file.absolutePath)
                )
            }
        }
        // A null uri or a failed insert leaves newUri null, which is then passed as the default
        // alarm.
        val newUri =
            if (uri != null) context.contentResolver.insert(uri, values) else null
        RingtoneManager.setActualDefaultRingtoneUri(
            context,
            RingtoneManager.TYPE_ALARM, newUri
        )
    }

    fun setAsContactRingtone(uri: Uri) {
        val projection = arrayOf(
            ContactsContract.Contacts._ID,
            ContactsContract.Contacts.DISPLAY_NAME,
            ContactsContract.Contacts.HAS_PHONE_NUMBER,
        )
        // contactUri must have been set through downloadSound, or !! throws; both callers catch
        // that exception.
        val cursor = context.contentResolver.query(contactUri!!, projection, null, null, null)
        if (cursor != null && cursor.moveToFirst()) {
            val contactName =
                cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME))
            val contactId =
                cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID))
            // The contact row uri is rebuilt from the queried _ID, and its CUSTOM_RINGTONE is set
            // to the sound's content uri.
            val contactUri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, contactId)
            val values = ContentValues()
            values.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId)
            values.put(ContactsContract.Contacts.CUSTOM_RINGTONE, uri.toString())
            context.contentResolver.update(contactUri, values, null, null)
        }
        cursor?.close()
    }
}

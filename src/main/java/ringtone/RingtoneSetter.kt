/*
 * Turns a sound behind a content URI into the device ringtone, alarm or notification sound, or a
 * contact's ringtone. setAsSound stores the request in fields and reads all the bytes. writeSound
 * then either saves a file and starts a media scan (below API 29) or inserts a pending MediaStore
 * audio row, writes it, publishes it and applies it through RingtoneManager or the contacts
 * provider. The outcome is reported through the result and setAsEvent LiveData.
 * setRingtoneFromFile registers an already saved file as the default alarm.
 */
package ringtone

import android.content.ContentValues
import android.content.Context
import android.media.MediaScannerConnection
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.ContactsContract
import android.provider.MediaStore
import androidx.lifecycle.MutableLiveData
import com.android.volley.RequestQueue
import com.landetor.core.download.SetAsType
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream

class RingtoneSetter(val context: Context) {
    /**
     * These four fields are set by setAsSound and read later by writeSound, saveRingtoneFile,
     * setRingtoneFromFile and setContactRingtone, so those methods depend on an earlier setAsSound
     * call.
     */
    var soundName: String? = null
    var setAsType: SetAsType? = null
    private var contactUri: Uri? = null
    private var rawContactId: String? = null

    /**
     * Set to DownloadInProgress when the write succeeds and to IdleState.INSTANCE when it fails.
     * It is left unchanged when the source cannot be opened.
     */
    val result = MutableLiveData<DownloadSoundState>()
    /**
     * Emits the requested type after a successful write; typeOfSetAs exposes this same object.
     */
    val setAsEvent = MutableLiveData<SetAsType?>()

    /**
     * Reads the whole source into memory on the calling thread. Assigning LiveData.value off the
     * main thread throws, so the call belongs on the main thread.
     */
    fun setAsSound(reqQueue: RequestQueue, uri: Uri, soundName: String, typeSetAs: SetAsType, rawContactId: String? = null, pickedContactUri: Uri? = null) {
        this.rawContactId = rawContactId
        this.contactUri = pickedContactUri
        this.setAsType = typeSetAs
        this.soundName = soundName
        val inputStream = context.contentResolver.openInputStream(uri)
        val data = inputStream?.readBytes()
        inputStream?.close()
        // A null stream gives null data, and the method returns without posting anything.
        data?.let {
            val success = writeSound(uri, data)
            when (success) {
                true -> {
                    result.value = DownloadInProgress
                    setAsEvent.value = setAsType
                }
                false -> result.value = IdleState.INSTANCE
            }
        }
    }

    /**
     * Returns false on any exception, including a null contact URI or a refused settings write, so
     * failures show up only as IdleState in result.
     */
    private fun writeSound(uri: Uri, data: ByteArray): Boolean {
        try {
            val inputStream = ByteArrayInputStream(data)
            // Below API 29, true is returned as soon as the scan has started, because scanFile
            // completes asynchronously.
            val success = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                //Anything below Android 10
                val ringtoneFile = saveRingtoneFile(data, inputStream)
                val scannedUriList = arrayOf(ringtoneFile.absolutePath)
                MediaScannerConnection.scanFile(context, scannedUriList, null, MediaScanCompletedListener(this, ringtoneFile, 1))
                true
            } else {
                val contentValues = ContentValues()
                // The time suffix keeps repeated saves distinct: soundName Rain at 12345 ms gives
                // Rain12345.
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, soundName + System.currentTimeMillis())
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mpeg")

                // A contact ringtone is flagged IS_RINGTONE like a normal ringtone; a null type
                // adds no flag.
                when (setAsType) {
                    SetAsType.ALARM -> contentValues.put(MediaStore.Audio.Media.IS_ALARM, true)
                    SetAsType.NOTIFICATION -> contentValues.put(
                        MediaStore.Audio.Media.IS_NOTIFICATION,
                        true
                    )
                    SetAsType.RINGTONE -> {
                        contentValues.put(MediaStore.Audio.Media.IS_RINGTONE, true)
                    }
                    SetAsType.CONTACT -> contentValues.put(
                        MediaStore.Audio.Media.IS_RINGTONE,
                        true
                    )
                    else -> {}
                }
                // IS_PENDING 1 keeps the new row hidden from other apps while its bytes are
                // written. It is reset to 0 once the file is complete.
                contentValues.put(MediaStore.MediaColumns.IS_PENDING, 1)
                val contentResolver = context.contentResolver
                // If insert returns null, the elvis branch below makes writeSound return false.
                val newUri = contentResolver.insert(MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY),contentValues)
                newUri?.let {
                    // use closes the descriptor once the whole byte array has been written.
                    contentResolver.openFileDescriptor(newUri, "w").use { pfd ->
                        ParcelFileDescriptor.AutoCloseOutputStream(pfd)
                            .write(inputStream.readBytes())
                    }
                    contentValues.clear()
                    contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
                    contentResolver.update(newUri, contentValues, null, null)

                    // The row is already published here. If the step below throws, the entry stays
                    // in the media store while false is returned.
                    if(setAsType == SetAsType.CONTACT) {
                        setContactRingtone(newUri)
                    } else {
                        // A null type falls through to TYPE_RINGTONE.
                        RingtoneManager.setActualDefaultRingtoneUri(
                            context,
                            when (setAsType) {
                                SetAsType.ALARM -> RingtoneManager.TYPE_ALARM
                                SetAsType.NOTIFICATION -> RingtoneManager.TYPE_NOTIFICATION
                                else -> RingtoneManager.TYPE_RINGTONE
                            },
                            newUri
                        )
                    }
                } ?: return false
                true
            }
            return success
        } catch (e: Exception) {
            return false
        }
    }

    /**
     * data must be a ByteArray or the cast throws. The bytes written come from inputStream, copied
     * in 1 MiB chunks: a 2.5 MiB sound takes reads of 1, 1 and 0.5 MiB, then -1 ends the loop.
     */
    fun saveRingtoneFile(data: Any?, inputStream: ByteArrayInputStream): File {
        data as ByteArray
        val sdcard = Environment.getExternalStorageDirectory()
        // The path is external storage, then the package name, then Ringtone, with the file named
        // soundName.ogg. An existing file with that name is overwritten.
        val rootFolder = File(sdcard.absolutePath + "/${context.packageName}/Ringtone")
        rootFolder.mkdirs()
        val ringtoneFile = File(rootFolder, "$soundName.ogg")
        // If the folder is still missing after mkdirs, FileOutputStream throws, and writeSound
        // turns that into false.
        val fos = FileOutputStream(ringtoneFile)
        val buffer = ByteArray(1048576)
        try {
            while (true) {
                val chunkLength = inputStream.read(buffer)
                if (chunkLength == -1) {
                    break
                }
                fos.write(buffer, 0, chunkLength)
            }
            fos.flush()
        } finally {
            fos.close()
        }
        return ringtoneFile
    }

    /**
     * Registers the file as an alarm only, whatever setAsType says, and makes it the default alarm
     * sound.
     */
    fun setRingtoneFromFile(file: File) {
        val values = ContentValues()
        values.put(MediaStore.MediaColumns.TITLE, soundName)
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/*")
        values.put(MediaStore.Audio.Media.ARTIST, "")
        values.put(MediaStore.Audio.Media.IS_RINGTONE, false)
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false)
        values.put(MediaStore.Audio.Media.IS_ALARM, true)
        values.put(MediaStore.Audio.Media.IS_MUSIC, false)
        // getContentUriForPath picks the media table for the file's location. A null result means
        // no insert and a null default alarm.
        val uri: Uri? = MediaStore.Audio.Media.getContentUriForPath(file.absolutePath)
        // Below API 29, any row already pointing at this path is deleted first, so repeated saves
        // of one file leave a single row.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && uri != null) {
            context.contentResolver.delete(uri, 					MediaStore.MediaColumns.DATA + "=?", arrayOf(file.absolutePath)
            )
        }
        val newUri = if (uri != null) context.contentResolver.insert(uri, values) else null
        RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_ALARM, newUri)
    }

    /**
     * Needs contactUri from setAsSound. A null value throws at the !!, and writeSound turns that
     * into false.
     */
    fun setContactRingtone(soundUri: Uri) {
        val contactUri: Uri? = contactUri

        val projection = arrayOf(
            ContactsContract.Contacts._ID,
            ContactsContract.Contacts.DISPLAY_NAME,
            ContactsContract.Contacts.HAS_PHONE_NUMBER
        )

        val cursor = context.contentResolver.query(contactUri!!, projection, null, null, null)
        if(cursor != null && cursor.moveToFirst()) {
            val name = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME))
            // Only the _ID column feeds the update; it is appended to the contacts content URI to
            // address that one contact.
            var lookUpKey: String? = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID))
            val lookUpUri: Uri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, lookUpKey)

            val updatedValues = ContentValues()
            updatedValues.put(ContactsContract.Contacts.Data.RAW_CONTACT_ID, rawContactId)
            // The sound URI is stored as text. If the cursor is empty, no contact is updated.
            updatedValues.put(ContactsContract.Data.CUSTOM_RINGTONE, soundUri.toString())
            context.contentResolver.update(lookUpUri, updatedValues, null, null)
        }
        cursor?.close()
    }

    /** The external-ringtone dialog's names: the set-as event, and setAsSound for a picked contact. */
    val typeOfSetAs get() = setAsEvent

    /**
     * Passes its arguments in order to setAsSound, so ringtoneType becomes rawContactId and
     * ringtoneFileUri becomes pickedContactUri.
     */
    fun setRingtoneFromFile(requestQueue: RequestQueue, ringtoneUri: Uri, name: String, setAs: SetAsType, ringtoneType: String?, ringtoneFileUri: Uri?) =
        setAsSound(requestQueue, ringtoneUri, name, setAs, ringtoneType, ringtoneFileUri)
}

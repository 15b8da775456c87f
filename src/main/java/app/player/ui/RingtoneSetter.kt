/*
 * Holds the injected services behind the ringtone dialog and turns its requests into actions.
 * Ringtone, notification and alarm requests go to the injected setter with the shared request
 * queue. A download copies the picked content into device storage here and reports the outcome
 * through the setter's result and set-as event values. Permission checks map each set-as type to
 * the permissions it needs, and preview playback is stopped through the shared music service.
 */
package app.player.ui

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.ParcelFileDescriptor
import android.provider.ContactsContract
import android.provider.MediaStore
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.android.volley.RequestQueue
import com.landetor.core.download.SetAsType
import com.landetor.core.exoplayer.MusicServiceLocalFile
import permissions.PermissionsManager
import app.playback.PlaybackStates
import ringtone.DownloadInProgress
import ringtone.IdleState
import java.io.ByteArrayInputStream
import javax.inject.Inject

class RingtoneSetter : ViewModel() {
    @Inject
    lateinit var downloadManager: ringtone.RingtoneSetter
    @Inject
    lateinit var permissionsManager: PermissionsManager
    @Inject
    lateinit var durationProgress: MutableLiveData<String>
    @Inject
    lateinit var exoPlayerState: MutableLiveData<PlaybackStates>
    @Inject
    lateinit var exoPlayerStateError: MutableLiveData<Boolean>
    @Inject
    lateinit var requestQueue: RequestQueue
    @Inject
    lateinit var musicService: MusicServiceLocalFile
    @Inject
    lateinit var typeOfSetAsType: MutableLiveData<SetAsType?>


    /**
     * Reads the whole source into memory first. If the stream cannot be opened, the method returns
     * without touching the result. Otherwise any exception while saving leaves downloaded false,
     * and the result becomes IdleState.
     */
    fun downloadRingtone(ringtoneUrl: Uri, ringtoneName: String) {
        downloadManager.soundName = ringtoneName
        val context = downloadManager.context
        val stream = context.contentResolver.openInputStream(ringtoneUrl)
        val ringtoneFile = stream?.readBytes()
        stream?.close()
        if (ringtoneFile != null) {
            var downloaded = false
            try {
                val src = ByteArrayInputStream(ringtoneFile)
                // Below Android 10 the bytes go to the setter's own save routine; from Android 10
                // on, the file is written through MediaStore instead.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    downloadManager.saveRingtoneFile(ringtoneFile, src)
                } else {
                    val contentValues = ContentValues()
                    // The current time in milliseconds is appended, e.g. bell at 123456 gives
                    // bell123456.
                    contentValues.put(MediaStore.Audio.Media.DISPLAY_NAME, downloadManager.soundName + System.currentTimeMillis())
                    contentValues.put(MediaStore.Audio.Media.MIME_TYPE, "audio/mpeg")
                    // Marking the row pending keeps it hidden from other apps until the bytes are
                    // written and the flag is cleared below.
                    contentValues.put(MediaStore.Audio.Media.IS_PENDING, 1)
                    val resolver = context.contentResolver
                    val finalRingtoneUri = resolver.insert(MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), contentValues)
                    // A null insert result throws below, so the method reports IdleState instead
                    // of success.
                    if (finalRingtoneUri != null) {
                        val descriptor = resolver.openFileDescriptor(finalRingtoneUri, "w")
                        descriptor.use {
                            ParcelFileDescriptor.AutoCloseOutputStream(it).write(src.readBytes())
                        }
                        // Clearing first means the update changes only the pending flag, not the
                        // name or type set at insert.
                        contentValues.clear()
                        contentValues.put(MediaStore.Audio.Media.IS_PENDING, 0)
                        resolver.update(finalRingtoneUri, contentValues, null, null)
                    } else throw IllegalStateException("MediaStore insert returned no uri")
                }
                downloaded = true
            } catch (e: Exception) {
            }
            // Results are written with value, which LiveData only accepts on the main thread.
            val result = downloadManager.result
            if (downloaded) {
                result.value = DownloadInProgress
                downloadManager.setAsEvent.value = SetAsType.DOWNLOAD
            } else {
                result.value = IdleState.INSTANCE
            }
        }
    }

    /**
     * Each set-as variant passes the same request queue and differs only in the type given to the
     * setter.
     */
    fun setAsRingtone(url: Uri, soundName: String) {
        downloadManager.setAsSound(requestQueue, url, soundName, SetAsType.RINGTONE)
    }

    fun setAsNotification(url: Uri, soundName: String) {
        downloadManager.setAsSound(requestQueue, url, soundName, SetAsType.NOTIFICATION)
    }

    fun setAsAlarm(url: Uri, soundName: String) {
        downloadManager.setAsSound(requestQueue, url, soundName, SetAsType.ALARM)
    }

    /**
     * Ringtone, notification and alarm need sound and storage permission, a contact ringtone needs
     * contacts and storage, a download needs storage only, and any other type is refused.
     */
    fun hasPermissionFor(activity: Activity, setAsType: SetAsType): Boolean {
        return when (setAsType) {
            SetAsType.RINGTONE -> if (!permissionsManager.hasSoundPermission(activity) || !permissionsManager.hasStoragePermission(activity)) {
                false
            } else true
            SetAsType.NOTIFICATION -> if (!permissionsManager.hasSoundPermission(activity) || !permissionsManager.hasStoragePermission(
                    activity
                )
            ) {
                false
            } else true
            SetAsType.CONTACT -> if (!permissionsManager.hasContactsPermission(activity) || !permissionsManager.hasStoragePermission(
                    activity
                )
            ) {
                false
            } else true
            SetAsType.ALARM -> if (!permissionsManager.hasSoundPermission(activity) || !permissionsManager.hasStoragePermission(
                    activity
                )
            ) {
                false
            } else true
            SetAsType.DOWNLOAD -> permissionsManager.hasStoragePermission(activity)
            else -> false
        }
    }

    /**
     * Called by the set-as listener before each set-as request, so a running preview stops first.
     */
    fun stopPlayback() {
        musicService.stopPlayback()
    }



    companion object {
        // The picked contact is delivered to the fragment with request code 3000
        fun pickContact(url: Uri, soundName: String, fragment: ExternalRingtoneDialog) {
            // Any exception from starting the picker, such as no app handling ACTION_PICK, is
            // swallowed, so the tap then has no visible effect.
            try {
                fragment.startActivityForResult(Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), 3000)
            } catch (ignore: Exception) {
            }
        }
    }
}

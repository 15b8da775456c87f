/*
 * Holds the collaborators of a single-ringtone screen and sends its actions to them: previews go
 * to musicService, and each set-as or download action goes to downloadManager through one shared
 * Volley request queue. initialize must run before any other member is used, because every
 * collaborator is a lateinit field and reading one earlier throws. The queue is created once, on
 * the first initialize, and stopped in onCleared. Permission checks depend on the SetAsType, and
 * the getters near the top expose the same objects under the names the screen binds to.
 */
package app.ringtone.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract
import androidx.fragment.app.Fragment
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.iap.BillingManager
import permissions.PermissionsManager
import app.deeplink.MediaUtils
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley
import app.analytics.AnalyticsTracker
import com.landetor.core.download.SetAsType
import com.landetor.core.dynamic_features.ringtones.database.repository.RingtonesRepository
import com.landetor.core.dynamic_features.ringtones.ui.data.RingtoneItem
import com.landetor.core.exoplayer.MusicService
import ringtone.RingtoneDownloader

class RingtoneViewModel : ViewModel() {

    lateinit var ringtonesRepository : RingtonesRepository
    lateinit var musicService: MusicService
    var selectedRingtone: RingtoneItem? = null

    lateinit var permissionsManager: PermissionsManager

    lateinit var downloadManager: RingtoneDownloader
    lateinit var ringtoneHelper: BillingManager
    lateinit var audioHelper: MediaUtils

    /**
     * Stays 1 until getCategoryLockType overwrites it with the repository's value for a category.
     */
    var categoryLockType = 1
    val categoryLockTypeLiveData = MediatorLiveData<Any>()
    lateinit var loadingState: MutableLiveData<Any>
    lateinit var ringtoneLiveData: MediatorLiveData<Any>
    lateinit var errorState: MutableLiveData<Any>
    lateinit var successState: MutableLiveData<Any>
    lateinit var messageState: MutableLiveData<Any>
    /**
     * setAsEvent returns this same instance, so posts to either name reach the same observers.
     */
    val resultState =  MutableLiveData<Any>()

    lateinit var appContext: Context
    lateinit var requestQueue: RequestQueue
    lateinit var appEventsHelper: AnalyticsTracker

    // The names the single-ringtone screen, its listeners and its binding use for the parts above.
    val utils get() = audioHelper
    val inAppHelper get() = ringtoneHelper
    val typeOfSetAsType = MutableLiveData<SetAsType>()
    /**
     * These getters read through on each access, so they throw if read before initialize has
     * assigned downloadManager and musicService.
     */
    val downloadState get() = downloadManager.result
    val setAsEvent get() = resultState
    val playbackEvent get() = categoryLockTypeLiveData
    val exoPlayerState get() = musicService.playerState
    val exoPlayerStateError get() = musicService.progressState
    val durationProgress get() = musicService.durationProgress

    /** Hands the screen's dependencies over; the download queue is built on the app context. */
    fun initialize(
        ringtonesRepository: RingtonesRepository, musicService: MusicService, permissionsManager: PermissionsManager,
        downloadManager: RingtoneDownloader, inappHelper: BillingManager, appContext: Context,
        appEventsHelper: AnalyticsTracker, utils: MediaUtils
    ) {
        this.ringtonesRepository = ringtonesRepository
        this.musicService = musicService
        this.permissionsManager = permissionsManager
        this.downloadManager = downloadManager
        this.ringtoneHelper = inappHelper
        this.appContext = appContext
        this.appEventsHelper = appEventsHelper
        this.audioHelper = utils
        // The guard keeps one queue when initialize runs again, for example when dependencies are
        // handed over a second time; another newRequestQueue call would start a second set of
        // dispatcher threads.
        if (!::requestQueue.isInitialized) requestQueue = Volley.newRequestQueue(appContext)
    }

    override fun onCleared() {
        // Stops the queue's dispatcher threads; the check covers a ViewModel cleared before
        // initialize ever ran.
        if (::requestQueue.isInitialized) requestQueue.stop()
        super.onCleared()
    }

    /**
     * hasPermissions and hasPermissionFor both return isAllPermissionGranted for the same
     * arguments.
     */
    fun hasPermissions(activity: Activity, setAsType: SetAsType) = isAllPermissionGranted(activity, setAsType)

    fun hasPermissionFor(activity: Activity, setAsType: SetAsType) = isAllPermissionGranted(activity, setAsType)

    fun toggleRingtonePreview(ringtone: RingtoneItem) = togglePlayRingtone(ringtone)

    fun stopPlaying() = stopPreview()

    fun setAsRingtone(url: String, soundName: String) = setRingtone(url, soundName)

    /**
     * Goes through setRingtone, so the download is tagged SetAsType.RINGTONE.
     */
    fun downloadAsRingtone(url: String, soundName: String) = setRingtone(url, soundName)

    fun downloadAsAlarm(url: String, soundName: String) = setAsAlarm(url, soundName)

    fun downloadAsNotification(url: String, soundName: String) = setAsNotification(url, soundName)

    fun setAsContact(url: String, soundName: String, fragment: Fragment) = pickContact(url, soundName, fragment)

    /** Downloads the sound and sets it as the type; for CONTACT the picked contact's id and Uri go along. */
    fun startDownload(soundName: String, url: String, setAsType: SetAsType, fileName: String? = null, contactUri: Uri? = null) {
        // Set before the download starts, so observers can tell which target the following
        // downloadState result belongs to; the setAs* methods below do not update it.
        typeOfSetAsType.value = setAsType
        downloadManager.downloadSound(requestQueue, url, soundName, setAsType, fileName, contactUri)
    }

    suspend fun loadCategoryLockType(category: String) = getCategoryLockType(category)

    /**
     * RINGTONE, NOTIFICATION and ALARM need the system-settings and storage permissions, CONTACT
     * needs contacts and storage, DOWNLOAD needs storage only, and any other value gives false; &&
     * skips the storage check once the first check fails.
     */
    fun isAllPermissionGranted(activity: Activity, setAsType: SetAsType) : Boolean {
        return when (setAsType) {
            SetAsType.RINGTONE -> {
                permissionsManager.hasSystemSettingsPermission(activity) && permissionsManager.hasStoragePermission(
                    activity
                )
            }
            SetAsType.NOTIFICATION -> {
                permissionsManager.hasSystemSettingsPermission(activity) && permissionsManager.hasStoragePermission(
                    activity
                )
            }
            SetAsType.CONTACT -> {
                permissionsManager.hasContactsPermission(activity) && permissionsManager.hasStoragePermission(
                    activity
                )
            }
            SetAsType.ALARM -> {
                permissionsManager.hasSystemSettingsPermission(activity) && permissionsManager.hasStoragePermission(
                    activity
                )
            }
            SetAsType.DOWNLOAD -> {
                permissionsManager.hasStoragePermission(activity)
            }
            else -> false
        }
    }

    //***************************************RINGTONE_PREVIEW********************************************
    fun togglePlayRingtone(ringtone: RingtoneItem) {
        selectedRingtone = ringtone
        // Toggling depends only on whether the player is playing, not on which ringtone: with A
        // playing, passing B stops A, sets selectedRingtone to B and does not start B.
        if (!musicService.player.isPlaying) {
            musicService.playRingtone(ringtone)
        } else {
            musicService.stopPlayback()
        }
    }

    fun downloadRingtone(ringtoneName: String, ringtoneUrl: String) {
        // Uses the shared queue like the set-as calls, but through fetchSound and without a
        // SetAsType.
        downloadManager.fetchSound(requestQueue, ringtoneName, ringtoneUrl)
    }

    fun setAsAlarm(url: String, soundName: String) {

        downloadManager.startDownload(
            requestQueue,
            url,
            soundName,
            SetAsType.ALARM
        )
    }

    fun setAsNotification(url: String, soundName: String) {
        downloadManager.startDownload(
            requestQueue,
            url,
            soundName,
            SetAsType.NOTIFICATION
        )
    }


    fun setRingtone(url: String, soundName: String) {
        downloadManager.startDownload(
            requestQueue,
            url,
            soundName,
            SetAsType.RINGTONE
        )
    }

    suspend fun getCategoryLockType(category: String) {
        // Suspends until the repository answers and stores the result in categoryLockType; the
        // function returns Unit, so callers read the field afterwards.
        categoryLockType = ringtonesRepository.getCategoryLockType(category)

    }

    fun stopPreview() {
        musicService.stopPlayback()
    }

    companion object {

        @JvmStatic
        fun pickContact(url: String, soundName: String, fragment: Fragment) {

            val pickContactIntent = Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
            try {
                // 3000 is the request code that the fragment's onActivityResult receives along
                // with the picked contact; if starting the picker throws, for example because no
                // activity handles ACTION_PICK, the exception is caught and nothing further
                // happens.
                fragment.startActivityForResult(pickContactIntent, 3000)
            } catch (e: Exception) {
            }

        }
    }


}

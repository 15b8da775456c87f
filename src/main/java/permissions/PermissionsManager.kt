package permissions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.analytics.AnalyticsTracker
import app.config.RemoteConfigStore
import prefs.SharedPrefsManager

/**
 * The permissions that setting a sound needs: writing system settings (ringtone, notification and
 * alarm sounds), storage (only before Android 10, where the app writes to shared storage) and
 * contacts (contact ringtones). Request codes: 2000 storage, 2001 contacts, 2002 system settings.
 * A permission that the user denied for good is remembered as "don't show" for its code.
 */
class PermissionsManager(
    val context: Context,
    val appEventsHelper: AnalyticsTracker,
    val remoteConfigHelper: RemoteConfigStore,
    val sharedPrefsManager: SharedPrefsManager
) {
    fun hasSettingsPermission(context: Context): Boolean = Settings.System.canWrite(context)

    fun canWriteSettings(context: Context) = hasSettingsPermission(context)

    fun hasSystemSettingsPermission(context: Context) = hasSettingsPermission(context)

    fun hasSoundPermission(context: Context) = hasSettingsPermission(context)

    fun hasWriteSettingsPermission(context: Context) = hasSettingsPermission(context)

    fun hasStoragePermission(context: Context): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || granted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    fun isStorageGranted(context: Context) = hasStoragePermission(context)

    fun isManageStorageGranted(context: Context): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.R || Environment.isExternalStorageManager()

    fun hasContactsPermission(context: Context): Boolean =
        granted(context, Manifest.permission.READ_CONTACTS) && granted(context, Manifest.permission.WRITE_CONTACTS)

    fun canWriteContacts(context: Context) = hasContactsPermission(context)

    fun isContactsGranted(context: Context) = hasContactsPermission(context)

    fun isDontShowPermission(context: Context, requestCode: Int): Boolean =
        sharedPrefsManager.prefs.getBoolean(dontShowKey(requestCode), false)

    /** The stored "don't show" answer for the request code. */
    fun requestPermission(context: Context, requestCode: Int): Boolean = isDontShowPermission(context, requestCode)

    fun getDontShowPermission(context: Context, requestCode: Int) = isDontShowPermission(context, requestCode)

    fun markDontShowPermission(requestCode: Int) = setDontShowPermission(requestCode)

    fun setDontShowPermission(requestCode: Int) {
        sharedPrefsManager.prefs.edit().putBoolean(dontShowKey(requestCode), true).apply()
    }

    /**
     * Asks for the permission behind the code; the fragment gets the answer. A code denied for
     * good, and system settings, open the app's page in the system settings instead.
     */
    fun requestPermission(activity: Activity, requestCode: Int, fragment: Fragment) {
        val permissions = when (requestCode) {
            STORAGE_REQUEST_CODE -> arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            CONTACTS_REQUEST_CODE -> arrayOf(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
            else -> null
        }
        if (permissions != null && !isDontShowPermission(activity, requestCode)) {
            fragment.requestPermissions(permissions, requestCode)
            return
        }
        val uri = Uri.parse("package:" + activity.packageName)
        val intent = if (requestCode == SETTINGS_REQUEST_CODE) {
            Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, uri)
        } else {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri)
        }
        fragment.startActivityForResult(intent, requestCode)
    }

    private fun granted(context: Context, permission: String) =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    private fun dontShowKey(requestCode: Int) = "DONT_SHOW_PERMISSION_$requestCode"

    /** Android 13+ without the notification permission: true asks the activity for the pre-permission dialog. */
    val notificationPermissionRequest = androidx.lifecycle.MutableLiveData<Boolean>()

    fun checkNotificationPermission(activity: Activity) {
        if (Build.VERSION.SDK_INT >= 33 && !granted(activity, Manifest.permission.POST_NOTIFICATIONS)) notificationPermissionRequest.value = true
    }

    companion object {
        const val STORAGE_REQUEST_CODE = 2000
        const val CONTACTS_REQUEST_CODE = 2001
        const val SETTINGS_REQUEST_CODE = 2002
    }
}

/*
 * Holds the dialog's permission state as LiveData for data binding and observers.
 * permissionsManager and both "don't show" LiveData are lateinit, so the owner must assign them
 * before calling refreshPermissionStates. That call then queries the manager and overwrites all
 * five values.
 */
package app.player.ui

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import permissions.PermissionsManager

class SetAsPermissionViewModel : ViewModel() {
    lateinit var permissionsManager: PermissionsManager

    lateinit var externalStorageDontShowPermission: MutableLiveData<Boolean>
    lateinit var contactsDontShowPermission: MutableLiveData<Boolean>

    val settingsGranted: MutableLiveData<Boolean> = MutableLiveData(false)
    val storageGranted: MutableLiveData<Boolean> = MutableLiveData(false)
    val contactsGranted: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * -1 matches none of the dialog's request codes, so its result callbacks take no branch until
     * this is set.
     */
    var pendingRequestCode: Int = -1

    fun refreshPermissionStates(activity: FragmentActivity) {
        settingsGranted.value = permissionsManager.hasSettingsPermission(activity)
        storageGranted.value = permissionsManager.hasStoragePermission(activity)
        // 2000 and 2001 equal the dialog's EXTERNAL_REQUEST_CODE and CONTACTS_REQUEST_CODE.
        externalStorageDontShowPermission.value =
            permissionsManager.isDontShowPermission(
                activity,
                2000
            )
        contactsGranted.value = permissionsManager.hasContactsPermission(activity)
        contactsDontShowPermission.value =
            permissionsManager.isDontShowPermission(
                activity,
                2001
            )
    }
}

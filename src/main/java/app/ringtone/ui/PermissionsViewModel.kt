package app.ringtone.ui

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.h0_2
import permissions.PermissionsManager

class PermissionsViewModel : ViewModel() {
    lateinit var permissionsManager: PermissionsManager
    val storageGranted = h0_2<Boolean>(false)
    val manageStorageGranted = h0_2<Boolean>(false)
    lateinit var externalStorageDontShowPermission: h0_2<Boolean>
    val contactsGranted = h0_2<Boolean>(false)
    lateinit var contactsDontShowPermission: h0_2<Boolean>

    var pendingRequestCode = -1

    /**
     * permissionsManager and both lateinit DontShow fields must be assigned before this runs, or
     * it throws UninitializedPropertyAccessException.
     */
    fun checkPermissions(activity: FragmentActivity) {
        storageGranted.i(permissionsManager.isStorageGranted(activity))
        manageStorageGranted.i(permissionsManager.isManageStorageGranted(activity))
        externalStorageDontShowPermission.i(permissionsManager.requestPermission(activity, STORAGE_PERMISSION))

        contactsGranted.i(permissionsManager.isContactsGranted(activity))
        contactsDontShowPermission.i(permissionsManager.requestPermission(activity, CONTACTS_PERMISSION))
    }

    companion object {
        /**
         * Request codes for requestPermission; storage and contacts must keep different values.
         */
        const val STORAGE_PERMISSION = 2000
        const val CONTACTS_PERMISSION = 2001
    }
}

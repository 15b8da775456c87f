/*
 * Checks storage and contacts permissions and publishes each result in its own MutableLiveData,
 * aliased here as h0_2. checkPermissions also calls requestPermission with a request code from the
 * companion object and stores the result in the matching lateinit flag.
 */
package app.ringtone.ui

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData as h0_2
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
     * Uses setValue, so it must run on the main thread, and both lateinit flags must be assigned
     * before the first call.
     */
    fun checkPermissions(activity: FragmentActivity) {
        storageGranted.setValue(permissionsManager.isStorageGranted(activity))
        manageStorageGranted.setValue(permissionsManager.isManageStorageGranted(activity))
        externalStorageDontShowPermission.setValue(permissionsManager.requestPermission(activity, STORAGE_PERMISSION))

        contactsGranted.setValue(permissionsManager.isContactsGranted(activity))
        contactsDontShowPermission.setValue(permissionsManager.requestPermission(activity, CONTACTS_PERMISSION))
    }

    companion object {
        const val STORAGE_PERMISSION = 2000
        const val CONTACTS_PERMISSION = 2001
    }
}

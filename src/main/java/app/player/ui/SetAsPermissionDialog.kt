/*
 * Shows a bottom sheet that lists the permissions a "set as" action needs and reports that action
 * back as a navigation result once they are granted. On view creation it hands the injected
 * PermissionsManager to the view model, seeds both "don't show" LiveData, binds the layout, shows
 * only the permission rows the action needs and observes the view model's permission flags. Both
 * permission-result callbacks end in refreshPermissionStates, which republishes every flag.
 * checkPermissionsAndAutoSet reads viewModel, so it may only run after onViewCreated, and it sends
 * at most one result per view creation.
 */
package app.player.ui

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import app.events.AdEventBus
import events.PermissionsShownEvent as PermissionsDialogOpened
import permissions.PermissionsManager
import app.ringtone.databinding.BottomSheetPermissionsItemsAppBinding
import extensions.observe
import extensions.setNavigationResult as sendResult
import com.animalsounds.natureringtoneapp.R
import com.landetor.core.download.SetAsType
import javax.inject.Inject

class SetAsPermissionDialog : HiltBaseFragment() {
    @Inject
    lateinit var permissionsManager: PermissionsManager
    private lateinit var viewModel: SetAsPermissionViewModel
    lateinit var viewBinding: BottomSheetPermissionsItemsAppBinding

    /**
     * Gates checkPermissionsAndAutoSet so the result and dismissal happen only once. onViewCreated
     * sets it back to true.
     */
    private var autoSetPending: Boolean = true

    /**
     * Falls back to RINGTONE's string when there are no arguments or no "setAsAction" key. Callers
     * pass the value to SetAsType.valueOf, which throws IllegalArgumentException unless it matches
     * a constant name.
     */
    fun getSetAsAction(): String = arguments?.getString("setAsAction") ?: SetAsType.RINGTONE.toString()

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Setting the lifecycle owner to the view lifecycle lets LiveData-bound layout expressions
        // update while the view exists.
        viewBinding = DataBindingUtil.inflate<BottomSheetPermissionsItemsAppBinding>(inflater, R.layout.bottom_sheet_permissions_items_app, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
        }
        return viewBinding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The viewModels() delegate is resolved right away, so the ViewModel is scoped to this
        // fragment, but its manager and "don't show" LiveData are reassigned on every view
        // creation.
        viewModel = viewModels<SetAsPermissionViewModel>().value

        val activity = requireActivity()
        viewModel.permissionsManager = this.permissionsManager
        val ref = this
        // These lateinit LiveData must be assigned before refreshPermissionStates writes to them.
        // Otherwise it throws UninitializedPropertyAccessException.
        viewModel.externalStorageDontShowPermission =
            MutableLiveData(permissionsManager.isDontShowPermission(activity, EXTERNAL_REQUEST_CODE))
        viewModel.contactsDontShowPermission =
            MutableLiveData(permissionsManager.isDontShowPermission(activity, CONTACTS_REQUEST_CODE))

        viewBinding.apply {
            this.viewModel = this@SetAsPermissionDialog.viewModel
            dataSource = ref
            hostActivity = activity
        }

        AdEventBus.events.postValue(PermissionsDialogOpened)

        // Reset UI
        autoSetPending = true
        // Every optional row is hidden first, and the when below shows again only the rows the
        // action needs. For example, CONTACT ends with the second and third rows visible and the
        // fourth hidden.
        viewBinding.fourthLayout.visibility = View.GONE
        viewBinding.thirdLayout.visibility = View.GONE
        viewBinding.secondLayout.visibility = View.GONE

        // Utilizo setAsAction para determinar el tipo de acción
        when (SetAsType.valueOf(getSetAsAction())) {
            SetAsType.RINGTONE -> {
                viewBinding.fourthLayout.visibility = View.VISIBLE
                viewBinding.thirdLayout.visibility = View.VISIBLE
            }

            SetAsType.WALLPAPER -> {
                viewBinding.thirdLayout.visibility = View.VISIBLE
            }

            SetAsType.NOTIFICATION -> {
                viewBinding.fourthLayout.visibility = View.VISIBLE
                viewBinding.thirdLayout.visibility = View.VISIBLE
            }

            SetAsType.CONTACT -> {
                viewBinding.secondLayout.visibility = View.VISIBLE
                viewBinding.thirdLayout.visibility = View.VISIBLE
            }

            SetAsType.ALARM -> {
                viewBinding.fourthLayout.visibility = View.VISIBLE
                viewBinding.thirdLayout.visibility = View.VISIBLE
            }

            SetAsType.DOWNLOAD -> {
                viewBinding.thirdLayout.visibility = View.VISIBLE
            }
            else -> {}
        }

        // En Android 10+ (Q) se oculta el permiso de almacenamiento.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // This runs after the when, so it overrides every action on API 29 and later.
            // WALLPAPER and DOWNLOAD, which showed only the third row, end with no optional row
            // visible.
            viewBinding.thirdLayout.visibility = View.GONE
        }

        // Forzar refresco de estados de permisos
        viewModel.refreshPermissionStates(activity)

        viewLifecycleOwner.observe(viewModel.storageGranted) { storageGranted -> PlayerCallbackRef(this, 3)(storageGranted)
        }

        viewLifecycleOwner.observe(viewModel.externalStorageDontShowPermission) { externalStorageDontShow -> PlayerCallbackRef(this, 4)(externalStorageDontShow)
        }

        viewLifecycleOwner.observe(viewModel.contactsGranted) { contactsGranted -> PlayerCallbackRef(this, 5)(contactsGranted)
        }

        viewLifecycleOwner.observe(viewModel.contactsDontShowPermission) { contactsDontShow -> PlayerCallbackRef(this, 6)(contactsDontShow)
        }

        viewLifecycleOwner.observe(viewModel.settingsGranted) { settingsGranted -> PlayerCallbackRef(this, 7)(settingsGranted)
        }

        dialog?.setOnShowListener(BottomSheetShowListener())
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val activity = requireActivity()
        // The branch is chosen by the view model's pendingRequestCode, not by the requestCode
        // argument. The refresh then republishes all flags whichever branch ran.
        when (viewModel.pendingRequestCode) {
            EXTERNAL_REQUEST_CODE -> permissionsManager.hasStoragePermission(activity)
            CONTACTS_REQUEST_CODE -> permissionsManager.hasContactsPermission(activity)
            SETTINGS_REQUEST_CODE -> permissionsManager.hasSettingsPermission(activity)
        }
        viewModel.refreshPermissionStates(activity)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Maps the request code to the runtime permission name that
        // shouldShowRequestPermissionRationale needs.
        val permission = when (requestCode) {
            EXTERNAL_REQUEST_CODE -> "android.permission.WRITE_EXTERNAL_STORAGE"
            CONTACTS_REQUEST_CODE -> "android.permission.WRITE_CONTACTS"
            else -> null
        }
        // A denial with a false rationale answer is persisted as "don't show" for that code. The settings code
        // maps to no permission, so it is never recorded.
        if (permission != null && grantResults.any { it == PackageManager.PERMISSION_DENIED } &&
            !shouldShowRequestPermissionRationale(permission)) {
            viewModel.permissionsManager.setDontShowPermission(requestCode)
        }

        val activity = requireActivity()
        // Unlike onActivityResult, this has no branch for the settings code.
        when (viewModel.pendingRequestCode) {
            EXTERNAL_REQUEST_CODE -> permissionsManager.hasStoragePermission(activity)
            CONTACTS_REQUEST_CODE -> permissionsManager.hasContactsPermission(activity)
        }
        viewModel.refreshPermissionStates(activity)
    }

    /**
     * Each action needs its own set of permissions. CONTACT needs contacts and storage, DOWNLOAD
     * needs storage, and RINGTONE, NOTIFICATION and ALARM need settings and storage. Every other
     * action, such as WALLPAPER, yields false and is never auto-set.
     */
    fun checkPermissionsAndAutoSet() {
        val activity = requireActivity()
        val allGranted = when (SetAsType.valueOf(getSetAsAction())) {
            SetAsType.CONTACT -> {
                viewModel.permissionsManager.hasContactsPermission(activity) && viewModel.permissionsManager.hasStoragePermission(activity)
            }
            SetAsType.DOWNLOAD -> {
                viewModel.permissionsManager.hasStoragePermission(activity)
            }
            SetAsType.RINGTONE, SetAsType.NOTIFICATION, SetAsType.ALARM -> {
                viewModel.permissionsManager.hasSettingsPermission(activity) && viewModel.permissionsManager.hasStoragePermission(activity)
            }
            else -> {
                false
            }
        }

        // The result is sent before dismiss so the caller receives the action. The flag is cleared
        // afterwards so that later calls send nothing more.
        if (allGranted && autoSetPending) {
            val action = getSetAsAction()
            sendResult(bundleOf("autoSetAction" to action))
            dismiss()
            autoSetPending = false
        }
    }

    /**
     * The view model uses the literals 2000 and 2001 for the external and contacts codes, so
     * changing a value here also requires changing it there.
     */
    companion object {
        private const val SETTINGS_REQUEST_CODE = 2002
        private const val EXTERNAL_REQUEST_CODE = 2000
        private const val CONTACTS_REQUEST_CODE = 2001
    }
}

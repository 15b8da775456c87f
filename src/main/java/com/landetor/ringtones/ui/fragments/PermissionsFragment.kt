/*
 * Shows a bottom sheet whose visible permission sections depend on the requested set-as action. It
 * re-checks permissions after each system result and, once every permission that action needs is
 * held, hands the action back to the previous screen. onAttach fills the analytics and
 * permission-manager fields from the application's Hilt entry point, and onCreateView inflates the
 * binding; onViewCreated relies on both having run. Permission results and activity results both
 * end in the view model's checkPermissions, and autoSetIfPermitted sends the navigation result at
 * most once per view creation.
 */
package com.landetor.ringtones.ui.fragments

import app.analytics.AnalyticsTracker
import app.analytics.ScreenName
import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import base.BaseBottomSheetFragment
import ringtones.ui.callbacks.BottomSheetOnShowListener
import ringtones.ui.callbacks.FragmentCallbackBridge
import com.animalsounds.natureringtoneapp.ringtones.R
import com.landetor.core.download.SetAsType
import dagger.hilt.EntryPoints
import app.ringtones.databinding.PermissionsFragmentBinding
import app.di.factory.AppDependencies
import app.events.AdEventBus
import events.PermissionsShownEvent
import extensions.observe
import extensions.setNavigationResult
import permissions.PermissionsManager
import app.ringtone.ui.PermissionsViewModel

class PermissionsFragment : BaseBottomSheetFragment() {
    /**
     * Set to true in onViewCreated and cleared once the navigation result is sent, so repeated
     * calls to autoSetIfPermitted pop the back stack only once.
     */
    var autoSetPending = false

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // This runs in onAttach so that the lateinit permissionsManager and appEventsHelper are
        // set before onViewCreated reads them.
        val dependencies = EntryPoints.get(requireActivity().application, AppDependencies::class.java)
        appEventsHelper = dependencies.appEventsHelper()
        permissionsManager = dependencies.permissionsManager()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        viewBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.bottom_sheet_permissions_items,
            container,
            false,
        )
        viewBinding.lifecycleOwner = viewLifecycleOwner // enables live-bindings
        return viewBinding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from a system settings screen logs the screen view
        // again.
        appEventsHelper.logScreenView(ScreenName.Ringtones_Permissions_Scr)
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        // The view model is scoped to this fragment and gets the manager by assignment here,
        // before any of its LiveData or checks are used.
        val permissionsViewModel: PermissionsViewModel by viewModels()
        permissionsViewModel.permissionsManager = permissionsManager
        val fragmentActivity = requireActivity()

        // Seeds the don't-show flags from stored state for codes 2000 and 2001, the same codes
        // that onRequestPermissionsResult passes to markDontShowPermission.
        permissionsViewModel.externalStorageDontShowPermission = MutableLiveData(
            permissionsViewModel.permissionsManager.getDontShowPermission(
                fragmentActivity,
                2000,
            ),
        )
        permissionsViewModel.contactsDontShowPermission = MutableLiveData(
            permissionsViewModel.permissionsManager.getDontShowPermission(
                fragmentActivity,
                2001,
            ),
        )
        viewModel = permissionsViewModel

        viewBinding.setViewModel(viewModel)
        viewBinding.setFragment(this)
        viewBinding.setActivity(requireActivity())

        AdEventBus.events.postValue(PermissionsShownEvent)

        autoSetPending = true

        // All three sections start hidden, so each branch below only turns on what its action
        // needs; a type that hits the else branch shows none of them.
        viewBinding.mDeniedLayout.visibility = View.GONE
        viewBinding.mGrantedLayout.visibility = View.GONE
        viewBinding.mPermissionLayout.visibility = View.GONE

        // valueOf throws IllegalArgumentException when the argument is not an exact constant name;
        // for "CONTACT", the permission and granted sections are shown.
        when (SetAsType.valueOf(setAsAction)) {
            SetAsType.RINGTONE, SetAsType.NOTIFICATION -> {
                viewBinding.mDeniedLayout.visibility = View.VISIBLE
                viewBinding.mGrantedLayout.visibility = View.VISIBLE
            }

            SetAsType.CONTACT -> {
                viewBinding.mPermissionLayout.visibility = View.VISIBLE
                viewBinding.mGrantedLayout.visibility = View.VISIBLE
            }

            SetAsType.ALARM -> {
                viewBinding.mDeniedLayout.visibility = View.VISIBLE
                viewBinding.mGrantedLayout.visibility = View.VISIBLE
            }

            SetAsType.WALLPAPER, SetAsType.DOWNLOAD -> {
                viewBinding.mGrantedLayout.visibility = View.VISIBLE
            }

            else -> {}
        }

        if (Build.VERSION.SDK_INT >= 29) // the granted layout is hidden from API 29 on
        {
            viewBinding.mGrantedLayout.visibility = View.GONE
        }

        // Performs the first check here; each activity or permission result triggers the same
        // check again.
        viewModel.checkPermissions(requireActivity())

        viewLifecycleOwner.observe(viewModel.manageStorageGranted, FragmentCallbackBridge(this, 20))

        viewLifecycleOwner.observe(
            viewModel.externalStorageDontShowPermission,
            FragmentCallbackBridge(this, 21),
        )

        viewLifecycleOwner.observe(viewModel.contactsGranted, FragmentCallbackBridge(this, 22))

        viewLifecycleOwner.observe(viewModel.contactsDontShowPermission, FragmentCallbackBridge(this, 23))

        viewLifecycleOwner.observe(viewModel.storageGranted, FragmentCallbackBridge(this, 24))

        // This replaces any show listener already set on the dialog; dialog is null when the
        // fragment is not shown as a dialog.
        dialog?.setOnShowListener(BottomSheetOnShowListener(1))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val fragmentActivity = requireActivity()
        // Branches on the view model's pendingRequestCode rather than the requestCode argument, so
        // the request the view model last recorded decides which permission is queried.
        when (viewModel.pendingRequestCode) {
            2000 -> {
                viewModel.permissionsManager.hasStoragePermission(fragmentActivity)
            }

            2001 -> {
                viewModel.permissionsManager.hasContactsPermission(fragmentActivity)
            }

            2002 -> {
                viewModel.permissionsManager.hasWriteSettingsPermission(fragmentActivity)
            }

            else -> {}
        }
        viewModel.checkPermissions(fragmentActivity)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        // Maps the request code to the permission whose rationale state is checked: 2000 gives
        // WRITE_EXTERNAL_STORAGE, 2001 gives WRITE_CONTACTS, and any other code gives null, which
        // skips the check.
        val wasShouldShowRationaleCalled: String? = when (requestCode) {
            2000 -> Manifest.permission.WRITE_EXTERNAL_STORAGE
            2001 -> Manifest.permission.WRITE_CONTACTS
            else -> null
        }

        // Only request codes 2000 and 2001 reach this check. If a permission is denied and the
        // system will no longer show a rationale for it, the code is recorded as don't-show.
        if (wasShouldShowRationaleCalled != null && grantResults.any { it == PackageManager.PERMISSION_DENIED } &&
            !shouldShowRequestPermissionRationale(
                wasShouldShowRationaleCalled,
            )
        ) {
            viewModel.permissionsManager
                .markDontShowPermission(requestCode)
        }

        val fragmentActivity = requireActivity()
        // This mirrors onActivityResult but has no branch for 2002.
        when (viewModel.pendingRequestCode) {
            2000 -> {
                viewModel.permissionsManager.hasStoragePermission(fragmentActivity)
            }

            2001 -> {
                viewModel.permissionsManager.hasContactsPermission(fragmentActivity)
            }
        }

        viewModel.checkPermissions(fragmentActivity)
    }

    /**
     * Works out whether every permission the action needs is held. Ringtone, notification and
     * alarm need write-settings and storage; contact needs contacts and storage; download and
     * wallpaper need storage only. For example, CONTACT with contacts granted but storage missing
     * gives false, and nothing happens.
     */
    fun autoSetIfPermitted() {
        val fragmentActivity = requireActivity()

        val setAsType = SetAsType.valueOf(setAsAction)
        val allRequired = when (setAsType) {
            SetAsType.RINGTONE,
            SetAsType.NOTIFICATION,
            SetAsType.ALARM,
            -> viewModel.permissionsManager.hasWriteSettingsPermission(fragmentActivity) &&
                viewModel.permissionsManager.hasStoragePermission(fragmentActivity)
            SetAsType.CONTACT -> viewModel.permissionsManager.hasContactsPermission(fragmentActivity) &&
                viewModel.permissionsManager.hasStoragePermission(fragmentActivity)
            SetAsType.DOWNLOAD,
            SetAsType.WALLPAPER,
            -> viewModel.permissionsManager.hasStoragePermission(fragmentActivity)
            else -> false
        }
        if (allRequired && autoSetPending) {
            val fragmentNavController = findNavController()
            // Stores setAsAction under the key "autoSetAction" for the previous destination and
            // then pops this sheet off the back stack.
            setNavigationResult(
                androidx.core.os.bundleOf(Pair("autoSetAction", setAsAction)),
            )
            fragmentNavController.popBackStack()
            autoSetPending = false
        }
    }

    /**
     * Falls back to RINGTONE when there are no arguments or the "setAsAction" key is absent, so
     * SetAsType.valueOf receives that name.
     */
    val setAsAction: String
        get() {
            val args = arguments
            return if (args != null) {
                args.getString("setAsAction", SetAsType.RINGTONE.toString())
            } else {
                SetAsType.RINGTONE.toString()
            }
        }

    /**
     * Assigned in onViewCreated; onActivityResult, onRequestPermissionsResult and
     * autoSetIfPermitted throw UninitializedPropertyAccessException if they run before that.
     */
    lateinit var viewModel: PermissionsViewModel
    lateinit var viewBinding: PermissionsFragmentBinding
    lateinit var appEventsHelper: AnalyticsTracker
    lateinit var permissionsManager: PermissionsManager

    companion object {
        const val DEFAULT_FLAG = 0
    }
}

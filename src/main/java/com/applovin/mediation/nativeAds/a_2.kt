package com.applovin.mediation.nativeAds

import android.Manifest
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.permission.NotifPermissionDialog

/** Merged click listeners; kind picks the owner and its action. */
class a_2(val owner: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            // Notification pre-permission: "allow" asks the system for the permission.
            1 -> (owner as NotifPermissionDialog).let {
                it.requireActivity().requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), NotifPermissionDialog.DEFAULT_ID)
                it.dismiss()
            }
            // Languages screen back button.
            5 -> NavHostFragment.findNavController(owner as Fragment).navigateUp()
        }
    }
}

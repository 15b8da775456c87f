/*
 * Binds the permissions bottom sheet to MainLayoutBinding's fields by slot and wires three allow
 * buttons to permission requests. Each click goes through request, which reads the view model,
 * host activity and data source current at click time, so those can be set after binding. The
 * dirty flags only gate the one-time listener setup.
 */
package app.ringtone.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import com.animalsounds.natureringtoneapp.R

/** Binding of bottom_sheet_permissions_items_app; each allow button requests its permission through the view model. */
class BottomSheetPermissionsItemsAppBinding private constructor(root: View, b: Array<Any?>) : MainLayoutBinding(
    null, root, b[13] as Button, b[26] as Button, b[12] as TextView, b[9] as Button, b[23] as Button,
    b[0] as ConstraintLayout, b[24] as ConstraintLayout, b[10] as TextView, b[6] as TextView, b[21] as ConstraintLayout,
    b[4] as TextView, b[3] as TextView, b[18] as ConstraintLayout, b[11] as TextView, b[7] as TextView,
    b[2] as TextView, b[1] as TextView, b[5] as Button, b[20] as Button, b[8] as TextView
) {
    /**
     * Stays -1 only until init's invalidateAll sets it to 1.
     */
    private var dirtyFlags = -1L

    /**
     * There are 27 slots, 0 to 26. sViewsWithIds fills six of them by view id, and the rest come
     * from the layout's binding tags.
     */
    constructor(root: View) : this(root, mapBindings(null, root, 27, null, sViewsWithIds))

    init {
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    /** Stores the request code in the view model before asking, as the sheet's results branch on it. */
    private fun request(requestCode: Int) {
        // With no view model the click does nothing and no request code is stored.
        viewModel?.let {
            it.pendingRequestCode = requestCode
            it.permissionsManager.requestPermission(hostActivity, requestCode, dataSource)
        }
    }

    /**
     * Accepts no variable, so every id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?) = false

    override fun executeBindings() {
        // Read and reset under one lock, so an invalidateAll arriving during this pass is kept for
        // the next one.
        val flags = synchronized(this) { dirtyFlags.also { dirtyFlags = 0 } }
        if (flags != 0L) {
            // Listeners are set on the first pass after each invalidateAll; later passes find zero
            // flags and skip.
            eleventhButton.setOnClickListener { request(2002) }
            thirdButton.setOnClickListener { request(2000) }
            firstButton.setOnClickListener { request(2001) }
        }
    }

    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 1L }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false

    override fun hasPendingBindings() = synchronized(this) { dirtyFlags != 0L }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray().apply {
            put(R.id.permission_settings_wrap, 18)
            put(R.id.settings_permission_allowed_rl, 20)
            put(R.id.permission_ex_storage_wrap, 21)
            put(R.id.ex_storage_permission_allowed_rl, 23)
            put(R.id.permission_contacts_wrap, 24)
            put(R.id.contact_permission_allowed_rl, 26)
        }
    }
}

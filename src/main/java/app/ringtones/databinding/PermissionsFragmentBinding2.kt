/*
 * Binds the permissions screen layout: it maps the inflated view tree into typed view slots, fills
 * every label and button with fixed string resources, and routes the three allow buttons to
 * permission requests. Each button's listener carries a numeric source id. A click comes back
 * through onItemClick, which turns that id into a request code and passes it, with the activity
 * and fragment, to the view model's permissions manager. Nothing here depends on data, so the only
 * bit used is the one invalidateAll sets, and executeBindings applies everything once per
 * invalidation.
 */
package app.ringtones.databinding

import android.app.Activity
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import app.ui.click.ClickHandler
import app.ui.click.PositionClickBinder

/**
 * Binding for the permissions screen; each allow button requests its permission through the view model.
 */
class PermissionsFragmentBinding2 private constructor(
	root: View,
	bindings: Array<Any?>
	) : PermissionsFragmentBinding(
	null,
	root,
	bindings[13] as Button,
	bindings[26] as Button,
	bindings[12] as TextView,
	bindings[9] as Button,
	bindings[23] as Button,
	bindings[0] as ConstraintLayout,
	bindings[24] as ConstraintLayout,
	bindings[10] as TextView,
	bindings[6] as TextView,
	bindings[21] as ConstraintLayout,
	bindings[4] as TextView,
	bindings[3] as TextView,
	bindings[18] as ConstraintLayout,
	bindings[11] as TextView,
	bindings[7] as TextView,
	bindings[2] as TextView,
	bindings[1] as TextView,
	bindings[5] as Button,
	bindings[20] as Button,
	bindings[8] as TextView
	), ClickHandler {
	/**
	 * Listener on the storage allow button: source id 2, which onItemClick maps to request code
	 * 2000.
	 */
	val mCallback8: View.OnClickListener
	/**
	 * Listener on the contacts allow button: source id 3, request code 2001.
	 */
	val mCallback7: View.OnClickListener
	/**
	 * Listener on the system-settings allow button: source id 1, request code 2002.
	 */
	val mCallback9: View.OnClickListener
	/**
	 * Pending-work mask, guarded by synchronized(this). It starts with every bit set, but
	 * invalidateAll in init replaces it with 0x8, the only bit executeBindings checks.
	 */
	var mDirtyFlags: Long = -1

	// The views by what they show (slot order of the layout: titles, then each permission's title,
	// description, tap hint and allow button).
	private val permissionsRoot get() = mRationaleLayout
	private val permissionsTitleText get() = mHintText
	private val permissionsSubtitle get() = mFooterText
	private val systemSettingsTitleText get() = mGrantedDetail
	private val systemSettingsDescription get() = mGrantedText
	private val allowSystemSettingsButton get() = mNextButton
	private val storageTitleText get() = mRationaleDetail
	private val storageDescription get() = mDeniedDetail
	private val storageTapAllowText get() = mStatusText
	private val allowStorageButton get() = mSettingsButton
	private val contactsTitleText get() = mRationaleText
	private val contactsDescription get() = mDeniedText
	private val contactsTapAllowText get() = mPermissionsTitle
	private val allowContactsButton get() = mAllowButton

	/**
	 * mapBindings fills a 27-slot array. It finds the views for slots 14 to 26 by id through
	 * sViewsWithIds; the private constructor then casts the slots into the base binding's views.
	 */
	constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 27, null, sViewsWithIds))

	init {
		allowContactsButton.setTag(null)
		contactsTapAllowText.setTag(null)
		allowStorageButton.setTag(null)
		permissionsRoot.setTag(null)
		contactsTitleText.setTag(null)
		storageTitleText.setTag(null)
		systemSettingsDescription.setTag(null)
		systemSettingsTitleText.setTag(null)
		contactsDescription.setTag(null)
		storageDescription.setTag(null)
		permissionsSubtitle.setTag(null)
		permissionsTitleText.setTag(null)
		allowSystemSettingsButton.setTag(null)
		storageTapAllowText.setTag(null)
		// Stores this binding on the root under the data-binding id, so the library can find it
		// again from the view.
		root.setTag(com.animalsounds.natureringtoneapp.R.id.dataBinding, this)
		// The second argument is the source id that onItemClick receives. The listeners are
		// created before invalidateAll, so the first bind pass attaches non-null listeners.
		mCallback8 = PositionClickBinder(this, 2)
		mCallback7 = PositionClickBinder(this, 3)
		mCallback9 = PositionClickBinder(this, 1)
		invalidateAll()
	}

	/**
	 * Only ids 1, 2 and 3 come from this binding's listeners; any other id is ignored.
	 */
	override fun onItemClick(sourceId: Int) {
		when(sourceId) {
			1 -> {
				requestPermissionWithCode(2002)
			}
			2 -> {
				requestPermissionWithCode(2000)
			}
			3 -> {
				requestPermissionWithCode(2001)
			}
		}
	}

	/**
	 * The code is stored in pendingRequestCode before requestPermission is called. With no view
	 * model bound, the click is dropped.
	 */
	private fun requestPermissionWithCode(requestCode: Int) {
		mViewModel?.let {
			// the activity must be set before a permission is requested
			val activity: Activity = mActivity
			it.pendingRequestCode = requestCode
			it.permissionsManager.requestPermission(activity, requestCode, mFragment)
		}
	}

	/**
	 * No layout variables are accepted, so every variable id reports false.
	 */
	override fun setVariable(variableId: Int, variable: Any?): Boolean = false

	/**
	 * The mask is copied and cleared under the lock, so flags set by another thread during a pass
	 * stay for the next pass.
	 */
	override fun executeBindings() {
		var dirtyFlags: Long = 0
		synchronized(this) {
			dirtyFlags = mDirtyFlags
			mDirtyFlags = 0
		}
		// Bit 0x8 comes only from invalidateAll. This block attaches the three listeners and sets
		// every fixed text; none of these change between passes.
		if ((dirtyFlags and 0x8L) != 0L) {
			allowContactsButton.setOnClickListener(mCallback7)
			allowContactsButton.setText(com.animalsounds.natureringtoneapp.R.string.permissions_screen_allow_txt)
			contactsTapAllowText.setText(com.animalsounds.natureringtoneapp.R.string.permissions_screen_tap_contacts_allow_txt)
			allowStorageButton.setOnClickListener(mCallback8)
			allowStorageButton.setText(com.animalsounds.natureringtoneapp.R.string.permissions_screen_allow_txt)
			contactsTitleText.setText(com.animalsounds.natureringtoneapp.R.string.permissions_screen_contacts_txt)
			storageTitleText.setText(com.animalsounds.natureringtoneapp.R.string.permissions_screen_storage_txt)
			systemSettingsDescription.setText(com.animalsounds.natureringtoneapp.R.string.permissions_change_system_settings_description)
			systemSettingsTitleText.setText(com.animalsounds.natureringtoneapp.R.string.permissions_change_system_settings_txt)
			contactsDescription.setText(com.animalsounds.natureringtoneapp.R.string.permissions_screen_contacts_description)
			storageDescription.setText(com.animalsounds.natureringtoneapp.R.string.permissions_screen_storage_description)
			permissionsSubtitle.setText(com.animalsounds.natureringtoneapp.R.string.permissions_screen_subtitle)
			permissionsTitleText.setText(com.animalsounds.natureringtoneapp.R.string.permissions_screen_title)
			allowSystemSettingsButton.setOnClickListener(mCallback9)
			allowSystemSettingsButton.setText(com.animalsounds.natureringtoneapp.R.string.permissions_screen_allow_txt)
			storageTapAllowText.setText(com.animalsounds.natureringtoneapp.R.string.permissions_screen_tap_storage_allow_txt)
		}
	}

	/**
	 * Invalidates the view forcing a binding on the next frame.
	 */
	override fun invalidateAll() {
		synchronized(this) {
			// Overwrites rather than ORs the mask, since 0x8 is the only bit this binding uses.
			mDirtyFlags = 0x8L
		}
		requestRebind()
	}

	/**
	 * No observable fields are watched, so a field change never requests a rebind.
	 */
	override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
		return false
	}

	override fun hasPendingBindings(): Boolean {
		synchronized(this) {
			return mDirtyFlags != 0L
		}
	}

	companion object {
		/**
		 * Maps view ids to slots 14 to 26. Of these, slots 18, 20, 21, 23, 24 and 26 are handed to
		 * the base constructor; the rest stay only in the array.
		 */
		@JvmField
		val sViewsWithIds = SparseIntArray()

		init {
			sViewsWithIds.put(com.animalsounds.natureringtoneapp.ringtones.R.id.handle, 14)
			sViewsWithIds.put(com.animalsounds.natureringtoneapp.ringtones.R.id.imageView4, 15)
			sViewsWithIds.put(com.animalsounds.natureringtoneapp.ringtones.R.id.permissionsTitle, 16)
			sViewsWithIds.put(com.animalsounds.natureringtoneapp.ringtones.R.id.permissionsWrapper, 17)
			sViewsWithIds.put(com.animalsounds.natureringtoneapp.ringtones.R.id.permission_settings_wrap, 18)
			sViewsWithIds.put(com.animalsounds.natureringtoneapp.ringtones.R.id.permission_icon_system_settings, 19)
			sViewsWithIds.put(com.animalsounds.natureringtoneapp.ringtones.R.id.settings_permission_allowed_rl, 20)
			sViewsWithIds.put(com.animalsounds.natureringtoneapp.ringtones.R.id.permission_ex_storage_wrap, 21)
			sViewsWithIds.put(com.animalsounds.natureringtoneapp.ringtones.R.id.permission_icon_storage, 22)
			sViewsWithIds.put(com.animalsounds.natureringtoneapp.ringtones.R.id.ex_storage_permission_allowed_rl, 23)
			sViewsWithIds.put(com.animalsounds.natureringtoneapp.ringtones.R.id.permission_contacts_wrap, 24)
			sViewsWithIds.put(com.animalsounds.natureringtoneapp.ringtones.R.id.permission_icon_contacts, 25)
			sViewsWithIds.put(com.animalsounds.natureringtoneapp.ringtones.R.id.contact_permission_allowed_rl, 26)
		}
	}
}

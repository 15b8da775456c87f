/*
 * Dispatches a click by variant either to one of four fragment-extension handlers or straight to
 * downloadRingtone. The four handlers share one guard chain and differ only in SetAsType, the
 * analytics label and the final view model call. Each handler writes the URL, name and type to the
 * fragment before any check, so these fields are updated even when the click ends at the unlock
 * dialog or the permissions screen.
 */
package ringtones.ui.callbacks

import android.view.View
import com.landetor.common.ui.constants.CategoryLockTypeEnum
import com.landetor.core.download.SetAsType
import com.landetor.ringtones.ui.fragments.SingleRingtoneFragment
import app.ringtone.ui.RingtoneViewModel

/**
 * Consolidates repeated OnClickListener implementations.
 *
 * The set-as listeners follow the pattern of:
 * 1. store type/URL/name in fragment
 * 2. log analytics
 * 3. stop preview
 * 4. check canSetAs + video unlock
 * 5. check permissions or navigate to permissions
 * 6. perform download or contact pick
 *
 * Variants:
 * - 0: Ringtone
 * - 1: Alarm
 * - 2: Notification
 * - 3: Contact
 * - others: downloadRingtone
 */
class SetAsClickListener(
    private val fragment: SingleRingtoneFragment,
    private val ringtoneUrl: String,
    private val name: String,
    private val variant: Int,
) : View.OnClickListener {
    /**
     * The view may be null, and none of the handlers read it.
     */
    override fun onClick(view: View?) {
        with(fragment) {
            when (variant) {
                0 -> { // Ringtone
                    onRingtoneClick(view, ringtoneUrl, name)
                }
                1 -> { // Alarm
                    onAlarmClick(view, ringtoneUrl, name)
                }
                2 -> { // Notification
                    onNotificationClick(view, ringtoneUrl, name)
                }
                3 -> { // Contact
                    onContactClick(view, ringtoneUrl, name)
                }
                else -> {
                    // This path skips the stored fields, analytics, preview stop, unlock checks
                    // and permission checks.
                    downloadRingtone(ringtoneUrl, name)
                }
            }
        }
    }

    /**
     * Order matters here: fields, event and preview stop always happen, and the three guards below
     * then pick exactly one outcome.
     */
    private fun SingleRingtoneFragment.onRingtoneClick(view: View?, url: String, n: String) {
        lastRingtoneUrl = url
        lastRingtoneName = n
        lastSetAsType = SetAsType.RINGTONE
        logSetAsEvent("ringtone", false)
        (getViewModel() as RingtoneViewModel).stopPreview()
        // When canSetAs is false, the unlock dialog is the only outcome, whatever the video lock
        // or permission state.
        if (!canSetAs) {
            showUnlockDialog()
        } else {
            // All three conditions must hold. For example, needsVideoUnlock true and videoUnlocked
            // false with a FREE lock type still goes on to the permission check.
            if (needsVideoUnlock && !videoUnlocked && (getViewModel() as RingtoneViewModel).categoryLockType != CategoryLockTypeEnum.FREE.value) {
                handleLockedCategory()
            } else {
                // Permission is checked per SetAsType, so holding the permission for one type does
                // not satisfy another.
                if ((getViewModel() as RingtoneViewModel).hasPermissionFor(requireActivity(), SetAsType.RINGTONE)) {
                    (getViewModel() as RingtoneViewModel).downloadAsRingtone(url, n)
                } else {
                    navigateToPermissions()
                }
            }
        }
    }

    /**
     * This handler matches the ringtone handler step for step, apart from ALARM, the "alarm" label
     * and downloadAsAlarm.
     */
    private fun SingleRingtoneFragment.onAlarmClick(view: View?, url: String, n: String) {
        lastRingtoneUrl = url
        lastRingtoneName = n
        lastSetAsType = SetAsType.ALARM
        logSetAsEvent("alarm", false)
        (getViewModel() as RingtoneViewModel).stopPreview()
        if (!canSetAs) {
            showUnlockDialog()
        } else {
            if (needsVideoUnlock && !videoUnlocked && (getViewModel() as RingtoneViewModel).categoryLockType != CategoryLockTypeEnum.FREE.value) {
                handleLockedCategory()
            } else {
                if ((getViewModel() as RingtoneViewModel).hasPermissionFor(requireActivity(), SetAsType.ALARM)) {
                    (getViewModel() as RingtoneViewModel).downloadAsAlarm(url, n)
                } else {
                    navigateToPermissions()
                }
            }
        }
    }

    /**
     * This handler matches the ringtone handler step for step, apart from NOTIFICATION, the
     * "notification" label and downloadAsNotification.
     */
    private fun SingleRingtoneFragment.onNotificationClick(view: View?, url: String, n: String) {
        lastRingtoneUrl = url
        lastRingtoneName = n
        lastSetAsType = SetAsType.NOTIFICATION
        logSetAsEvent("notification", false)
        (getViewModel() as RingtoneViewModel).stopPreview()
        if (!canSetAs) {
            showUnlockDialog()
        } else {
            if (needsVideoUnlock && !videoUnlocked && (getViewModel() as RingtoneViewModel).categoryLockType != CategoryLockTypeEnum.FREE.value) {
                handleLockedCategory()
            } else {
                if ((getViewModel() as RingtoneViewModel).hasPermissionFor(requireActivity(), SetAsType.NOTIFICATION)) {
                    (getViewModel() as RingtoneViewModel).downloadAsNotification(url, n)
                } else {
                    navigateToPermissions()
                }
            }
        }
    }

    /**
     * This handler matches the ringtone handler step for step, apart from CONTACT, the "contact"
     * label and setAsContact.
     */
    private fun SingleRingtoneFragment.onContactClick(view: View?, url: String, n: String) {
        lastRingtoneUrl = url
        lastRingtoneName = n
        lastSetAsType = SetAsType.CONTACT
        logSetAsEvent("contact", false)
        (getViewModel() as RingtoneViewModel).stopPreview()
        if (!canSetAs) {
            showUnlockDialog()
        } else {
            if (needsVideoUnlock && !videoUnlocked && (getViewModel() as RingtoneViewModel).categoryLockType != CategoryLockTypeEnum.FREE.value) {
                handleLockedCategory()
            } else {
                // setAsContact receives the listener's fragment, which is the same object as this
                // extension's receiver.
                if ((getViewModel() as RingtoneViewModel).hasPermissionFor(requireActivity(), SetAsType.CONTACT)) {
                    (getViewModel() as RingtoneViewModel).setAsContact(url, n, fragment)
                } else {
                    navigateToPermissions()
                }
            }
        }
    }
}

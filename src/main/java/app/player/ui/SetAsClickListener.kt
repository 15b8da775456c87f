/*
 * Routes taps on the dialog's set-as buttons: the action code picks a set-as type. setAs stops any
 * preview, records that type on the dialog and checks permissions through the view model. It then
 * calls the matching request, or shows the dialog's external-sound prompt when a permission is
 * missing. Codes outside 0 to 4 instead treat the uri argument as an activity and open a view
 * intent.
 */
package app.player.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import com.landetor.core.download.SetAsType

// Actions 0 to 4 set the sound as ringtone, alarm, notification, contact ringtone or download it;
// any other action opens the deep link held in soundName with the activity held in uri.
class SetAsClickListener(private val controller: Any, private val soundName: String, private val action: Int, private val uri: Any) : View.OnClickListener {
    /**
     * Without an action code the listener defaults to 4, so it downloads the sound.
     */
    constructor(controller: ExternalRingtoneDialog, soundName: String, uri: Uri) : this(controller, soundName, 4, uri) {}

    override fun onClick(v: android.view.View?) {
        when (action) {
            0 -> {
                val controller = this.controller as ExternalRingtoneDialog
                setAs(controller, uri as Uri, soundName, controller.viewModel as RingtoneSetter, SetAsType.RINGTONE)
            }
            1 -> {
                val controller = this.controller as ExternalRingtoneDialog
                setAs(controller, uri as Uri, soundName, controller.viewModel as RingtoneSetter, SetAsType.ALARM)
            }
            2 -> {
                val controller = this.controller as ExternalRingtoneDialog
                setAs(controller, uri as Uri, soundName, controller.viewModel as RingtoneSetter, SetAsType.NOTIFICATION)
            }
            3 -> {
                val controller = this.controller as ExternalRingtoneDialog
                setAs(controller, uri as Uri, soundName, controller.viewModel as RingtoneSetter, SetAsType.CONTACT)
            }
            4 -> {
                val controller = this.controller as ExternalRingtoneDialog
                setAs(controller, uri as Uri, soundName, controller.viewModel as RingtoneSetter, SetAsType.DOWNLOAD)
            }
            else -> {
                // In this branch the constructor's uri argument must be an Activity; the cast
                // happens before the try, so any other type throws.
                val activity = uri as Activity
                try {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(soundName)
                    activity.startActivity(intent)
                } catch (ignore: Exception) {
                    // If the first launch throws, the same link is tried once more through the
                    // two-argument Intent constructor; a second failure is ignored.
                    try {
                        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(soundName)))
                    } catch (ignore2: Exception) {
                    }
                }
            }
        }
    }

    private fun setAs(dialog: ExternalRingtoneDialog, uri: Uri, name: String, setterViewModel: RingtoneSetter, setAsType: SetAsType) {
        setterViewModel.stopPlayback()
        // The type is stored before the permission check, so the dialog holds it even when the
        // external-sound prompt is shown.
        dialog.setAsType = setAsType
        if (setterViewModel.hasPermissionFor(dialog.requireActivity(), setAsType)) {
            when (setAsType) {
                SetAsType.RINGTONE -> setterViewModel.setAsRingtone(uri, name)
                SetAsType.NOTIFICATION -> setterViewModel.setAsNotification(uri, name)
                SetAsType.ALARM -> setterViewModel.setAsAlarm(uri, name)
                SetAsType.CONTACT -> {
                    // Contacts are handled by the picker, whose result comes back to the dialog
                    // rather than going through the view model here.
                    RingtoneSetter.pickContact(uri, name, dialog)
                }
                SetAsType.DOWNLOAD -> setterViewModel.downloadRingtone(uri, name)
                else -> {
                }
            }
        } else {
            dialog.showUseExternalSoundDialog()
        }
    }

}

/*
 * Routes one incoming value to one of eight UI updates, chosen by the integer kind fixed at
 * construction, and casts both owner and value to what that branch expects. Kinds 0 to 2 update an
 * ExternalRingtoneDialog: progress text, the play button's icon and spinner, and which set-as
 * option is shown. Kinds 3 to 6 and every other value toggle views of a SetAsPermissionDialog from
 * a Boolean. A kind paired with the wrong owner or value type fails at the cast with
 * ClassCastException.
 */
package app.player.ui

import android.view.View
import app.playback.PlaybackState
import app.playback.PlaybackStates
import com.animalsounds.natureringtoneapp.R
import com.landetor.core.download.SetAsType

/**
 * kind selects the branch in invoke, and any value outside 0..6 takes the last branch, so it must
 * be paired with a SetAsPermissionDialog owner and a Boolean argument.
 */
class PlayerCallbackRef(
    private val owner: Any,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p0: Any?) {
        when (kind) {
            0 -> { val state = p0 as String; with(owner as ExternalRingtoneDialog) {
                // The text is set only while the player reports playing and is cleared otherwise,
                // so a progress string arriving after playback stops is not displayed.
                if (viewModel.musicService.player.isPlaying()) {
                    viewBinding.songProgressText.text = state
                } else {
                    viewBinding.songProgressText.text = ""
                }
            } }
            1 -> { val state = p0 as PlaybackState; with(owner as ExternalRingtoneDialog) {
                when {
                    // LOADING clears the icon and shows the spinner, and PLAYING sets the stop
                    // icon and hides the spinner. The other five listed states all call
                    // resetPlayButton, and an unlisted state changes nothing.
                    state == PlaybackStates.LOADING -> {
                        viewBinding.progressButton.icon.setImageDrawable(null)
                        viewBinding.progressButton.spinner.visibility = View.VISIBLE
                    }
                    state == PlaybackStates.IDLE -> resetPlayButton()
                    state == PlaybackStates.READY -> resetPlayButton()
                    state == PlaybackStates.PREPARING -> resetPlayButton()
                    state == PlaybackStates.PLAYING -> {
                        viewBinding.progressButton.icon.setImageResource(R.drawable.ic_single_ringtone_stop)
                        viewBinding.progressButton.spinner.visibility = View.INVISIBLE
                    }
                    state == PlaybackStates.PAUSED -> resetPlayButton()
                    state == PlaybackStates.ENDED -> resetPlayButton()
                }
            } }
            2 -> { val action = p0 as SetAsType?; with(owner as ExternalRingtoneDialog) {
                when (action) {
                    SetAsType.RINGTONE -> viewBinding.setAsOptions.ringtoneOption.visibility = View.VISIBLE
                    SetAsType.ALARM -> viewBinding.setAsOptions.alarmOption.visibility = View.VISIBLE
                    SetAsType.CONTACT -> viewBinding.setAsOptions.contactOption.visibility = View.VISIBLE
                    SetAsType.NOTIFICATION -> viewBinding.setAsOptions.notificationOption.visibility = View.VISIBLE
                    SetAsType.DOWNLOAD -> viewBinding.setAsOptions.downloadOption.visibility = View.VISIBLE
                    else -> {}
                }
                // Writing NONE back means each request reveals its option once. A null action is
                // not equal to NONE, so it is reset as well, and only an incoming NONE skips the
                // write.
                if (action != SetAsType.NONE) viewModel.typeOfSetAsType.setValue(SetAsType.NONE)
            } }
            3 -> { val shouldStop = p0 as Boolean; with(owner as SetAsPermissionDialog) {
                // true shows fourthButton and removes thirdLayout, while false shows thirdButton
                // instead. The layout is never made visible again here, and the permission check
                // runs for both values.
                viewBinding.fourthButton.visibility = if (shouldStop) View.VISIBLE else View.INVISIBLE
                viewBinding.thirdButton.visibility = if (shouldStop) View.INVISIBLE else View.VISIBLE
                if (shouldStop) viewBinding.thirdLayout.visibility = View.GONE
                checkPermissionsAndAutoSet()
            } }
            4 -> { val shouldCommit = p0 as Boolean; with(owner as SetAsPermissionDialog) {
                viewBinding.thirteenthText.visibility = if (shouldCommit) View.VISIBLE else View.GONE
            } }
            5 -> { val shouldClear = p0 as Boolean; with(owner as SetAsPermissionDialog) {
                viewBinding.secondButton.visibility = if (shouldClear) View.VISIBLE else View.INVISIBLE
                viewBinding.firstButton.visibility = if (shouldClear) View.INVISIBLE else View.VISIBLE
                if (shouldClear) viewBinding.secondLayout.visibility = View.GONE
                checkPermissionsAndAutoSet()
            } }
            6 -> { val shouldDispatch = p0 as Boolean; with(owner as SetAsPermissionDialog) {
                viewBinding.firstText.visibility = if (shouldDispatch) View.VISIBLE else View.GONE
            } }
            else -> { val shouldStop = p0 as Boolean; with(owner as SetAsPermissionDialog) {
                viewBinding.twelfthButton.visibility = if (shouldStop) View.VISIBLE else View.GONE
                viewBinding.eleventhButton.visibility = if (shouldStop) View.GONE else View.VISIBLE
                if (shouldStop) viewBinding.fourthLayout.visibility = View.GONE
                checkPermissionsAndAutoSet()
            } }
        }
    }
}

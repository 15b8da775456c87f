/*
 * Turns observed values into dialogs and effects on the owning screen, with eventType deciding how
 * each value is cast and handled. Type 1 builds Material alert dialogs or fragment dialogs for
 * each HomeNavigationEventType subtype, then resets RewardedAd.rewardAdEvent to NoEvent. Types 2,
 * 3 and 4, and any type not matched by a branch, show fragment dialogs through the activity's
 * supportFragmentManager. State is shared through the owner: type 1 stores a no-internet dialog in
 * owner.exitDialog and its callback in owner.onConnected, and a type 0 instance later dismisses
 * that dialog and runs the callback. A value of the wrong type makes the casts throw.
 */
package app.main.ui

import android.graphics.Color
import android.os.Bundle
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import app.ads.NoEvent
import app.ads.RewardedAd
import app.analytics.ParameterObject
import android.content.DialogInterface
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.emitter.Emitter
import nl.dionsegijn.konfetti.core.models.Shape
import nl.dionsegijn.konfetti.core.models.Size
import java.util.concurrent.TimeUnit
import app.dialog.QuitAppDialog
import app.files.LocalFileData
import app.permission.NotifPermissionDialog
import app.permission.RewardedInterstitialDialog
import app.permission.WikipediaDialog
import app.player.ui.ExternalRingtoneDialog
import com.animalsounds.natureringtoneapp.R
import com.landetor.common.ui.base.BaseDialogClass
import app.analytics.AnalyticsTracker as AppEventsHelper
import ui.events.CacheState
import ui.events.CategoryUnlockedEvent
import ui.events.CreditsDialogEvent
import ui.events.ErrorGettingDataEvent
import ui.events.ForceUpdateEvent
import ui.events.HomeNavigationEventType
import ui.events.NoInternetConnectionEvent
import ui.events.RateAppEvent
import ui.events.RWIVideoDialog

// eventType selects which observed value this instance handles.
class DialogEventObserver(private val owner: AppRatingHelper,
                          private val eventType: Int) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        when (eventType) {
            0 -> {
                // The nullable cast lets null through, so null, false or a missing exitDialog all
                // leave things as they are; only true with a dialog held does anything.
                val connected = t as Boolean?
                connected?.let { isConnected ->
                    owner.exitDialog?.let { exitDialog ->
                        if (isConnected) {
                            // Dismissal comes before the callback, and the dismiss listener set
                            // for this dialog clears owner.exitDialog, so later true values find
                            // nothing to act on.
                            exitDialog.dismiss()
                            owner.onConnected.invoke()
                        }
                    }
                }
            }

            1 -> {
                // A non-nullable cast, so a null value throws here; a subtype with no branch below
                // shows nothing but still reaches the reset after the when.
                val navigationEvent = t as HomeNavigationEventType

                when (navigationEvent) {
                    is NoInternetConnectionEvent -> {
                        val openWifi = navigationEvent.openWifi
                        // The callback is kept on the owner rather than in this dialog, because
                        // the type 0 observer runs it once connectivity returns.
                        owner.onConnected = navigationEvent.onInternetConnectedAction
                        val builder = MaterialAlertDialogBuilder(owner.activity)
                        builder.setTitle(R.string.dialog_no_internet_title)
                        builder.setMessage(R.string.dialog_no_internet_message)
                        // The positive button gets a null listener here; its real click handler is
                        // attached when the dialog is shown.
                        val buttonsBuilder = builder
                            .setNegativeButton(R.string.dialog_cancel,
                                { _, _ -> navigationEvent.cancelAction() }
                            )
                            .setPositiveButton(R.string.dialog_no_internet_turn_on, null)
                        // Runs on back press or an outside touch, and only when cancelable is
                        // true, so both ways out of the dialog reach the same cancel action.
                        buttonsBuilder.setOnCancelListener { navigationEvent.cancelAction() }
                        buttonsBuilder.setCancelable(navigationEvent.cancelable)
                        // The new dialog replaces whatever owner.exitDialog held before.
                        owner.exitDialog = buttonsBuilder.create()

                        // Replacing the button's own click handler stops the dialog from closing
                        // on tap, so it stays up while Wi‑Fi is being turned on and closes only
                        // when connectivity is reported.
                        owner.exitDialog?.setOnShowListener { d -> (d as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener { openWifi() } }
                        // Clearing the reference keeps type 0 from acting on a dialog that is
                        // already gone.
                        owner.exitDialog?.setOnDismissListener { owner.exitDialog = null }
                        owner.exitDialog?.show()
                    }

                    is ErrorGettingDataEvent -> {
                        val retryAction = navigationEvent.retryAction

                        val builder = MaterialAlertDialogBuilder(owner.activity)
                        builder.setTitle(R.string.dialog_error_getting_data_title)
                        builder.setMessage(R.string.dialog_error_getting_data_massage)
                        val buttonsBuilder = builder
                                .setNegativeButton(R.string.dialog_cancel,
                                    { _, _ -> navigationEvent.cancelAction() }
                                )
                                .setPositiveButton(R.string.dialog_retry,
                                    { _, _ -> retryAction() }
                                )
                        buttonsBuilder.setOnCancelListener { navigationEvent.cancelAction() }
                        buttonsBuilder.setCancelable(navigationEvent.cancelable)
                        // Kept local and not stored on the owner, so connectivity changes never
                        // dismiss this error dialog.
                        val exitDialog = buttonsBuilder.create()

                        exitDialog.show()
                    }
                    is CategoryUnlockedEvent -> {
                        // Confetti burst for the unlocked category
                        owner.activity.binding.konfettiView.let {
                            // Yellow, green and magenta squares and circles of size 12, every
                            // direction, speed 1 to 5, fading out; streamed from 50 px past each
                            // side of the top edge, 300 a second for 750 ms.
                            it.start(Party(
                                    spread = 359,
                                    speed = 1.0f,
                                    maxSpeed = 5.0f,
                                    colors = listOf(Color.YELLOW, Color.GREEN, Color.MAGENTA),
                                    shapes = listOf(Shape.Square, Shape.Circle),
                                    size = listOf(Size(12)),
                                    fadeOutEnabled = true,
                                    timeToLive = 750L,
                                    position = Position.Absolute(-50.0f, -50.0f).between(Position.Absolute(it.width + 50.0f, -50.0f)),
                                    emitter = Emitter(duration = 750L, TimeUnit.MILLISECONDS).perSecond(300)))
                        }
                    }
                    is CreditsDialogEvent -> {
                        val credit: Spanned = navigationEvent.creditsText
                        val creditsTv = TextView(owner.activity)
                        creditsTv.text = credit
                        creditsTv.autoLinkMask = -1
                        creditsTv.movementMethod = LinkMovementMethod.getInstance()
                        val builder = MaterialAlertDialogBuilder(owner.activity)
                        builder.setTitle(R.string.dialog_credits_title)
                        builder.setMessage(credit)
                        val buttonsBuilder = builder
                            .setPositiveButton(R.string.dialog_ok, DismissDialogListener(1))
                        buttonsBuilder.setCancelable(true)
                        val dialog = buttonsBuilder.create()
                        dialog.show()

                        // The message view exists only once show() has built the dialog, so this
                        // lookup must follow show(); it makes links in the credits text tappable.
                        dialog.findViewById<TextView>(android.R.id.message)?.apply {
                            this.movementMethod = LinkMovementMethod.getInstance()
                        }
                        // Each time the credits dialog opens, a ui_app_flow event with btn=credits
                        // is sent to Firebase.
                        owner.appEventsHelper.logEvent2(
                            listOf(AppEventsHelper.AnalyticsType.Firebase),
                            false,
                            "ui_app_flow",
                            ParameterObject("btn", "credits")
                        )
                    }

                    is RateAppEvent -> {
                        val builder = MaterialAlertDialogBuilder(owner.activity)
                        builder.setTitle(R.string.rate_dialog_message)
                        val buttonsBuilder = builder
                                .setNegativeButton(R.string.rate_dialog_no, DismissDialogListener(0))
                                .setPositiveButton(R.string.rate_dialog_yes,
                                    DialogButtonListener(owner, 0)
                                )
                        // Not cancelable, so the dialog closes only through one of its two
                        // buttons.
                        buttonsBuilder.setCancelable(false)
                        val dialog = buttonsBuilder.create()

                        dialog.show()

                        // The flag is written as soon as the dialog is shown, whatever the user
                        // chooses, in preferences named after the package with mode 0 (private).
                        owner.activity.getSharedPreferences(owner.activity.packageName, 0).edit()
                                .putBoolean("RATE_ALLOWED_PREFS_KEY", false).apply()
                    }

                    is CacheState -> {
                        val builder = MaterialAlertDialogBuilder(owner.activity)
                        builder.setTitle(R.string.settings_clear_cache)
                        builder.setMessage(R.string.dialog_clear_cache_message)
                        val buttonsBuilder = builder
                                .setNegativeButton(R.string.dialog_cancel, DismissDialogListener(2))
                                .setPositiveButton(R.string.dialog_clear_btn,
                                    DialogButtonListener(owner, 2)
                                )
                        // The owner's reference is cleared whether the dialog closes by a button
                        // or is dismissed any other way.
                        buttonsBuilder.setOnDismissListener { owner.cacheDialog = null }
                        val dialog = buttonsBuilder.create()

                        dialog.show()
                        // Stored only after show(), so owner.cacheDialog points at a dialog that
                        // is already on screen.
                        owner.cacheDialog = dialog
                    }
                    is ForceUpdateEvent -> {
                        val builder = MaterialAlertDialogBuilder(owner.activity)
                        builder.setTitle(R.string.force_update_title)
                        builder.setMessage(R.string.force_update_subtitle)
                        val buttonsBuilder = builder
                                .setPositiveButton(
                                        R.string.install_txt,
                                        DialogButtonListener(owner, 1)
                                )
                        // Not cancelable and has only the install button, so the user cannot close
                        // it without choosing install.
                        buttonsBuilder.setCancelable(false)
                        val dialog = buttonsBuilder.create()

                        dialog.show()
                    }
                    is RWIVideoDialog ->{
                        // Unlock label and category image URL go to the dialog as fragment
                        // arguments under the keys unlockLabel and categoryImage.
                        RewardedInterstitialDialog().apply {
                            arguments = (Bundle().also {
                                it.putString("unlockLabel", navigationEvent.unlockLabel)
                                it.putString("categoryImage", navigationEvent.categoryImageUrl)
                            })
                        }.show(owner.activity.supportFragmentManager, BaseDialogClass.Companion.DialogTags.RewardedInterstitialDialog.toString())
                    }

                }
                // Runs after every navigation value, whichever branch ran or none, so the shared
                // ad event goes back to NoEvent.
                RewardedAd.rewardAdEvent.setValue(NoEvent)
            }

            2 -> {
                // A null or non-String value makes this cast throw before any dialog is made.
                val wikipediaLink = t as String
                val wikiURL_Dialog = WikipediaDialog()
                wikiURL_Dialog.isCancelable = true

                val params = Bundle()
                params.putString("wikipediaLink", wikipediaLink)
                wikiURL_Dialog.arguments = params
                wikiURL_Dialog.show(owner.activity.supportFragmentManager,  BaseDialogClass.Companion.DialogTags.WikipediaExternalData.toString())

            }
            3 ->{

                // The file address is passed under ringtone_file_address and the name under
                // ringtone_file_name.
                val MyData = t as LocalFileData
                val info = MyData.fileAddress
                val TITLE_KEY = "ringtone_file_address"

                val activity = owner.activity
                val tag = BaseDialogClass.Companion.DialogTags.UseExternalSound
                // An earlier dialog under the same tag is dismissed first, so a new file value
                // replaces the dialog instead of stacking a second one.
                val existingDialog = activity.supportFragmentManager.findFragmentByTag(tag.toString())
                if (existingDialog != null){
                    (existingDialog as DialogFragment).dismiss()
                }
                val useExternal = ExternalRingtoneDialog()
                useExternal.isCancelable = true
                val args = Bundle()
                args.putString(TITLE_KEY, info)
                args.putString("ringtone_file_name", MyData.fileName)
                useExternal.arguments = args
                useExternal.show(activity.supportFragmentManager, tag.toString())
            }

            4 ->{
                // The cast only checks the type; true and false both show the quit dialog.
                t as Boolean
                QuitAppDialog().apply {
                    isCancelable = true
                    val params = Bundle()
                }.show(owner.activity.supportFragmentManager, BaseDialogClass.Companion.DialogTags.QuitApp.toString())
            }

            // Types 5 and 6 only cast the value, so a wrong type throws but nothing is shown.
            5 ->{
                t as Boolean
            }

            6 ->{
                t as String
            }

            else -> {
                // Reached by any eventType from 7 up or below 0; every such value shows the
                // notification pre-permission dialog, whatever the Boolean is.
                t as Boolean
                NotifPermissionDialog().apply {
                    isCancelable = true
                    val params = Bundle()
                }.show(owner.activity.supportFragmentManager, BaseDialogClass.Companion.DialogTags.NotifStandardPrePermission.toString())
            }
        }
    }

}

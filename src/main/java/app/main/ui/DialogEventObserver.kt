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
import app.main.ui.DialogButtonListener
import app.di.factory.DialogCancelListener
import app.di.factory.DialogShowListener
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

    /**
     * t is cast to the type its eventType expects; a value of any other type throws
     * ClassCastException.
     */
    override fun onChanged(t: Any?) {
        when (eventType) {
            0 -> {
                // Null is ignored; only true with an open exitDialog dismisses it, then runs the
                // stored onConnected action.
                val connected = t as Boolean?
                connected?.let { isConnected ->
                    owner.exitDialog?.let { exitDialog ->
                        if (isConnected) {
                            exitDialog.dismiss()
                            owner.onConnected.invoke()
                        }
                    }
                }
            }

            1 -> {
                val navigationEvent = t as HomeNavigationEventType

                when (navigationEvent) {
                    is NoInternetConnectionEvent -> {
                        val openWifi = navigationEvent.openWifi
                        // Stored so that case 0 can run it once a true connectivity value arrives.
                        owner.onConnected = navigationEvent.onInternetConnectedAction
                        val builder = tb.b_2(owner.activity)
                        builder.d(R.string.dialog_no_internet_title)
                        builder.a(R.string.dialog_no_internet_message)
                        val buttonsBuilder = builder
                            .setNegativeButton(R.string.dialog_cancel,
                                DialogButtonListener(3, navigationEvent.cancelAction)
                            )
                            .setPositiveButton(R.string.dialog_no_internet_turn_on, null)
                        val params = buttonsBuilder.a
                        params.m = DialogCancelListener(2, navigationEvent.cancelAction)
                        params.l = navigationEvent.cancelable
                        // Kept on owner so that case 0 can dismiss it; a newer event replaces the
                        // reference without dismissing the earlier dialog.
                        owner.exitDialog = buttonsBuilder.create()

                        owner.exitDialog?.setOnShowListener(DialogShowListener(owner, openWifi, 1))
                        owner.exitDialog?.setOnDismissListener(DismissStateListener(owner, 0))
                        owner.exitDialog?.show()
                    }

                    is ErrorGettingDataEvent -> {
                        val retryAction = navigationEvent.retryAction

                        val builder = tb.b_2(owner.activity)
                        builder.d(R.string.dialog_error_getting_data_title)
                        builder.a(R.string.dialog_error_getting_data_massage)
                        val buttonsBuilder = builder
                                .setNegativeButton(R.string.dialog_cancel,
                                    DialogButtonListener(1, navigationEvent.cancelAction)
                                )
                                .setPositiveButton(R.string.dialog_retry,
                                    DialogButtonListener(2, retryAction)
                                )
                        val params = buttonsBuilder.a
                        params.m = DialogCancelListener(1, navigationEvent.cancelAction)
                        params.l = navigationEvent.cancelable
                        // Held only locally, so case 0 never dismisses this dialog.
                        val exitDialog = buttonsBuilder.create()

                        exitDialog.show()
                    }
                    is CategoryUnlockedEvent -> {
                        // Confetti burst for the unlocked category
                        owner.activity.binding.konfettiView.let {
                            val particleSystem = bk.b_2(it)
                            particleSystem.c = intArrayOf(Color.YELLOW, Color.GREEN, Color.MAGENTA)
                            val velocity = particleSystem.b
                            // 0° to 359° is nearly a full circle, about 0 to 6.27 radians.
                            velocity.a = Math.toRadians(0.0)
                            velocity.b = Math.toRadians(359.0)
                            // Negative values are clamped to 0; with these constants the results
                            // are always 1.0 and 5.0.
                            velocity.c = if (1.0f < 0f) 0.0f else 1.0f
                            val maxSpeed = 5.0f
                            velocity.d = if (maxSpeed < 0f) 0.0f else maxSpeed
                            val config = particleSystem.f
                            config.a = true
                            config.b = 750L
                            particleSystem.e = arrayOf<ek.d_2>(ek.c_2.a, ek.b_2.b)
                                    .filterIsInstance<ek.d_2>().toTypedArray()
                            particleSystem.d = arrayOf(ek.e_2(12))
                                    .filterIsInstance<ek.e_2>().toTypedArray()
                            val location = particleSystem.a
                            // The range runs 50 px past each side of the view; a width of 1080
                            // gives -50 to 1130.
                            location.a = -50.0f
                            location.b = owner.activity.binding.konfettiView.width + 50.0f
                            location.c = -50.0f
                            location.d = -50.0f
                            val emitter = ck.d_2()
                            emitter.b = -1
                            emitter.d = 750L
                            // 1/300 is about 0.0033.
                            emitter.f = 1.0f / 300
                            particleSystem.h = ck.c_2(location, particleSystem.b, particleSystem.g,
                                    particleSystem.d, particleSystem.e, particleSystem.c,
                                    particleSystem.f, emitter)
                            // The view is invalidated after the system is added, so it redraws
                            // with the new particles.
                            it.b.add(particleSystem)
                            it.invalidate()
                        }
                    }
                    is CreditsDialogEvent -> {
                        val credit: Spanned = navigationEvent.creditsText
                        val creditsTv = TextView(owner.activity)
                        creditsTv.text = credit
                        creditsTv.autoLinkMask = -1
                        creditsTv.movementMethod = LinkMovementMethod.getInstance()
                        val builder = tb.b_2(owner.activity)
                        builder.d(R.string.dialog_credits_title)
                        builder.a.g = credit
                        val buttonsBuilder = builder
                            .setPositiveButton(R.string.dialog_ok, DismissDialogListener(1))
                        buttonsBuilder.a.l = true
                        val dialog = buttonsBuilder.create()
                        dialog.show()

                        // The message view exists only after show(), so the link movement method
                        // is set after that call; this makes the links tappable.
                        dialog.findViewById<TextView>(android.R.id.message)?.apply {
                            this.movementMethod = LinkMovementMethod.getInstance()
                        }
                        owner.appEventsHelper.logEvent(
                            listOf(AppEventsHelper.AnalyticsType.Firebase),
                            false,
                            "ui_app_flow",
                            ParameterObject("btn", "credits")
                        )
                    }

                    is RateAppEvent -> {
                        val builder = tb.b_2(owner.activity)
                        builder.d(R.string.rate_dialog_message)
                        val buttonsBuilder = builder
                                .setNegativeButton(R.string.rate_dialog_no, DismissDialogListener(0))
                                .setPositiveButton(R.string.rate_dialog_yes,
                                    DialogActionListener(owner, 0)
                                )
                        buttonsBuilder.a.l = false
                        val dialog = buttonsBuilder.create()

                        dialog.show()

                        // The flag is cleared as soon as the dialog is shown, whatever the user
                        // answers. Mode 0 is MODE_PRIVATE, and the preferences file is named after
                        // the package.
                        owner.activity.getSharedPreferences(owner.activity.packageName, 0).edit()
                                .putBoolean("RATE_ALLOWED_PREFS_KEY", false).apply()
                    }

                    is CacheState -> {
                        val builder = tb.b_2(owner.activity)
                        builder.d(R.string.settings_clear_cache)
                        builder.a(R.string.dialog_clear_cache_message)
                        val buttonsBuilder = builder
                                .setNegativeButton(R.string.dialog_cancel, DismissDialogListener(2))
                                .setPositiveButton(R.string.dialog_clear_btn,
                                    DialogActionListener(owner, 2)
                                )
                        buttonsBuilder.a.n = DismissStateListener(owner, 1)
                        val dialog = buttonsBuilder.create()

                        dialog.show()
                        owner.rateDialog = dialog
                    }
                    is ForceUpdateEvent -> {
                        val builder = tb.b_2(owner.activity)
                        builder.d(R.string.force_update_title)
                        builder.a(R.string.force_update_subtitle)
                        val buttonsBuilder = builder
                                .setPositiveButton(
                                        R.string.install_txt,
                                        DialogActionListener(owner, 1)
                                )
                        // This dialog is built with false here, as the rate dialog is, and unlike
                        // the true used for credits.
                        buttonsBuilder.a.l = false
                        val dialog = buttonsBuilder.create()

                        dialog.show()
                    }
                    is RWIVideoDialog ->{
                        RewardedInterstitialDialog().apply {
                            a0(Bundle().also {
                                it.putString("unlockLabel", navigationEvent.unlockLabel)
                                it.putString("categoryImage", navigationEvent.categoryImageUrl)
                            })
                        }.k0(owner.activity.supportFragmentManager, BaseDialogClass.Companion.DialogTags.SystemThemeDialog.toString())
                    }

                }
                // This runs after every navigation event, including events whose branch shows
                // nothing.
                RewardedAd.rewardAdEvent.i(NoEvent)
            }

            2 -> {
                val wikipediaLink = t as String
                val wikiURL_Dialog = WikipediaDialog()
                wikiURL_Dialog.h0(true)

                val params = Bundle()
                params.putString("wikipediaLink", wikipediaLink)
                wikiURL_Dialog.a0(params)
                wikiURL_Dialog.k0(owner.activity.supportFragmentManager,  BaseDialogClass.Companion.DialogTags.WikipediaExternalData.toString())

            }
            3 ->{

                val MyData = t as LocalFileData
                val info = MyData.fileAddress
                val TITLE_KEY = "ringtone_file_address"

                val activity = owner.activity
                val tag = BaseDialogClass.Companion.DialogTags.UseExternalSound
                // The lookup uses the same tag the new dialog is shown with below, so the previous
                // dialog is acted on before another is added.
                val existingDialog = activity.supportFragmentManager.findFragmentByTag(tag.toString())
                if (existingDialog != null){
                    (existingDialog as DialogFragment).d0()
                }
                val useExternal = ExternalRingtoneDialog()
                useExternal.h0(true)
                val args = Bundle()
                args.putString(TITLE_KEY, info)
                args.putString("ringtone_file_name", MyData.fileName)
                useExternal.a0(args)
                useExternal.k0(activity.supportFragmentManager, tag.toString())
            }

            4 ->{
                // The cast's value is unused; it only throws when the event carries something
                // other than a Boolean.
                t as Boolean
                QuitAppDialog().apply {
                    h0(true)
                    val params = Bundle()
                }.k0(owner.activity.supportFragmentManager, BaseDialogClass.Companion.DialogTags.QuitApp.toString())
            }

            5 ->{
                // This does nothing but the type check; a non-Boolean value throws.
                t as Boolean
            }

            6 ->{
                // This does nothing but the type check; a non-String value throws.
                t as String
            }

            else -> {
                // This branch catches every other eventType, negative values included.
                t as Boolean
                NotifPermissionDialog().apply {
                    h0(true)
                    val params = Bundle()
                }.k0(owner.activity.supportFragmentManager, BaseDialogClass.Companion.DialogTags.NotifStandardPrePermission.toString())
            }
        }
    }

}

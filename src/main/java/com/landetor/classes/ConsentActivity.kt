package com.landetor.classes

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import app.di.factory.ConsentFailureListener
import app.di.factory.HiltBaseActivity
import app.dispatch2.SwitchingLambda
import com.animalsounds.natureringtoneapp.R
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform

/**
 * The launcher (the campaign activities open it too; HiltBaseActivity kind 0): asks for the
 * consent information behind a wait dialog, loads the consent form when one is available and keeps
 * it for settings, shows it when consent is required, then goes on to MainActivity.
 */
class ConsentActivity : HiltBaseActivity(0) {
    var consentResult: Boolean? = null
    var waitDialog: Dialog? = null
    /** The end of the consent flow is its result (SwitchingLambda kind 5 dismisses the wait dialog and proceeds). */
    private val done = SwitchingLambda(this, 5)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        waitDialog = ProgressDialog.show(this, null, getString(R.string.consent_wait_message), true)
        val info = UserMessagingPlatform.getConsentInformation(this)
        info.requestConsentInfoUpdate(this, ConsentRequestParameters.Builder().build(), {
            if (!info.isConsentFormAvailable) done(true)
            else UserMessagingPlatform.loadConsentForm(this, { form ->
                BaseApplication.consentForm = form
                if (info.consentStatus == ConsentInformation.CONSENT_STATUS_REQUIRED) form.show(this) { done(true) } else done(true)
            }, { done(true) })
        }, ConsentFailureListener(this))
    }

    /** Without consent information the app still starts. */
    fun onConsentInfoUpdateFailed() {
        done(true)
    }

    companion object {
        @JvmStatic
        fun proceed(activity: ConsentActivity) {
            if (activity.isFinishing) return
            activity.startActivity(Intent(activity, MainActivity::class.java))
            activity.finish()
        }
    }
}

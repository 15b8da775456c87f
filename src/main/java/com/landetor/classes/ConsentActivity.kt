package com.landetor.classes

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import app.di.factory.ConsentFailureListener
import app.di.factory.HiltBaseActivity
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform

/**
 * Asks for the consent information (HiltBaseActivity kind 0), then goes on to MainActivity. The
 * campaign activities open it.
 */
class ConsentActivity : HiltBaseActivity(0) {
    var consentResult: Boolean? = null
    var waitDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UserMessagingPlatform.getConsentInformation(this).requestConsentInfoUpdate(
            this,
            ConsentRequestParameters.Builder().build(),
            { proceed(this) },
            ConsentFailureListener(this)
        )
    }

    /** Without consent information the app still starts. */
    fun onConsentInfoUpdateFailed() {
        proceed(this)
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

/*
 * Receives the result of loading a consent form for the settings screen: a loaded form is stored
 * in BaseApplication and shown over the host activity, while a failed load refreshes notification
 * visibility at once.
 */
package app.entry

import com.landetor.classes.BaseApplication
import com.landetor.classes.ui.fragment.SettingsFragment
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

class ConsentFormLoadListener(private val fragment: SettingsFragment) : UserMessagingPlatform.OnConsentFormLoadSuccessListener,
    UserMessagingPlatform.OnConsentFormLoadFailureListener {

    override fun onConsentFormLoadSuccess(consentForm: ConsentForm?) {
        BaseApplication.consentForm = consentForm
        // A null form is stored but not shown, so no dismiss callback later refreshes the
        // visibility.
        consentForm?.show(fragment.hostActivity, ConsentFormDismissListener(fragment))
    }

    override fun onConsentFormLoadFailure(formError: FormError) {
        fragment.updateNotificationVisibility()
    }
}

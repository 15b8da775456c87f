/*
 * Reports any failed consent-information update to the given ConsentActivity through
 * onConsentInfoUpdateFailed, without passing on the FormError.
 */
package app.di.factory

import com.landetor.classes.ConsentActivity
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError

class ConsentFailureListener(
    val activity: ConsentActivity,
) : ConsentInformation.OnConsentInfoUpdateFailureListener {
    override fun onConsentInfoUpdateFailure(formError: FormError) {
        activity.onConsentInfoUpdateFailed()
    }
}

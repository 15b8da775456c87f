/*
 * Refreshes the settings fragment's notification visibility once a consent form is dismissed,
 * whether or not dismissal reported an error.
 */
package app.entry

import com.landetor.classes.ui.fragment.SettingsFragment
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError

class ConsentFormDismissListener(private val fragment: SettingsFragment) : ConsentForm.OnConsentFormDismissedListener {

    override fun onConsentFormDismissed(formError: FormError?) {
        fragment.updateNotificationVisibility()
    }
}

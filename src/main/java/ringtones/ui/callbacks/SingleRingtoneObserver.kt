/*
 * Observes data for the single ringtone fragment and acts by kind: kind 0 copies a non-null
 * connectivity flag into the fragment and ignores null, while any other kind posts an error dialog
 * event whose retry reloads the last ringtone and whose cancel exits the fragment.
 */
package ringtones.ui.callbacks

import androidx.lifecycle.Observer
import com.landetor.ringtones.ui.fragments.SingleRingtoneFragment
import ui.events.ErrorGettingDataEvent

class SingleRingtoneObserver(private val fragment: SingleRingtoneFragment, private val kind: Int) :
    Observer<Any?> {

    override fun onChanged(data: Any?) {
        when (kind) {
            0 -> {
                val hasInternet = data as Boolean?
                fragment.hasInternet = hasInternet ?: return
            }

            else -> {
                val isSubscriptionPurchased = data as Boolean
                fragment.categoryViewModel.dialogEvents.postValue(
                    ErrorGettingDataEvent(
                        retryAction = fragment::fetchLastRingtone,
                        cancelAction = fragment::exitFragment,
                        cancelable = true
                    )
                )
            }
        }
    }
}

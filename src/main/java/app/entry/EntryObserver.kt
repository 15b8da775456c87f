/*
 * One observer class serves several feeds, picked by mode. Mode 0 copies a non-null Boolean into
 * splashVisible, mode 1 records the start-offer flag, mode 3 marks the splash finished, and mode 2
 * or any other value continues.
 */
package app.entry

import androidx.lifecycle.Observer
import app.events.AppEventBus
import com.landetor.classes.ui.fragment.EntryActivityFragment

class EntryObserver(
    private val fragment: EntryActivityFragment,
    private val mode: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (mode) {
            0 -> { val it = value as Boolean?
                if (it != null) fragment.splashVisible = it
            }
            // Unlike mode 0, a null value here throws at the non-null cast. When the value is
            // true, offers are set up at once.
            1 -> { val show = value as Boolean; fragment.onStartOfferShown = show; if (show) fragment.setupOnStartOffers() }
            2 -> { fragment.onContinueClicked() }
            3 -> { AppEventBus.splashFinished.value = true }
            else -> { fragment.onContinueClicked() }
        }
    }
}

package ringtones.ui.callbacks

import androidx.activity.OnBackPressedCallback
import app.events.AppEventBus
import ui.events.HomeNavigationEvent

/** kind 1: back on the home screen's root is sent to the activity as a home BACK event. */
class BackPressCallback(val kind: Int) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        AppEventBus.navEvents.postValue(HomeNavigationEvent.BACK)
    }
}

package ringtones.ui.callbacks

import com.landetor.ringtones.ui.fragments.HomeRingtonesFragment
import ui.events.HomeNavigationEvent

class HomeSearchClickAction(private val fragment: HomeRingtonesFragment) : () -> Unit {
    override fun invoke() {
        // Signals a repeated search click; Search clears its query (CallbackLambda kind 1).
        fragment.appViewModel.homeNavigationEvent.postValue(HomeNavigationEvent.SEARCH_RECLICKED)
    }
}

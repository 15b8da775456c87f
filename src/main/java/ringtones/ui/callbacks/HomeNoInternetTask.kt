/*
 * Puts the home ringtones screen into its no-internet state. It first cancels any pending action
 * and waits for it to end, then clears it, sets and shows the label, and recolours the container.
 */
package ringtones.ui.callbacks

import android.view.View
import com.animalsounds.natureringtoneapp.R
import com.landetor.ringtones.ui.fragments.HomeRingtonesFragment
import kotlinx.coroutines.cancelAndJoin

suspend fun HomeRingtonesFragment.homeNoInternetTask()
{
    pendingAction?.cancelAndJoin()
    pendingAction = null
    getViewBinding().apply {
        noInternetLabel.text = resources.getText(R.string.no_internet_label)
        navHostContainer.setBackgroundColor(-16777216)
        noInternetLabel.setVisibility(View.VISIBLE)
    }
}

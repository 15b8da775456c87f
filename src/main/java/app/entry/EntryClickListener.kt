/*
 * A click handler for the entry fragment. Each mode, including any value not listed, resumes
 * onboarding through the same fragment call.
 */
package app.entry

import android.view.View
import com.landetor.classes.ui.fragment.EntryActivityFragment

class EntryClickListener(
    private val fragment: EntryActivityFragment,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> { fragment.continueOnboarding() }
            1 -> { fragment.continueOnboarding() }
            else -> {
        fragment.continueOnboarding()
    }
        }
    }
}

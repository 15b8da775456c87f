/*
 * Wraps one entry-fragment action as a no-argument function, chosen by mode. Mode 0 opens the
 * system Wi-Fi settings, mode 1 finishes the host activity, and any other value restarts loading.
 */
package app.entry

import android.content.Intent
import com.landetor.classes.ui.fragment.EntryActivityFragment

class EntryCallback(
    private val fragment: EntryActivityFragment,
    private val mode: Int
) : Function0<Unit> {

    override fun invoke() {
        when (mode) {
            0 -> { fragment.requireActivity().startActivity(Intent(android.provider.Settings.ACTION_WIFI_SETTINGS)) }
            1 -> { fragment.requireActivity().finish() }
            else -> { fragment.startLoading() }
        }
    }

}

package androidx.fragment.app

import androidx.activity.OnBackPressedCallback
import app.entry.SettingsClickListener
import com.landetor.classes.ui.fragment.SettingsFragment

/** Merged back-press callbacks; kind 4: the settings screen goes back as its back button does. */
class i0_2(val owner: Any, val kind: Int) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        SettingsClickListener(owner as SettingsFragment, 0).onClick(null)
    }
}

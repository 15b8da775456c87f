/*
 * Routes a view click by kind. Kind 0 treats the target as a language checkmark row, saves its
 * language code and name to shared preferences and signals whether the choice changed. Any other
 * kind forwards the adapter position to a ClickHandler.
 */
package app.ui.listeners

import android.view.View
import app.ui.binding.CheckmarkItemBinding
import app.ui.binding.ItemBindingBase
import cache.CacheManager
import app.ui.click.ClickHandler
import languages.LanguageItem

class ViewClickListener(
    private val target: Any,
    private val position: Int,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // Language item: store the chosen language and flag whether it changed
                val binding: ItemBindingBase = target as CheckmarkItemBinding
                val itemModel: LanguageItem? = binding.bindingOwner
                val controller = binding.controller
                // Without a controller or a bound item, the click does nothing.
                if (controller != null && itemModel != null) {
                    val newLanguageShortName: String = itemModel.code
                    val newLanguageLongName: String = itemModel.name
                    // This is read before the writes below, so it holds the old choice.
                    val previousLanguage: String? = controller.readChosenLanguage()
                    // The code and the name are saved in two separate edits, each applied on its
                    // own.
                    controller.sharedPrefsManager.sharedPreferences
                        .edit()
                        .putString("CHOSEN_LANGUAGE_KEY", newLanguageShortName).apply()
                    controller.sharedPrefsManager.sharedPreferences
                        .edit()
                        .putString("CHOSEN_LANGUAGE_NAME_KEY", newLanguageLongName)
                        .apply()
                    // Choosing the current language sets the flag false. A new choice, or no
                    // previous value, sets it true.
                    if (previousLanguage == newLanguageShortName) {
                        CacheManager.stateFlag.setValue(false)
                    } else CacheManager.stateFlag.setValue(true)
                }
            }

            else -> {
                val catCl = target as ClickHandler
                catCl.onItemClick(position)
            }
        }
    }
}

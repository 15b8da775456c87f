/*
 * Builds a view model chosen by the stored integer, ignoring the requested class: 0 gives
 * HostViewModel, 1 ScreenViewModel, and any other value PageViewModel.
 */
package app.viewmodel2

import androidx.lifecycle.c1_2
import androidx.lifecycle.f1_2
import app.pages.PageViewModel
import app.screens.ScreenViewModel

class ViewModelFactory(private val backingType: Int) : f1_2
{
    override fun a(modelClass: Class<*>): c1_2 =
        when (backingType)
        {
            0    -> HostViewModel()

            1    -> ScreenViewModel()

            else -> PageViewModel()
        }
}

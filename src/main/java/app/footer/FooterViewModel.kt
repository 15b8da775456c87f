package app.footer

import androidx.lifecycle.LiveData

/** The footer navigation's view model (Home's PaywallViewModel): premium state and its three buttons. */
interface FooterViewModel {
    fun getPremiumState(): LiveData<*>
    fun onHomeClick()
    fun onGoProClick()
    fun onScClick()
}

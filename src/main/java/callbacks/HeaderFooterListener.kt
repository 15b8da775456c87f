package callbacks

import androidx.lifecycle.LiveData

/** What the main layout's header and footer call on Home's view model (PaywallViewModel). */
interface HeaderFooterListener {
    fun getFooterVisibilityLive(): LiveData<Any>
    fun onFooterClicked()
    fun onHeaderClicked()
    fun onHomeClicked()
}

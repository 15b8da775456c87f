/*
 * Holds the landing page state. loadCategories and queryTextChange start helper coroutines in
 * viewModelScope that read the repository and post to searchState, searchResults and loadingState.
 * Category and ringtone clicks are posted as events to categoryClicks and ringtoneClicks, while
 * row and view-all clicks only show a toast. The lateinit collaborators must be assigned before
 * any of these methods run.
 */
package app.ringtone.ui

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import androidx.lifecycle.LiveData
import androidx.lifecycle.f0_2
import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsTracker
import app.deeplink.MediaUtils
import app.iap.BillingManager
import app.ringtone.listeners.CategoryViewModel
import app.ringtone.listeners.FavoritesItemHandler
import app.ringtones.events.OpenCategoryRingtones
import app.ringtones.events.OpenSingleRingtone
import com.landetor.common.ui.universal.landingpage.data.HorizontalRowCategoryDataItem
import com.landetor.core.dynamic_features.ringtones.database.repository.RingtonesRepository
import com.landetor.core.dynamic_features.ringtones.ui.data.CategoryRTItem
import com.landetor.core.dynamic_features.ringtones.ui.data.RingtoneItem
import rowitems.RowType
import v4.LANDING_INITIATED

/**
 * Landing Page ViewModel
 */
class LandingPageViewModel : ViewModel(),
    FavoritesItemHandler,
    CategoryViewModel {

    /**
     * CategoriesLoadCoroutine reads context and SearchCoroutine reads appEventsHelper, so leaving
     * either unset makes the launched coroutine throw UninitializedPropertyAccessException.
     */
    lateinit var ringtonesRepository: RingtonesRepository
    lateinit var inAppHelper: BillingManager
    lateinit var appEventsHelper: AnalyticsTracker
    lateinit var utils: MediaUtils
    lateinit var context: Context
    lateinit var isUserPremium: LiveData<Boolean>

    /// Keep all Required Livedata
    @JvmField val loadingState = MutableLiveData<Any>()
    val searchResults = MutableLiveData<MutableList<Any>>()
    /**
     * Receives the category list from CategoriesLoadCoroutine.
     */
    val searchState = MutableLiveData<List<CategoryRTItem>>()

    val categoryClicks = f0_2<Any>(1)
    val ringtoneClicks = f0_2<Any>(1)

    init {
        // postValue delivers this on the main thread later, so observers attached right after
        // construction still receive LANDING_INITIATED.
        loadingState.postValue(LANDING_INITIATED)
    }

    fun loadCategories() {
        // Launched in viewModelScope, so the load is cancelled when the view model is cleared.
        viewModelScope.launch { CategoriesLoadCoroutine(this@LandingPageViewModel).run() }
    }

    fun queryTextChange(query: String?, context: Context) {
        // A null query is searched as an empty string rather than skipped.
        viewModelScope.launch { SearchCoroutine(this@LandingPageViewModel, query ?: "", context).run() }
    }

    override fun onRingtoneClick(ringtone: RingtoneItem) {
        ringtoneClicks.postValue(OpenSingleRingtone(ringtone))
    }

    override fun onCategoryClick(category: CategoryRTItem) {
        categoryClicks.postValue(OpenCategoryRingtones(category))
    }

    override val premiumStatus: LiveData<Boolean>
        get() = isUserPremium

    /**
     * The toast draws its context from inAppHelper, so that field must be set too.
     */
    override fun onRowCategoryClick(clickedCategory: HorizontalRowCategoryDataItem) {
        Toast.makeText(
            inAppHelper.context,
            "CategoryClicked--> " + clickedCategory.itemName,
            Toast.LENGTH_SHORT
        ).show()

    }

    override fun onViewAllClick(landingPageRowType: RowType) {
        Toast.makeText(
            inAppHelper.context,
            "ViewAllItemClicked--> " + landingPageRowType.name,
            Toast.LENGTH_SHORT
        ).show()

    }

}

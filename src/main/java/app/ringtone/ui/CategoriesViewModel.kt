/*
 * Backs the category landing page. initialize must run before loadCategories or premiumStatus,
 * because both read lateinit fields. loadCategories swaps the repository's LiveData for the chosen
 * language into the single categories holder. Each emission then updates categories and replays
 * through categoriesFlow. Row and category selections are recorded in the holders, and ringtone
 * rows are resolved against the loaded categories before opening.
 */
package app.ringtone.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import android.content.Context
import app.deeplink.AppUtils
import app.iap.BillingManager
import androidx.lifecycle.f0_2
import app.ringtones.events.OpenCategoryRingtones
import com.landetor.common.ui.universal.landingpage.data.HorizontalRowCategoryDataItem
import com.landetor.core.dynamic_features.ringtones.database.repository.RingtonesRepository
import com.landetor.core.dynamic_features.ringtones.ui.data.CategoryRTItem
import rowitems.RowType
import app.ringtone.listeners.CategoryViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import landingpage.LandingPageItemHandler

class CategoriesViewModel() : ViewModel(), CategoryViewModel, LandingPageItemHandler {

    override lateinit var isUserPremium: LiveData<Boolean>
    lateinit var ringtonesRepository: RingtonesRepository
    lateinit var inAppHelper: BillingManager
    lateinit var context: Context

    private val rowItems = f0_2<HorizontalRowCategoryDataItem>(1)
    private val ringtoneRows = f0_2<String>(1)
    private val rowTypeLiveData = f0_2<RowType>(1)

    val categories = MediatorLiveData<List<CategoryRTItem>>()
    /**
     * Remembered so the next load can detach it from categories.
     */
    private var categoriesSource: LiveData<List<CategoryRTItem>>? = null
    private val firstOpenScreenAdTriggerLiveData = f0_2<Any>(1)

    private val selectedCategory = f0_2<OpenCategoryRingtones>(1)

    /** Emits once each time the categories list is loaded. */
    val categoriesFlow = MutableSharedFlow<List<CategoryRTItem>>(replay = 1)

    /** The clicked categories, for the screen to open. */
    val categoryClicks = MutableSharedFlow<CategoryRTItem>(extraBufferCapacity = 1)

    /**
     * Reading ringtonesRepository, inAppHelper or isUserPremium before this runs throws
     * UninitializedPropertyAccessException.
     */
    fun initialize(ringtonesRepository: RingtonesRepository, inAppHelper: BillingManager, context: Context) {
        this.ringtonesRepository = ringtonesRepository
        this.inAppHelper = inAppHelper
        this.context = context
        // Locked categories show their premium badge while the user owns no purchase.
        isUserPremium = inAppHelper.purchasesFlow
    }

    override val premiumStatus: LiveData<Boolean>? get() = isUserPremium

    fun getCategoryItems(): LiveData<List<CategoryRTItem>> = categories

    override fun onCategorySelected(category: CategoryRTItem) {
        selectedCategory.value = OpenCategoryRingtones(category)
        // With extraBufferCapacity 1 and no replay, a click emitted with no collector is dropped.
        // A second click while a collector has not taken the first makes tryEmit return false, and
        // that click is lost.
        categoryClicks.tryEmit(category)
    }

    override fun onRowItemSelected(horizontalRowCatItem: HorizontalRowCategoryDataItem) {
        // RINGTONES rows emit their itemId on ringtoneRows and open it. Every other row type emits the
        // whole item on rowItems.
        if (horizontalRowCatItem.dataType == RowType.RINGTONES) {
            ringtoneRows.value = horizontalRowCatItem.itemId
            // If the categories are not yet loaded or no id matches, nothing opens, though
            // ringtoneRows still receives the id.
            categories.value?.find { it.id == horizontalRowCatItem.itemId }?.let { onCategorySelected(it) }
        } else {
            rowItems.value = horizontalRowCatItem
        }
    }

    override fun onRowTypeChanged(landingPageRowType: RowType) {
        rowTypeLiveData.value = landingPageRowType
    }

    suspend fun loadCategories(context: Context) {
        val lang = AppUtils.getChosenLanguage(context)
        // Fed into the one categories holder, so observers attached before the load see the result.
        categoriesSource?.let { categories.removeSource(it) }
        val source = ringtonesRepository.getAllCategories(lang)
        categoriesSource = source
        // The callback runs only while categories has an active observer. MediatorLiveData
        // observes its sources only when active.
        categories.addSource(source) {
            categories.value = it
            // replay = 1 lets collectors that start later still receive the latest list.
            categoriesFlow.tryEmit(it)
        }
    }

}

package app.ringtone.ui

import androidx.lifecycle.c1_2
import androidx.lifecycle.d0_2
import androidx.lifecycle.f0_2
import androidx.lifecycle.h0_2
import android.content.Context
import app.deeplink.AppUtils
import app.ringtones.events.OpenCategoryRingtones
import com.landetor.common.ui.universal.landingpage.data.HorizontalRowCategoryDataItem
import com.landetor.core.dynamic_features.ringtones.database.repository.RingtonesRepository
import com.landetor.core.dynamic_features.ringtones.ui.data.CategoryRTItem
import rowitems.RowType
import ringtonehandlers.CategoryViewModel
import landingpage.LandingPageItemHandler

class CategoriesViewModel() : c1_2(), CategoryViewModel, LandingPageItemHandler {

    override lateinit var isUserPremium: d0_2<Boolean>
    lateinit var ringtonesRepository: RingtonesRepository

    private val rowItems = f0_2<HorizontalRowCategoryDataItem>(1)
    private val ringtoneRows = f0_2<String>(1)
    private val rowTypeLiveData = f0_2<RowType>(1)

    var categories: d0_2<List<CategoryRTItem>> = h0_2()
    private val firstOpenScreenAdTriggerLiveData = f0_2<Any>(1)

    private val selectedCategory = f0_2<OpenCategoryRingtones>(1)

    override fun onCategorySelected(category: CategoryRTItem) {
        selectedCategory.i(OpenCategoryRingtones(category))
    }

    override fun onRowItemSelected(horizontalRowCatItem: HorizontalRowCategoryDataItem) {
        // RINGTONES rows emit only their itemId on ringtoneRows. Every other row type emits the
        // whole item on rowItems.
        if (horizontalRowCatItem.rowType == RowType.RINGTONES) {
            ringtoneRows.i(horizontalRowCatItem.itemId)
        } else {
            rowItems.i(horizontalRowCatItem)
        }
    }

    override fun onRowTypeChanged(landingPageRowType: RowType) {
        rowTypeLiveData.i(landingPageRowType)
    }

    suspend fun loadCategories(context: Context) {
        val lang = AppUtils.getChosenLanguage(context)
        // This swaps the categories reference instead of posting a value. Observers attached to
        // the previous object never see the result, so observe after this returns.
        categories = ringtonesRepository.getAllCategories(lang)
    }

}

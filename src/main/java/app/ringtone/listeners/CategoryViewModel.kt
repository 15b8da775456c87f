package app.ringtone.listeners

import androidx.lifecycle.LiveData
import com.landetor.common.ui.universal.landingpage.data.HorizontalRowCategoryDataItem
import com.landetor.core.dynamic_features.ringtones.ui.data.CategoryRTItem
import rowitems.RowType

/** Click handler of the category items, rows and "view all" items that landing layouts bind. */
interface CategoryViewModel {
    /** Whether the user has premium; locked categories show their badge only while it is false. */
    val premiumStatus: LiveData<Boolean>?
        get() = null

    fun onCategorySelected(category: CategoryRTItem) {}

    fun onCategoryClick(category: CategoryRTItem) = onCategorySelected(category)

    fun onRowCategoryClick(clickedCategory: HorizontalRowCategoryDataItem) {}

    fun onViewAllClick(landingPageRowType: RowType) {}
}

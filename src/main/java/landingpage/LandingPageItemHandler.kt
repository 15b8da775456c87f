package landingpage

import androidx.lifecycle.LiveData
import com.landetor.common.ui.universal.landingpage.data.HorizontalRowCategoryDataItem
import rowitems.RowType

/** Handler of the horizontal landing rows: their item clicks and row type. */
interface LandingPageItemHandler {
    var isUserPremium: LiveData<Boolean>

    fun onRowItemSelected(horizontalRowCatItem: HorizontalRowCategoryDataItem)

    fun onRowTypeChanged(landingPageRowType: RowType)
}

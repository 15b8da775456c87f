/*
 * Builds a featured RINGTONES row from the CategoryFragment's categories and inserts it into a
 * list shared through a Ref.ObjectRef, so every holder of that same ref sees the new row. It then
 * tells the fragment's adapter that its leading positions changed.
 */
package ringtones.ui.callbacks

import com.landetor.core.dynamic_features.ringtones.ui.data.CategoryRTItem

import com.landetor.common.ui.universal.landingpage.data.HorizontalRowCategoryDataItem
import com.landetor.ringtones.ui.fragments.CategoryFragment
import kotlin.jvm.internal.Ref
import rowitems.HorizontalRowDataItem
import rowitems.RowType

/**
 * Converts the fragment's categories into a featured RINGTONES row, puts it
 * at the top of the result list and refreshes the adapter.
 */
class CategoryListCoroutine(
    private val fragment: CategoryFragment,
    private val resultRef: Ref.ObjectRef<MutableList<HorizontalRowDataItem>>,
) {
    suspend fun run() {
        with(fragment) {
            if (categories.size > 0) {
                // Only CategoryRTItem entries are kept, so the row can be empty even when
                // categories is not.
                val list = categories.filterIsInstance<CategoryRTItem>()
                val rowType = RowType.RINGTONES
                val items = ArrayList<HorizontalRowCategoryDataItem>()
                for (item in list) {
                    val rowItem = HorizontalRowCategoryDataItem(
                        item.id,
                        item.image_url,
                        item.sorting_order,
                        item.name,
                        rowType,
                    )
                    items.add(rowItem)
                }
                val row = HorizontalRowDataItem(items)
                row.featuredRow = true
                // Inserting at index 0 shifts the existing rows down by one. Running this twice
                // adds two featured rows.
                resultRef.element.add(0, row)
            }

            // This runs even when categories is empty and reports positions 0 through 9999 as
            // changed.
            viewAdapter.notifyItemRangeChanged(0, 10000)
        }
    }
}

/*
 * Click handler that passes the row's type to its view model; in any mode other than 0, it does so
 * only when the row allows clicks on its title.
 */
package app.ui.callbacks

import android.view.View
import com.landetor.common.ui.custom.views.HorizontalCategoriesRowCustomView

class CategoryClickListener(
    private val view: HorizontalCategoriesRowCustomView,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (mode != 0) {
            if (view.clickOnRowTitleAllowed) {
                view.viewModel?.onRowTypeChanged(view.rowType)
            }
        } else {
            view.viewModel?.onRowTypeChanged(view.rowType)
        }
    }
}

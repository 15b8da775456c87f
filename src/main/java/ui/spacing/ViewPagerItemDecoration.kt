/*
 * Gives every RecyclerView item the same inset, read once from dimension resources when the
 * decoration is built: the horizontal margin on both sides and the vertical margin above and
 * below.
 */
package ui.spacing

import android.graphics.Rect
import android.view.View

import androidx.fragment.app.FragmentActivity as b0_2
import androidx.recyclerview.widget.RecyclerView

import com.animalsounds.natureringtoneapp.ringtones.R

class ViewPagerItemDecoration(context: b0_2) : RecyclerView.ItemDecoration() {

    /**
     * getDimension returns pixels as a float, and toInt truncates, so 12.75 becomes 12.
     */
    val horizontalMargin = context.resources.getDimension(R.dimen.viewpager_current_item_horizontal_margin).toInt()
    val verticalMargin = context.resources.getDimension(R.dimen.viewpager_current_item_vertical_margin).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = horizontalMargin
        outRect.right = horizontalMargin
        outRect.top = verticalMargin
        outRect.bottom = verticalMargin
    }
}

/*
 * RecyclerView decoration that adds spacing above the first item and below each item except one
 * view type, leaving left and right untouched.
 */
package app.deeplink

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)

        // Views without an adapter position keep their offsets unchanged.
        if (position >= 0) {
            outRect.top = 0
            outRect.bottom = 0

            when {
                position == 0 -> outRect.top = spacing
            }

            // Items of view type 1234579 get no bottom spacing
            if (parent.adapter?.getItemViewType(position) != 1234579)
                outRect.bottom = spacing
        }
    }
}

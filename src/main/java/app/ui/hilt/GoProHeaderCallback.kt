/*
 * Applies an incoming value to a GoProHeaderBtn. Mode 0 reads it as an offer state and shows
 * layoutB while the state is in progress, or layoutA otherwise. Any other mode writes a non-null
 * string into textB.
 */
package app.ui.hilt

import android.view.View
import offers.OfferState as LoadingState
import com.landetor.classes.ui.customview.GoProHeaderBtn

class GoProHeaderCallback(
    private val headerView: GoProHeaderBtn,
    private val mode: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val state = value as LoadingState
                with(headerView.binding) {
                    // Every view is hidden first, so exactly one layout ends up visible and the
                    // icon stays hidden.
                    iconView.visibility = View.GONE
                    layoutB.visibility = View.GONE
                    layoutA.visibility = View.GONE
                    if (state == LoadingState.IN_PROGRESS) {
                        layoutB.visibility = View.VISIBLE
                    } else {
                        layoutA.visibility = View.VISIBLE
                    }
                }
            }
            else -> {
                val text = value as String?
                if (text != null) {
                    headerView.binding.textB.text = text
                }
            }
        }
    }
}

/*
 * Callback for a GoProBtnFooter with two modes. Any nonzero type treats the argument as a title
 * string. Type 0 treats it as a LoadingState and switches the footer between its progress views
 * and its icon.
 */
package app.ui.callbacks

import android.view.View
import com.landetor.common.ui.custom.views.GoProBtnFooter
import loading.LoadingState

class FooterStateListener(
    private val footer: GoProBtnFooter,
    private val type: Int
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        // In title mode, a null argument leaves the current text unchanged.
        if (type != 0) {
            if (p1 != null) {
                footer.binding.titleText.text = p1 as String
            }
            return
        }

        val state = p1 as LoadingState?
        val ui = footer.binding
        // All four views are hidden first, so each branch starts from a known state. Only
        // IN_PROGRESS shows the progress views; any other state, or null, shows the icon.
        ui.iconView.visibility = View.GONE
        ui.progressContainer.visibility = View.GONE
        ui.progressView.visibility = View.GONE
        ui.secondaryView.visibility = View.GONE

        val progressContainer = ui.progressContainer
        val iconView = ui.iconView
        if (state == LoadingState.IN_PROGRESS) {
            ui.secondaryView.visibility = View.GONE
            iconView.visibility = View.GONE

            ui.progressView.visibility = View.VISIBLE
            iconView.visibility = View.GONE
            progressContainer.visibility = View.VISIBLE
        } else {
            iconView.visibility = View.VISIBLE
            ui.progressView.visibility = View.GONE
            ui.secondaryView.visibility = View.GONE
            progressContainer.visibility = View.GONE
        }
    }
}

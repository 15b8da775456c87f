/*
 * Handles a PopUpMenu click, and every action closes the menu first. Action 1 logs a favorite_list
 * button event and requests the favorites list. Action 2 signals that favorites should close.
 * Action 3 requests the first destination, and any other value requests the second. All of these
 * requests go through AppEventBus.
 */
package app.ui.hilt

import android.view.View
import app.analytics.ParameterObject
import app.events.AppEventBus
import app.events.CreditsAction
import com.landetor.classes.ui.customview.PopUpMenu
import app.analytics.AnalyticsTracker as AppEventsHelper

class PopUpMenuClickListener(private val menu: PopUpMenu, private val action: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        val menuType = PopUpMenu.defaultMenuType
        when (action) {
            0 -> {
                menu.closeMenu()
            }
            1 -> {
                menu.closeMenu()
                callAnalytics()
                AppEventBus.creditsAction.value = CreditsAction.FAVORITE_LIST
            }
            2 -> {
                menu.closeMenu()
                AppEventBus.closeFavorites.value = true
            }
            3 -> {
                menu.closeMenu()
                AppEventBus.creditsAction.value = CreditsAction.FIRST_DESTINATION
            }
            else -> {
                menu.closeMenu()
                AppEventBus.creditsAction.value = CreditsAction.SECOND_DESTINATION
            }
        }
    }

    /**
     * Sends the ui_app_flow event to Firebase only, through the menu's analytics helper.
     */
    private fun callAnalytics() {
        menu.appEventsHelper.logEvent2(
            listOf(AppEventsHelper.AnalyticsType.Firebase),
            false,
            "ui_app_flow",
            ParameterObject("btn", "favorite_list")
        )
    }
}

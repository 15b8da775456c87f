package app.ui.callbacks

import android.view.View
import android.view.animation.Animation
import com.landetor.common.ui.custom.views.HorizontalCategoriesRowCustomView

/** Kind 0 shows the row's "view all" button as its fade-in starts; any other kind hides it when the fade-out ends. */
class VisibilityAnimationListener(private val view: View, private val kind: Int) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
        if (kind == 0) (view as HorizontalCategoriesRowCustomView).viewAllBtn?.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animation?) {
        if (kind == 2) view.visibility = View.GONE // the PopUpMenu, once its close animation ends
        else if (kind != 0) (view as HorizontalCategoriesRowCustomView).viewAllBtn?.visibility = View.INVISIBLE
    }

    override fun onAnimationRepeat(animation: Animation?) {}
}

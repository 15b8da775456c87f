package app.ui.callbacks

import android.view.View
import android.view.animation.Animation
import com.landetor.common.ui.custom.views.HorizontalCategoriesRowCustomView

/** Kind 0 shows the row's "view all" button as its fade-in starts; any other kind hides it when the fade-out ends. */
class VisibilityAnimationListener(private val view: HorizontalCategoriesRowCustomView, private val kind: Int) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
        if (kind == 0) view.viewAllBtn?.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animation?) {
        if (kind != 0) view.viewAllBtn?.visibility = View.INVISIBLE
    }

    override fun onAnimationRepeat(animation: Animation?) {}
}

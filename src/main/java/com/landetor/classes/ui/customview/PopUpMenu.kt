/*
 * Inflates menu_popup into itself, looks up the menu rows and wrappers, and hands every click to a
 * PopUpMenuClickListener whose index picks the action. closeMenu shrinks the inner wrapper to
 * nothing in 80 ms and lets VisibilityAnimationListener react to the animation. The companion
 * keeps one process-wide menu type that any instance or caller can read or change.
 */
package com.landetor.classes.ui.customview

import app.analytics.AnalyticsTracker
import android.content.Context
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.animalsounds.natureringtoneapp.R
import app.config.RemoteConfigStore
import javax.inject.Inject
import app.ui.callbacks.VisibilityAnimationListener
import app.ui.hilt.InjectableConstraintLayout
import app.ui.hilt.PopUpMenuClickListener

class PopUpMenu(context: Context, attrs: AttributeSet?) : InjectableConstraintLayout(context, attrs, 0) {
    /**
     * These are nullable because findViewById returns null when the inflated layout lacks the id,
     * and each click hookup below uses a safe call.
     */
    val favoritesItem: ConstraintLayout?
    val settingsItem: ConstraintLayout?
    val creditsItem: ConstraintLayout?
    val downloadItem: ConstraintLayout?
    val menuWrap: LinearLayout?
    val menuWraps get() = menuWrap
    @Inject
    lateinit var appEventsHelper: AnalyticsTracker
    @Inject
    lateinit var remoteConfigHelper: RemoteConfigStore

    init {
        inflate(context, R.layout.menu_popup, this)
        favoritesItem = findViewById(R.id.favorites)
        settingsItem = findViewById(R.id.settings)
        creditsItem = findViewById(R.id.credits)
        downloadItem = findViewById(R.id.download_item)
        val rootWrap = findViewById<ConstraintLayout>(R.id.root_wrap)
        menuWrap = findViewById(R.id.menu_wrap)

        // the second argument selects which menu action the listener runs
        rootWrap?.setOnClickListener(PopUpMenuClickListener(this, 0))
        favoritesItem?.setOnClickListener(PopUpMenuClickListener(this, 1))
        settingsItem?.setOnClickListener(PopUpMenuClickListener(this, 2))
        creditsItem?.setOnClickListener(PopUpMenuClickListener(this, 3))
        downloadItem?.setOnClickListener(PopUpMenuClickListener(this, 4))

    }
    fun closeMenu(){



        // Animation.RESTART has the same int value as RELATIVE_TO_SELF, so the pivot is the
        // wrapper's own top-right corner (x 1.0, y 0.0) and the menu collapses toward it.
        val scale = ScaleAnimation(1f, 0f, 1f, 0f,Animation.RESTART,1F,Animation.RESTART,0F)
        // fillAfter keeps the zero scale after the run instead of snapping back to full size.
        scale.fillAfter = true
        scale.duration = 80

        scale.setAnimationListener(VisibilityAnimationListener(this, 2))

        menuWrap?.startAnimation(scale)

    }

    companion object {
        var defaultMenuType = PopUpMenuType.FRAGMENT_LIST
        /**
         * menuType delegates to the defaultMenuType property reference, so reading or assigning
         * menuType reads or assigns defaultMenuType.
         */
        var menuType: PopUpMenuType by this::defaultMenuType
    }
}

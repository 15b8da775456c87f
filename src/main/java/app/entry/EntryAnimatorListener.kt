/*
 * Hands the end of an animation to the entry fragment's start-offer setup. Start, repeat and
 * cancel do nothing, so a cancelled animation never reaches that setup.
 */
package app.entry

import android.animation.Animator
import com.landetor.classes.ui.fragment.EntryActivityFragment

class EntryAnimatorListener(
    private val fragment: EntryActivityFragment
) : Animator.AnimatorListener {

    override fun onAnimationCancel(animation: Animator) { }

    override fun onAnimationEnd(animation: Animator) { fragment.setupOnStartOffers() }

    override fun onAnimationRepeat(animation: Animator) { }

    override fun onAnimationStart(animation: Animator) { }
}

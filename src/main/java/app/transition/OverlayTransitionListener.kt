package app.transition

import app.adapter.y5_2
import android.view.View
import android.view.ViewGroup
import com.animalsounds.natureringtoneapp.R
import app.transition.h0_2
import app.transition.q_2
import app.transition.r_2
import app.transition.v_2

/**
 * A transition listener to persist a saved view on the overlay and remove it when the transition
 * completes.
 */
class OverlayTransitionListener(private val viewHolder: h0_2,
                                private val viewGroup: ViewGroup, private val savedView: View,
                                private val originalOverlayPair: View) : r_2()
{
    override fun b(transition: q_2)
    {
        with(savedView) {
            // Put the view back on the overlay if it was detached, otherwise cancel the transition.
            if (parent == null) viewGroup.overlay.add(this) else viewHolder.e()
        }
    }

    override fun c(transition: q_2)
    {
        // Clear the tag that marked the view as kept on the overlay.
        originalOverlayPair.setTag(R.id.save_overlay_view, null)
        viewGroup.overlay.remove(savedView)
        // Unregister after removing the view so a reused transition does not call this listener
        // again.
        transition.y(this)
    }

    override fun e(transition: q_2)
    {
        // Only removes the view; the overlay tag stays set and the listener stays registered.
        viewGroup.overlay.remove(savedView)
    }
}

/** Removes itself from the transition set once the transition ends. */
class TransitionSetEndListener(private val transitionSet: v_2,
                               private val dataChangeListener: bf.r_2,
                               private val divView: yf.n_2,
                               private val data: y5_2) : r_2()
{
    override fun c(transition: q_2)
    {
        // Removal goes through the stored set, not through the transition passed in.
        transitionSet.y(this)
    }
}

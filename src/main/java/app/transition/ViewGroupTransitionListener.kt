package app.transition

import android.view.View
import app.transition.q_2
import app.transition.r_2
import app.transition.s_2
import app.transition.v_2
import app.transition.y_2
import java.util.ArrayList
import q.f_2
import zf.c_2

/** Clears the collected entries once the transition ends and removes itself from the transition set. */
class ViewGroupTransitionListener(private val viewGroup: v_2,
                                  private val callbackObject: c_2) : r_2()
{
    override fun c(transition: q_2)
    {
        // Entries are cleared before unregistering, and removal is from the stored set rather than
        // the ended transition.
        callbackObject.c.clear()
        viewGroup.y(this)
    }
}

/** Restores the full transition alpha of the view and removes itself once the transition ends. */
class TransitionAlphaResetListener(private val view: View) : r_2()
{
    override fun c(transition: q_2)
    {
        // 1.0f is fully opaque, undoing any alpha the transition left on the view.
        y_2.a.d0(view, 1.0f)
        transition.y(this)
    }
}

/** Drops the ended transition from the list stored under the owner's key and removes itself. */
class RunningTransitionRemover(private val owner: s_2,
                               private val runningTransitions: f_2) : r_2()
{
    override fun c(transition: q_2)
    {
        @Suppress("UNCHECKED_CAST")
        (runningTransitions.get(owner.c) as ArrayList<q_2>).remove(transition)
        transition.y(this)
    }
}

/** Runs the next transition once the current one ends and removes itself. */
class NextTransitionStarter(private val nextTransition: q_2) : r_2()
{
    override fun c(transition: q_2)
    {
        // Starting the next one before unregistering chains transitions one after another.
        nextTransition.D()
        transition.y(this)
    }
}

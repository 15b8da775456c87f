/*
 * Wraps a one-argument callback whose behaviour is chosen by the integer g. invoke casts its
 * argument to a nullable String and passes it to c. For g of 4 or 5, c casts h to an offer view
 * and i to a Context, then writes the timer text into that view's binding. Any other g ends in an
 * IllegalStateException.
 */
package androidx.lifecycle

import android.content.Context
import com.animalsounds.natureringtoneapp.R
import com.landetor.classes.ui.customview.GoProOfferRaw
import com.landetor.classes.ui.customview.GoProOneTimeOfferTimer
import kotlin.jvm.internal.Lambda

class z0_2(
    @JvmField val g: Int,
    @JvmField val h: Any?,
    @JvmField val i: Any?
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    fun c(text: String?) {
        when (g) {
            4 -> {
                if (text != null) {
                    val raw = h as GoProOfferRaw
                    val context = i as Context
                    val timer = raw.binding.timerText
                    val str = context.resources.getString(R.string.special_offer_timer)
                    // Only the {TIMER} placeholder in the resource string is replaced by the text,
                    // and a null text leaves the view unchanged.
                    timer.text = str.replace("{TIMER}", text)
                }
            }
            5 -> {
                if (text != null) {
                    val timer = h as GoProOneTimeOfferTimer
                    val context = i as Context
                    val view = timer.binding.timerText
                    val str = context.resources.getString(R.string.special_offer_timer)
                    view.text = str.replace("{TIMER}", text)
                }
            }
            // The other branches (DivKit, datatransport, player internals) are in z0_2Library.kt,
            // left out of the build: the types they use exist in no served package.
            else -> error("z0_2 branch $g is left out of the build")
        }
    }

    override operator fun invoke(p1: Any?): Any? {
        when (g) {
            12, 4, 5 -> {
                c(p1 as String?)
            }
            else -> error("z0_2 branch $g is left out of the build")
        }
        // Always returns Unit, so callers get no value back.
        return Unit
    }
}

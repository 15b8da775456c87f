/*
 * A single callback whose mode picks one of three jobs. Mode 0 fills a premium button's timer
 * text. Mode 1 filters a JSON array by index. Any other mode replaces one string in a list and
 * hands the list to an ItemsAdapter. Target and source are stored as Any and cast back in each
 * branch, so each caller must pair the mode with matching types.
 */
package app.ui.callbacks

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.animalsounds.natureringtoneapp.R
import com.landetor.common.ui.custom.views.GoProemiumListButton
import filter.IndexFilter
import jsonutils.JsonArrayUtils
import lists.ItemsAdapter
import org.json.JSONArray
import viewhost.Source

class TextUpdateAction private constructor(
    private val mode: Int,
    private val index: Int,
    private val target: Any,
    private val source: Any
) : Function1<Any?, Any?> {

    constructor(index: Int, target: Source, name: String) : this(
        mode = 1,
        index = index,
        target = target,
        source = name
    )

    constructor(view: View, target: Any, index: Int, mode: Int) : this(
        mode = mode,
        index = index,
        target = target,
        source = view
    )

    override fun invoke(p1: Any?): Any? {
        if (mode != 0) {
            if (mode != 1) {
                val items = target as MutableList<String>
                // The entry is overwritten in place, so the caller's own list changes before the
                // adapter receives it.
                items[index] = p1 as String
                (source as ItemsAdapter).setItems(items)
            } else {
                var json = p1 as JSONArray?
                val size = json!!.length()
                // For an array of length 3, the valid indexes are 0 to 2. Index 3 reports the
                // error through the Source and returns the array unfiltered.
                if (index >= 0 && index < size) {
                    json = JsonArrayUtils.transform(json, IndexFilter(index))
                } else {
                    JsonArrayUtils.reportError(
                        target as Source,
                        IndexOutOfBoundsException(
                            "Index out of bound (" + index + ") for mutation " +
                                source + " (" + size + ')'
                        )
                    )
                }
                return json
            }
            return Unit
        }

        if (p1 != null) {
            val ctx = target as Context
            val button = source as GoProemiumListButton
            val pattern = ctx.resources.getString(R.string.special_offer_timer)
            val updated = pattern.replace("{TIMER}", p1 as String, false)
            val spannable = SpannableString(updated)
            // The text from index to the end of the filled-in string is coloured black. Index must
            // not exceed that string's length, or setSpan throws.
            spannable.setSpan(
                ForegroundColorSpan(Color.BLACK),
                index,
                updated.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            val textView = button.binding.timerText
            textView.setText(spannable, TextView.BufferType.SPANNABLE)
        }
        return Unit
    }
}

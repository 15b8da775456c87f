/*
 * Applies either a typeface or a font-feature settings string, depending on which constructor was
 * used.
 */
package app.text.spans

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class FontSpan : MetricAffectingSpan {
    private val what: Any

    constructor(typeface: Typeface) {
        what = typeface
    }

    constructor(settings: String) {
        what = settings
    }

    /**
     * Measuring and drawing apply the same change, so the measured text width matches the drawn
     * text.
     */
    override fun updateDrawState(tp: TextPaint) {
        when (what) {
            is String -> tp.fontFeatureSettings = what
            is Typeface -> tp.typeface = what
        }
    }

    override fun updateMeasureState(tp: TextPaint) {
        when (what) {
            is String -> tp.fontFeatureSettings = what
            is Typeface -> tp.typeface = what
        }
    }
}

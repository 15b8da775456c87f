/*
 * Changes text size for a span. A relative value of 0 sets the size directly.
 */
package app.text.spans

import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import android.text.style.ParagraphStyle

class TextSizeSpan(private val size: Int, private val relative: Int) : MetricAffectingSpan(),
    ParagraphStyle {
    override fun updateDrawState(tp: TextPaint) {
        updateMeasureState(tp)
    }

    override fun updateMeasureState(tp: TextPaint) {
        // Otherwise the text is scaled horizontally only. A size of 12 on 24-pixel text gives
        // textScaleX 0.5.
        if (relative == 0)
            tp.textSize = size.toFloat()
        else
            tp.textScaleX = size / tp.textSize
    }
}

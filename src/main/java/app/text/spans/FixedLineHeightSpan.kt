/*
 * Line-height span that forces the lines it covers to a fixed height and can add extra space above
 * its first line. Android calls chooseHeight once per line and passes shared font metrics. The
 * span saves the metrics at its first line and restores them on later lines, so each adjustment
 * starts from the original values.
 */
package app.text.spans

import android.graphics.Paint
import android.text.Spanned
import android.text.style.LineHeightSpan

class FixedLineHeightSpan(
    val topPadding: Int, // Padding extra pour le premier item
    lineHeight: Int,
    maxHeight: Int,
) : LineHeightSpan {
    private var myLineHeight = 0
    private var inSpan = false
    private var savedTop = -1
    private var savedAscent = -1
    private var savedDescent = -1
    private var savedBottom = -1
    private var maxHeight = 0

    init {
        myLineHeight = lineHeight
        this.maxHeight = maxHeight
    }

    fun adjustMetrics(fm: Paint.FontMetricsInt) {
        if (myLineHeight <= 0)
            return
        // Splits the target height between ascent and descent in the font's proportion. For a
        // target of 60 with ascent -40 and descent 10, current is 50, descent becomes
        // round(60/50*10)=12 and ascent becomes -48. The top and bottom keep their offsets.
        val adjust: Int  // adjust a specificated height
        val current = fm.descent - fm.ascent
        val currentBelow = fm.bottom - fm.descent
        val currentAbove = fm.top - fm.ascent
        if (current >= 0) {
            adjust = Math.round(myLineHeight * 1.0f / current * fm.descent)
            fm.descent = adjust
            fm.ascent = adjust - myLineHeight
            fm.top = fm.ascent + currentAbove
            fm.bottom = fm.descent + currentBelow
        }
    }

    override fun chooseHeight(
        s: CharSequence,// all text
        start: Int,// the start position of this line
        end: Int,// the end position of this line
        spanstartv: Int,// the value of top's value
        v: Int,// the height of this line
        fm: Paint.FontMetricsInt,// the original fm, like fm.ascent, you should change
    ) {
        val sp = s as? Spanned
            ?: return
        val startPos = sp.getSpanStart(this)
        val endPos = sp.getSpanEnd(this)

        // The first line at or after the span start saves the incoming metrics. Later lines reuse
        // them until a line containing a newline clears inSpan.
        if (inSpan) {
            fm.top = savedTop
            fm.ascent = savedAscent
            fm.descent = savedDescent
            fm.bottom = savedBottom
        } else if (start >= startPos) {
            inSpan = true
            savedTop = fm.top
            savedAscent = fm.ascent
            savedDescent = fm.descent
            savedBottom = fm.bottom
        }
        // Lines fully inside the span are always adjusted. Lines that only partly overlap it are
        // adjusted only when myLineHeight exceeds maxHeight.
        if (!(end < startPos || endPos < start)) {
            if (start >= startPos && end <= endPos) {
                adjustMetrics(fm)
            } else if (myLineHeight > maxHeight) {
                adjustMetrics(fm)
            }
        }

        // The line holding the span start is raised by topPadding. For example, a padding of 8
        // turns ascent -48 into -56.
        if (start <= startPos && startPos <= end) {
            if (topPadding > 0) {
                fm.top = fm.top - topPadding
                fm.ascent = fm.ascent - topPadding
            }
        }

        // Reset for the next line
        if (s.subSequence(start, end).toString().contains("\n")) {
            inSpan = false
        }
    }
}

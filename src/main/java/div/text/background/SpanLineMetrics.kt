/*
 * Base for per-span painting strategies, plus shared helpers that turn a Layout line into the
 * vertical pixel band a span background should cover.
 */
package div.text.background

import android.graphics.Canvas
import android.text.Layout
import app.adapter.SpanBackground
import app.adapter.SpanBorder

abstract class SpanLineMetrics {
    abstract fun draw(
        background: SpanBackground,
        border: SpanBorder?,
        canvas: Canvas,
        lineStart: Int,
        lineEnd: Int,
        left: Int,
        right: Int,
        layout: Layout
    )

    companion object {
        // Bottom of the line without the extra line spacing and, on the last line, without the bottom padding.
        fun getAdjustedLineBottom(layout: Layout, line: Int): Int {
            var adjustedBottom: Int = layout.getLineBottom(line)
            // On the last line no spacing is removed; only the bottom padding further down is
            // subtracted.
            val isEllipsisLine: Boolean = line == layout.lineCount - 1
            val extraSpacing: Float = layout.getSpacingAdd()
            val multiplier: Float = layout.getSpacingMultiplier()
            if ((extraSpacing != 0f || multiplier != 1f) && !isEllipsisLine) {
                var spacingForMetrics: Float = extraSpacing
                if (multiplier.compareTo(1f) != 0) {
                    // Worked example: tops of 0 and 60 with spacingAdd 10 and multiplier 1.5 give
                    // 60 - (60 - 10) / 1.5 ≈ 26.67, so a bottom of 60 becomes 33. With multiplier
                    // 1, only the 10 is removed.
                    val lineHeight: Float = ((layout.getLineTop(line + 1) - layout.getLineTop(line)).toFloat())
                    spacingForMetrics = lineHeight - (lineHeight - extraSpacing) / multiplier
                }
                adjustedBottom = (adjustedBottom - spacingForMetrics).toInt()
            }
            if (line == layout.getLineCount() - 1) {
                adjustedBottom -= layout.getBottomPadding()
            }
            return adjustedBottom
        }

        // Top of the line; on the first line the top padding is excluded.
        fun getAdjustedLineTop(layout: Layout, line: Int): Int {
            var adjustedTop: Int = layout.getLineTop(line)
            if (line == 0) {
                adjustedTop -= layout.getTopPadding()
            }
            return adjustedTop
        }
    }
}

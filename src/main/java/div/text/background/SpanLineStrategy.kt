/*
 * Draws one span's background over text lines, either as a single rectangle or as a run of
 * per-line rectangles, depending on the kind given at construction. Each draw builds a fresh d3_2
 * from the view's display metrics, the span's background and border, the canvas and the resolver.
 * It then calls k with an eight-entry float array and a left, top, right, bottom box whose
 * vertical limits come from the SpanLineMetrics helpers. The array passed is painter.g for a
 * single line; for several lines it is a copy of g with chosen entries zeroed.
 */
package div.text.background

import android.graphics.Canvas
import android.text.Layout
import android.util.DisplayMetrics
import android.view.View
import androidx.appcompat.widget.d3_2
import app.adapter.SpanBackground
import app.adapter.SpanBorder
import kotlin.math.max
import kotlin.math.min
import resolver.Placement

class SpanLineStrategy(view: View, resolver: Placement, kind: Int) : div.text.background.SpanLineMetrics() {
    val view: View
    val resolver: Placement
    private val kind: Int

    init {
        this.view = view
        this.resolver = resolver
        this.kind = kind
    }

    override fun draw(
        background: SpanBackground,
        border: SpanBorder?,
        canvas: Canvas,
        lineStart: Int,
        lineEnd: Int,
        left: Int,
        right: Int,
        layout: Layout
    ) {
        // kind 0 gives the multi-line path. Every other value, including the 1 used for
        // single-line spans, gives the single-line path, which reads only lineStart.
        when (kind) {
            0 -> drawMultiline(
                background = background,
                border = border,
                canvas = canvas,
                lineStart = lineStart,
                lineEnd = lineEnd,
                left = left,
                right = right,
                layout = layout
            )

            else -> drawSingleline(
                background = background,
                border = border,
                canvas = canvas,
                line = lineStart,
                left = left,
                right = right,
                layout = layout
            )
        }
    }

    private fun drawSingleline(background: SpanBackground,
                               border: SpanBorder?,
                               canvas: Canvas,
                               line: Int,
                               left: Int,
                               right: Int,
                               layout: Layout) {
        val top: Int = div.text.background.SpanLineMetrics.Companion.getAdjustedLineTop(layout, line)
        val bottom: Int = div.text.background.SpanLineMetrics.Companion.getAdjustedLineBottom(layout, line)

        // The x values are ordered because in right-to-left text the start offset can lie to the
        // right of the end. For example, left 120 and right 40 becomes 40 to 120.
        val leftPx: Int = min(left, right)
        val rightPx: Int = max(left, right)

        val metrics: DisplayMetrics = view.resources.displayMetrics
        val painter: d3_2 = d3_2(metrics, background, border, canvas, resolver)
        painter.k(
            painter.g as FloatArray?,
            leftPx.toFloat(),
            top.toFloat(),
            rightPx.toFloat(),
            bottom.toFloat()
        )
    }

    private fun drawMultiline(
        background: SpanBackground,
        border: SpanBorder?,
        canvas: Canvas,
        lineStart: Int,
        lineEnd: Int,
        left: Int,
        right: Int,
        layout: Layout
    ) {
        val metrics: DisplayMetrics = view.resources.displayMetrics
        val painter: d3_2 = d3_2(metrics, background, border, canvas, resolver)

        val startTop: Int = div.text.background.SpanLineMetrics.Companion.getAdjustedLineTop(layout, lineStart)
        val startBottom: Int = div.text.background.SpanLineMetrics.Companion.getAdjustedLineBottom(layout, lineStart)
        // The direction is read once from the first line's paragraph and reused for the last
        // line's edge.
        val rtl: Boolean = layout.getParagraphDirection(lineStart) == Layout.DIR_RIGHT_TO_LEFT
        val startLineEdge: Int
        val startLineEdgeF: Float
        // The first line runs from the span's start x to the line's trailing edge: its right end
        // in left-to-right text and its left end in right-to-left text.
        startLineEdgeF = if (rtl) (layout.getLineLeft(lineStart)) else (layout.getLineRight(lineStart))
        startLineEdge = startLineEdgeF.toInt()

        // First line keeps only the corner radii at indices 0, 1, 6 and 7.
        val startRadii: FloatArray? = painter.g as FloatArray?
        val firstLineOverride: FloatArray
        // A null g gives an all-zero array, as the middle lines also use, so k still receives
        // eight entries.
        firstLineOverride = if (startRadii == null) FloatArray(8) else floatArrayOf(
            startRadii.get(0),
            startRadii.get(1),
            0f,
            0f,
            0f,
            0f,
            startRadii.get(6),
            startRadii.get(7)
        )

        painter.k(
            firstLineOverride,
            left.toFloat(),
            startTop.toFloat(),
            startLineEdge.toFloat(),
            startBottom.toFloat()
        )

        // Lines between the first and the last are drawn without rounded corners.
        var line: Int = lineStart + 1
        // The loop runs only when at least one line lies strictly between the first and last. With
        // lineEnd = lineStart + 1, only the first and last rectangles are drawn.
        while (line < lineEnd) {
            val top: Int = div.text.background.SpanLineMetrics.Companion.getAdjustedLineTop(layout, line)
            val bottom: Int = div.text.background.SpanLineMetrics.Companion.getAdjustedLineBottom(layout, line)
            // Middle lines cover the full extent of their text, from the line's left to its right.
            val lineLeft: Int = layout.getLineLeft(line).toInt()
            val lineRight: Int = layout.getLineRight(line).toInt()
            val middleLineOverride: FloatArray
            middleLineOverride = FloatArray(8)

            painter.k(
                middleLineOverride,
                lineLeft.toFloat(),
                top.toFloat(),
                lineRight.toFloat(),
                bottom.toFloat()
            )
            line++
        }

        val endTop: Int = div.text.background.SpanLineMetrics.Companion.getAdjustedLineTop(layout, lineEnd)
        val endBottom: Int = div.text.background.SpanLineMetrics.Companion.getAdjustedLineBottom(layout, lineEnd)
        val endLineEdge: Int
        val endLineEdgeF: Float
        // The last line runs from the line's leading edge to the span's end x, mirroring the first
        // line.
        endLineEdgeF = if (rtl) (layout.getLineRight(lineEnd)) else (layout.getLineLeft(lineEnd))
        endLineEdge = endLineEdgeF.toInt()

        // Last line keeps only the corner radii at indices 2 to 5.
        val endRadii: FloatArray? = painter.g as FloatArray?
        val lastLineOverride: FloatArray
        // Together with the first-line array, this copies each of g's eight entries exactly once
        // across the two end rectangles.
        lastLineOverride = if (endRadii == null) FloatArray(8) else floatArrayOf(
            0f,
            0f,
            endRadii.get(2),
            endRadii.get(3),
            endRadii.get(4),
            endRadii.get(5),
            0f,
            0f
        )

        painter.k(
            lastLineOverride,
            endLineEdge.toFloat(),
            endTop.toFloat(),
            right.toFloat(),
            endBottom.toFloat()
        )
    }
}

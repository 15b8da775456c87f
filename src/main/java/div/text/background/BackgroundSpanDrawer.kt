/*
 * Paints background and border decorations for every DivBackgroundSpan in spans onto a canvas
 * holding already laid-out text. For each span it turns the character offsets into line numbers
 * and x positions, then picks the single-line or multi-line SpanLineStrategy. It hands that
 * geometry, together with the span's b and c values, to the strategy's draw. Callers fill spans
 * themselves, and both strategies share this view and resolver.
 */
package div.text.background

import android.graphics.Canvas
import android.text.Layout
import android.text.Spanned
import android.view.View
import app.adapter.SpanBackground
import app.adapter.SpanBorder
import com.yandex.div.core.util.text.DivBackgroundSpan
import lazyinit.LazyProvider
import lazyinit.LazyValue
import resolver.Placement
import widget.SpannedTextView
import java.util.ArrayList

class BackgroundSpanDrawer(view: SpannedTextView, resolver: Placement) {
    val view: View
    val resolver: Placement
    val spans: ArrayList<DivBackgroundSpan> = ArrayList<DivBackgroundSpan>()
    private val singleLineMetrics: LazyValue<SpanLineMetrics>
    private val multiLineMetrics: LazyValue<SpanLineMetrics>

    init {
        this.view = view
        this.resolver = resolver
        // kind 1 selects the single-line path of SpanLineStrategy, and kind 0 selects the
        // multi-line path.
        singleLineMetrics = LazyProvider.create {
            SpanLineStrategy(view = this.view, resolver = this.resolver, kind = 1)
        }
        multiLineMetrics = LazyProvider.create {
            SpanLineStrategy(view = this.view, resolver = this.resolver, kind = 0)
        }
    }

    fun draw(canvas: Canvas, text: Spanned, layout: Layout) {
        for (span in spans) {
            val spanStart: Int = text.getSpanStart(span)
            val spanEnd: Int = text.getSpanEnd(span)
            val startLine: Int = layout.getLineForOffset(spanStart)
            val endLine: Int = layout.getLineForOffset(spanEnd)

            val left: Int = layout.getPrimaryHorizontal(spanStart).toInt()
            val right: Int = layout.getPrimaryHorizontal(spanEnd).toInt()

            val metrics: SpanLineMetrics
            metrics = if (startLine == endLine) {
                singleLineMetrics.value
            } else {
                multiLineMetrics.value
            }
            val background: SpanBackground = span.b
            val border: SpanBorder? = span.c
            metrics.draw(
                background = background,
                border = border,
                canvas = canvas,
                lineStart = startLine,
                lineEnd = endLine,
                left = left,
                right = right,
                layout = layout
            )
        }
    }
}

/*
 * Accepts histogram reports with a name, an optional prefix and a filter that defaults to
 * DefaultFilters.DEFAULT; the filter must be a u, or the cast throws ClassCastException. A null
 * prefix returns before the prefixed name is composed; otherwise prefix "app" and name "load" give
 * "app.load".
 */
package metrics.histogram

import com.monetization.ads.exo.drm.u

import filter.HistogramFilter

import storage.DefaultFilters

import transform.CompositeTransformer

class HistogramReporter(val histogramReporterDelegate: HistogramSink) {

    fun reportHistogram(
        histogramName: String,
        @Suppress("UNUSED_PARAMETER") value: Long,
        prefix: String? = null,
        @Suppress("UNUSED_PARAMETER") scopeMsg: String?,
        filter: HistogramFilter = DefaultFilters.DEFAULT,
    ) {
        val callFilter = filter as u
        val delegate = histogramReporterDelegate

        // only a filter of kind 7 lets the call through
        if (callFilter.b == 7) {
            delegate as CompositeTransformer
        }

        if (prefix == null) {
            return
        }

        @Suppress("UNUSED_VARIABLE")
        val fullName = "$prefix.$histogramName"
        if (callFilter.b == 7) {
            delegate as CompositeTransformer
        }
    }
}

/*
 * Bundles an event name and a float value with an AnalyticsTracker as one immutable value.
 */
package ads.revenue

import app.analytics.AnalyticsTracker

data class LtvEvent(
    val name: String,
    val value: Float,
    val appEventsHelper: AnalyticsTracker
)

package ads

/** What the paywall posts to AdEventBus when it opens: a full-screen offer is showing. */
object AdEventSource

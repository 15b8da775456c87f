package refresh

/** A Yandex native whose refresh interval is the view pager config's, not the hourly default. */
interface RefreshableAd

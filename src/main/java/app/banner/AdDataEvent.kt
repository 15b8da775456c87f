package app.banner

/** Marks the bottom-of-screen banners (AdMob and Yandex). */
interface AdDataEvent

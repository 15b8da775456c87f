package yandex

/** The revenue part of a Yandex impression's raw JSON data. */
data class YandexRevenueData(val revenue: Double?, val currency: String?)

package com.landetor.core.events

import androidx.annotation.Keep

@Keep
enum class AnalyticsType {
    Firebase, Flurry, AppsFlyer, Facebook
}

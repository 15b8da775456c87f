/*
 * Each notification kind carries an integer id. NotificationReceiver uses that id as the intent
 * extra, the PendingIntent request code and the notify id, so each constant needs a distinct id.
 */
package com.landetor.classes.notifications

import androidx.annotation.Keep

@Keep
enum class NotificationType(val id: Int) {

    TWENTY_FOUR_HOUR(65123),
    FRIDAY(65124),
    SATURDAY(65125),
    PREMIUM_CATEGORY(65126),
    SUBS_GRACE_PERIOD(65127),
    FIREBASE_LTV_EVENT(656128),
    GO_PRO_WITH_MUSIC_SERVICE_CLASSICAL(656129),
    GO_PRO_WITH_MUSIC_SERVICE_BIRD_SOUNDS(656130);

    companion object
}

/*
 * Lists the dialogs as enum constants. @Keep stops code shrinking from removing or renaming them,
 * so each constant's name stays as written at runtime and can be matched as a string.
 */
package com.landetor.common.ui.base

import androidx.annotation.Keep

@Keep
enum class DialogTags {
    SystemThemeDialog,
    DeleteCacheMemory,
    GoPremium,
    RingtoneCredits,
    WallpapersCredits,
    SubscriptionCancel,
    SubscriptionGracePeriod,
    SubscriptionRecovered,
    SubscriptionOnHold,
    CategoryUnlockedDialog,
    UserSubscribedDialog,
    FullScreenPlayer,
    PermissionsDialog,
    MoreOptionsDialog,
    StillListeningDialog,
    WikipediaExternalData,
    SectionChooserDialog,
    SectionChooserDialogOnSetAs,
    QuitApp,
    UseExternalSound,
    NotifStandardPrePermission,
    NotifRewardedPrePermission,
}

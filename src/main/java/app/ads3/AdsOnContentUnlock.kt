package app.ads3

/**
 * Content-unlock settings; adIds nests RewardedAdIds, and the constructor enforces no integer
 * ranges.
 */
data class AdsOnContentUnlock(
    val isEnabled: Boolean,
    val onSingleItem: Boolean,
    val rwiFirst: Boolean,
    val rwiOptOutTime: Int,
    val capping: Int,
    val adIds: RewardedAdIds
) {
    /** With content-unlock ads off there is no video to unlock with, so no category stays locked. */
    val allCategoriesUnlocked get() = !isEnabled
    // The pager's names: single-item unlock is on (rewarded video unlocks the ringtone, not its category).
    val showRwAdAtStart get() = onSingleItem
    val itemUnlockEnabled get() = onSingleItem
}

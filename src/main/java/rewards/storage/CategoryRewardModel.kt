package rewards.storage

/** A category unlocked by a rewarded ad, as CategoryRewardStore keeps it. */
class CategoryRewardModel

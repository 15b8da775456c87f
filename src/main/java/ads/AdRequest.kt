package ads

/** What a screen asks of the ad layer when it opens. */
enum class AdRequest { DEFAULT }

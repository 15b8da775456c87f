package rowitems

/** The go-premium offer row that list screens can append after their items. */
object ListFooterItem

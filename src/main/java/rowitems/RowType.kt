package rowitems

/** The content module a landing-page row or category item belongs to. */
enum class RowType { RINGTONES, WALLPAPERS, LIVEWALPAPERS, CALLSCREENS, CLASSICALMUSIC }

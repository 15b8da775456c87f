package app.ringtone.ui

/** A swipe the pager is asked to make: LEFT to the previous page, RIGHT to the next. */
enum class PageDirection {
    LEFT, RIGHT;

    companion object {
        @JvmField val Back = LEFT
        @JvmField val Next = RIGHT
    }
}

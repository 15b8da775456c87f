package app.ringtones.viewpager

/** The pager toolbar's favorite button: whether it is available on this page and whether the ringtone is a favorite. */
data class FavoritesState(val enableFavorites: Boolean, val mFavoriteSelectedState: Boolean) {
    val isFavorite get() = mFavoriteSelectedState
    val showFavorite get() = enableFavorites
}

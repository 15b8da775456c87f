package homescreen

import java.io.Serializable

/** The home screen's bottom-navigation tabs, saved across recreation to reopen the active one. */
sealed class HomeNavGraph : Serializable {
    object CategoriesNavGraph : HomeNavGraph()
    object FavoritesNavGraph : HomeNavGraph()
    object SearchNavGraph : HomeNavGraph()
    object GoProNavGraph : HomeNavGraph()
}

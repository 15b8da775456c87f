package v4

/** A list screen's content state. */
abstract class SearchState

/** What the favorites screen shows: loading, the empty state, or the list. */
sealed class FavoritesState : SearchState()

object LoadingState : FavoritesState()

/** No favorites yet. */
object EmptyState : FavoritesState()

/** At least one favorite. */
object NonEmptyState : FavoritesState()

package v4

/** What the search screen shows: which of its state layouts is visible. */
sealed class SearchQuery

/** Before any search: the most popular categories and "browse all". */
object InitialState : SearchQuery()

/** The search field is open and waits for a term. */
object SearchRequest : SearchQuery()

/** A search for a non-empty term that found nothing. */
open class NonEmptyQuery : SearchQuery()

/** A search that found categories or ringtones. */
object ResultsFound : SearchQuery()

val LANDING_INITIATED: SearchQuery = InitialState
val LANDING_CONTENT_LOADED: SearchQuery = ResultsFound
val LANDING_EMPTY_SEARCH: SearchQuery = NonEmptyQuery()

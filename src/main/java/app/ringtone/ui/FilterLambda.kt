package app.ringtone.ui

import kotlin.jvm.internal.Lambda
// The screens post ScreenResumedEvent on resume (one object for all four); the stream (AdEventBus) carries Any.

import events.ScreenResumedEvent as CategoriesScreenState
import events.ScreenResumedEvent as FavoritesScreenState
import events.ScreenResumedEvent as HomeScreenState
import events.ScreenResumedEvent as SearchScreenState

/**
 * Type 0 yields true only on the home, categories, favorites or search screens. Any other type
 * ignores the state and yields v4.a_2.a.
 */
class FilterLambda(val type: Int) : Lambda<Any>(1), Function1<Any, Any> {
	override fun invoke(navigationState: Any): Any =
		when (type) {
			0 ->
				navigationState
					.let { nav ->
						nav is HomeScreenState
								|| nav is CategoriesScreenState
								|| nav is FavoritesScreenState
								|| nav is SearchScreenState }
			else ->
				v4.LoadingState }
	companion object {
		val PREDICATE = FilterLambda(0)
		val CONSUMER = FilterLambda(1)
	}
}

package app.ringtone.ui

import kotlin.jvm.internal.Lambda

import navigation.CategoriesScreenState
import navigation.FavoritesScreenState
import navigation.HomeScreenState
import navigation.NavigationState
import navigation.SearchScreenState

/**
 * Type 0 yields true only on the home, categories, favorites or search screens. Any other type
 * ignores the state and yields v4.a_2.a.
 */
class FilterLambda(val type: Int) : Lambda<Any>(1), Function1<NavigationState, Any> {
	override fun invoke(navigationState: NavigationState): Any =
		when (type) {
			0 ->
				navigationState
					.let { nav ->
						nav is HomeScreenState
								|| nav is CategoriesScreenState
								|| nav is FavoritesScreenState
								|| nav is SearchScreenState }
			else ->
				v4.a_2.a }
	companion object {
		val PREDICATE = FilterLambda(0)
		val CONSUMER = FilterLambda(1)
	}
}

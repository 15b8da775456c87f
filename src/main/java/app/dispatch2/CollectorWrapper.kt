package app.dispatch2

import mj.g_2

// Collector with two modes: kind 0 unwraps store states for the target collector, any other kind
// stores each value in the target holder.
class CollectorWrapper(val target: Any, val kind: Int) : g_2<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            // A thrown error leaves emit, so it reaches whoever is collecting instead of being
            // emitted as a value.
            0 -> {
                // Errors and the final state are thrown, data is forwarded.
                when (value as StoreState) {
                    is ReadErrorState -> throw value.error
                    is FinalState -> throw value.error
                    is DataState -> {
                        // Only the data inside the state is forwarded, never the state wrapper.
                        val a = value.value
                        (target as g_2<Any?>).emit(a)
                    }
                    is UninitializedState -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            else -> {
                // Nothing is forwarded in this mode; each value is set on the holder's c.
                val a = target as ne.e0_2
                a.c.set(value as ne.p_2)
            }
        }
    }
}

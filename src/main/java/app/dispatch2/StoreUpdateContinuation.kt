package app.dispatch2

import mj.g_2

// Body of the store's data flow: requests a read when the current state holds no data, then collects
// the state flow, filtered by a predicate on the current state, and emits the unwrapped data.
class StoreUpdateContinuation(val store: DataStoreCore) : suspend (g_2<Any?>) -> Unit {
    override suspend fun invoke(collector: g_2<Any?>) {
        val state = store.stateFlow.value
        // Only a state without data requests a read, and the message carries that state so a stale
        // read error can be detected.
        if (state !is DataState) store.actor.offer(ReadMessage(state))
        val filtered = ne.b0_2(store.stateFlow, StatePredicate(state, null), 1)
        // Unwraps each state, so read errors are thrown to the collector.
        val wrapper = FlowWrapper(filtered, 0)
        wrapper.a(collector)
    }
}

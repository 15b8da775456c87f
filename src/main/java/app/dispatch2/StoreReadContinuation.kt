package app.dispatch2

// Handles one message taken from the store's actor.
// A read message triggers a read when the store has no data yet, or when the read error it saw is still current;
// reading in the final state is an error. An update message is passed on to the store.
class StoreReadContinuation(val store: DataStoreCore) : suspend (StoreMessage) -> Unit {
    override suspend fun invoke(msg: StoreMessage) {
        if (msg is ReadMessage) {
            // A read error is retried only if it is the same instance the sender saw, so an error
            // that a newer read has already replaced is not read again.
            when (val state = store.stateFlow.value) {
                is DataState -> {}
                is ReadErrorState -> if (state === msg.lastState) store.readState()
                UninitializedState -> store.readState()
                is FinalState -> error("Can't read in final state.")
            }
        } else if (msg is UpdateMessage) {
            // Updates are handled whatever state the store is in.
            store.handleUpdate(msg)
        }
    }
}

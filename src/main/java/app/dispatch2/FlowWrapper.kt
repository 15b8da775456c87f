package app.dispatch2

import kotlin.coroutines.coroutineContext
import mj.f_2
import mj.g_2

// Flow with three modes: kind 0 unwraps the states of a source flow, kind 1 emits one fixed value,
// any other kind runs a collecting block.
class FlowWrapper(val source: Any, val kind: Int) : f_2<Any?> {
    /**
     * A bare block selects the collecting mode.
     */
    constructor(source: Function2<*, *, *>) : this(source, 2)

    @Suppress("UNCHECKED_CAST")
    override suspend fun a(collector: g_2<Any?>) {
        when (kind) {
            // Each state from the source is unwrapped or thrown before it reaches the collector.
            0 -> {
                (source as f_2<Any?>).a(CollectorWrapper(collector, 0))
            }
            1 -> {
                // Emits the source itself once, then returns.
                collector.emit(source)
            }
            else -> {
                // The block collects into a wrapped collector that is released afterwards.
                val q = nj.x_2(collector, coroutineContext)
                try {
                    (source as suspend (nj.x_2) -> Unit).invoke(q)
                } finally {
                    // Released in finally so it also happens when the block throws or is
                    // cancelled.
                    q.releaseIntercepted()
                }
            }
        }
    }
}

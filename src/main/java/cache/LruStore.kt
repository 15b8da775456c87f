package cache

import java.util.LinkedHashMap

import lru.BoundedLinkedMap

/**
 * Simple LRU (Least Recently Used) store.
 * The default constructor uses a LinkedHashMap with access order enabled to track usage.
 */
class LruStore {

    /** Map holding the stored entries. */
    val entries: LinkedHashMap<Any, Any>

    constructor() {
        // The third argument true keeps entries in access order, so every get or put moves that
        // key to the end.
        entries = LinkedHashMap(0, 0.75f, true)
    }

    constructor(size: Int) {
        entries = BoundedLinkedMap(size)
    }

    fun put(key: Any, value: Any): Any? {
        return entries.put(key, value)
    }
}

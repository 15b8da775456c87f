/*
 * Mutable key-value extras that start as a copy of another extras' map, or empty with the
 * no-argument constructor.
 */
package app.viewmodel

class MutableCreationExtras(initialExtras: BaseExtras) : BaseExtras() {
    constructor() : this(EmptyExtras)

    init {
        map.putAll(initialExtras.map)
    }

    operator fun <T : Any> set(key: ExtrasKey<T>, t: T?) {
        map[key] = t
    }

    /**
     * The value is cast to the key's type parameter; a missing key gives null.
     */
    operator fun <T : Any> get(key: ExtrasKey<T>): T? {
        @Suppress("UNCHECKED_CAST")
        return map[key] as T?
    }
}

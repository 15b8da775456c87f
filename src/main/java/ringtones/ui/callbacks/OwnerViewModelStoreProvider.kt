/*
 * Hands out the ViewModelStore of a lazily resolved owner through a zero-argument function, so the
 * owner is only obtained when the store is first requested. Each kind branch, including else,
 * reads the same owner.value.viewModelStore, so the result does not depend on kind.
 */
package ringtones.ui.callbacks

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerViewModelStoreProvider(
    private val owner: Lazy<ViewModelStoreOwner>,
    private val kind: Int,
) :
    () -> ViewModelStore {

    val viewModelStore: ViewModelStore
        get() = when (kind) {
            0 -> owner.value.viewModelStore

            1 ->
                owner.value.viewModelStore

            2 ->
                owner.value.viewModelStore

            3 ->
                owner.value.viewModelStore

            4 ->
                owner.value.viewModelStore

            5 ->
                owner.value.viewModelStore

            6 ->
                owner.value.viewModelStore

            7 ->
                owner.value.viewModelStore

            8 ->
                owner.value.viewModelStore

            else -> owner.value.viewModelStore
        }

    override fun invoke() = viewModelStore

}

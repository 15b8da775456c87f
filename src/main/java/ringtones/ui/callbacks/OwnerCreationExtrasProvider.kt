/*
 * Returns the default CreationExtras of a lazily resolved ViewModelStoreOwner, as a zero-argument
 * function that ViewModel lookups can call. The owner is resolved on the first read of the extras,
 * not when this object is built. Every kind value, 0 to 8 and all others, runs the same
 * expression, so kind changes nothing about the result.
 */
package ringtones.ui.callbacks

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class OwnerCreationExtrasProvider(private val owner: Lazy<ViewModelStoreOwner>, private val kind: Int) :
    () -> CreationExtras {

    /**
     * Recomputed on each read: if the owner exposes a default factory its extras are returned,
     * otherwise CreationExtras.Empty, so an owner that is only a plain ViewModelStoreOwner still
     * yields a usable, empty set.
     */
    val defaultCreationExtras: CreationExtras
        get() = when (kind) {
            0 -> (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty

            1 ->
                (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty

            2 ->
                (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty

            3 ->
                (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty

            4 ->
                (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty

            5 ->
                (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty

            6 ->
                (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty

            7 ->
                (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty

            8 ->
                (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty

            else -> (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }

    override fun invoke() = defaultCreationExtras
}

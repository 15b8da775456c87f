/*
 * Supplies the ViewModelProvider.Factory for a fragment's view models and prefers the store
 * owner's own default factory. Every kind, zero through eight and any other value, resolves to the
 * same createDefaultFactory call.
 */
package ringtones.ui.callbacks

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy as LazyValue

class DefaultViewModelFactoryLambda(
    val fragment: Fragment,
    val storeOwner: LazyValue<ViewModelStoreOwner>,
    val kind: Int
) : () -> ViewModelProvider.Factory
{
    override operator fun invoke(): ViewModelProvider.Factory = when (kind) {
        0 -> createDefaultFactory()
        1 -> createDefaultFactory()
        2 -> createDefaultFactory()
        3 -> createDefaultFactory()
        4 -> createDefaultFactory()
        5 -> createDefaultFactory()
        6 -> createDefaultFactory()
        7 -> createDefaultFactory()
        8 -> createDefaultFactory()
        else -> createDefaultFactory()
    }

    /**
     * Uses the owner's default factory when it has one, otherwise the fragment's.
     */
    fun createDefaultFactory(): ViewModelProvider.Factory {
        // Reading value resolves the lazy owner, so the owner is created no earlier than the first
        // factory request.
        val owner = storeOwner.value
        val provider = owner as? HasDefaultViewModelProviderFactory
        return provider?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }

}

/*
 * Chooses the ViewModelProvider.Factory for a ViewModel request: the owner's default factory when
 * the lazily resolved ViewModelStoreOwner offers one, otherwise the given fragment's default
 * factory. An instance is passed to createViewModelLazy as the factory producer next to
 * ViewModelStoreLambda and CreationExtrasLambda built on the same Lazy, so the factory comes from
 * the same owner whose store holds the ViewModel. invoke forwards to factory, and the type tag
 * does not change the outcome.
 */
package app.permission

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

/**
 * Arity 0 for Lambda matches the no-argument function type this class implements.
 */
class ViewModelFactoryLambda(fragment: Fragment, viewModelLazy: Lazy<ViewModelStoreOwner>, type: Int) :
    Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {
    @JvmField
    val type: Int = type

    /**
     * Used only as the fallback source of a factory; a fragment's defaultViewModelProviderFactory
     * throws IllegalStateException when the fragment is detached.
     */
    @JvmField
    val fragment: Fragment = fragment

    @JvmField
    val viewModelLazy: Lazy<ViewModelStoreOwner> = viewModelLazy

    /**
     * Example: when the owner is the hosting activity, the activity's factory is returned; when
     * the owner is a ViewModelStoreOwner without a default factory, the fragment's factory is
     * used, and CreationExtrasLambda supplies CreationExtras.Empty for that same request.
     */
    fun factory(): ViewModelProvider.Factory {
        val type = this.type
        val fragment = this.fragment
        var factoryOwner: HasDefaultViewModelProviderFactory? = null
        val viewModelLazy = this.viewModelLazy
        // Each branch, else included, performs the same steps, so negative or unlisted type values
        // behave exactly like 0.
        when (type) {
            0 -> {
                val owner = viewModelLazy.value
                if (owner is HasDefaultViewModelProviderFactory) {
                    factoryOwner = owner
                }
                // The elvis falls back only when the owner lacks
                // HasDefaultViewModelProviderFactory, since the owner's
                // defaultViewModelProviderFactory is itself non-null.
                return factoryOwner?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
            }
            1 -> {
                val owner = viewModelLazy.value
                if (owner is HasDefaultViewModelProviderFactory) {
                    factoryOwner = owner
                }
                return factoryOwner?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
            }
            2 -> {
                val owner = viewModelLazy.value
                if (owner is HasDefaultViewModelProviderFactory) {
                    factoryOwner = owner
                }
                return factoryOwner?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
            }
            3 -> {
                val owner = viewModelLazy.value
                if (owner is HasDefaultViewModelProviderFactory) {
                    factoryOwner = owner
                }
                return factoryOwner?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
            }
            4 -> {
                val owner = viewModelLazy.value
                if (owner is HasDefaultViewModelProviderFactory) {
                    factoryOwner = owner
                }
                return factoryOwner?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
            }
            5 -> {
                val owner = viewModelLazy.value
                if (owner is HasDefaultViewModelProviderFactory) {
                    factoryOwner = owner
                }
                return factoryOwner?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
            }
            6 -> {
                val owner = viewModelLazy.value
                if (owner is HasDefaultViewModelProviderFactory) {
                    factoryOwner = owner
                }
                return factoryOwner?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
            }
            7 -> {
                val owner = viewModelLazy.value
                if (owner is HasDefaultViewModelProviderFactory) {
                    factoryOwner = owner
                }
                return factoryOwner?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
            }
            8 -> {
                val owner = viewModelLazy.value
                if (owner is HasDefaultViewModelProviderFactory) {
                    factoryOwner = owner
                }
                return factoryOwner?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
            }
            else -> {
                val owner = viewModelLazy.value
                if (owner is HasDefaultViewModelProviderFactory) {
                    factoryOwner = owner
                }
                return factoryOwner?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
            }
        }
    }

    /**
     * Forwards to factory for every tag; createViewModelLazy asks for the factory when the lazy
     * ViewModel is first read.
     */
    override fun invoke(): ViewModelProvider.Factory {
        when (type) {
            0 -> return factory()
            1 -> return factory()
            2 -> return factory()
            3 -> return factory()
            4 -> return factory()
            5 -> return factory()
            6 -> return factory()
            7 -> return factory()
            8 -> return factory()
            else -> return factory()
        }
    }
}

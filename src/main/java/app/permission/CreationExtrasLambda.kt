/*
 * Supplies the CreationExtras for a ViewModel request by reading a lazily resolved
 * ViewModelStoreOwner. An instance is handed to createViewModelLazy as its extras producer, next
 * to ViewModelStoreLambda and ViewModelFactoryLambda built on the same Lazy, so all three see one
 * owner and whichever runs first resolves it. invoke delegates to extras, which returns the
 * owner's default extras when the owner also implements HasDefaultViewModelProviderFactory, and
 * CreationExtras.Empty otherwise.
 */
package app.permission

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

/**
 * Extends Lambda with arity 0 so an instance fits wherever a no-argument function returning
 * CreationExtras is expected; the type tag is stored but does not change what is returned.
 */
class CreationExtrasLambda(viewModelLazy: Lazy<ViewModelStoreOwner>, type: Int) :
    Lambda<CreationExtras>(0), () -> CreationExtras {
    @JvmField
    val type: Int = type

    /**
     * Shared with the store and factory producers; reading its value resolves the owner on first
     * use and returns the same owner afterwards.
     */
    @JvmField
    val viewModelLazy: Lazy<ViewModelStoreOwner> = viewModelLazy

    /**
     * The owner is cached by the Lazy, but its extras are read fresh on each call. Example: an
     * owner that is a ComponentActivity yields that activity's default extras, while a plain
     * ViewModelStoreOwner yields CreationExtras.Empty.
     */
    fun extras(): CreationExtras {
        val type = this.type
        var factoryOwner: HasDefaultViewModelProviderFactory? = null
        val viewModelLazy = this.viewModelLazy
        // Each numbered branch and the else branch run identical steps, so any type value,
        // including negative or large ones, gives the same result.
        when (type) {
            0 -> {
                val owner = viewModelLazy.value
                if (owner is HasDefaultViewModelProviderFactory) {
                    factoryOwner = owner
                }
                // factoryOwner stays null when the owner has no default factory; Empty then gives
                // the caller a non-null extras object that holds no keys.
                return if (factoryOwner != null) factoryOwner.defaultViewModelCreationExtras else CreationExtras.Empty
            }
            1 -> {
                val owner = viewModelLazy.value
                if (owner is HasDefaultViewModelProviderFactory) {
                    factoryOwner = owner
                }
                return if (factoryOwner != null) factoryOwner.defaultViewModelCreationExtras else CreationExtras.Empty
            }
            2 -> {
                val owner = viewModelLazy.value
                if (owner is HasDefaultViewModelProviderFactory) {
                    factoryOwner = owner
                }
                return if (factoryOwner != null) factoryOwner.defaultViewModelCreationExtras else CreationExtras.Empty
            }
            3 -> {
                val owner = viewModelLazy.value
                if (owner is HasDefaultViewModelProviderFactory) {
                    factoryOwner = owner
                }
                return if (factoryOwner != null) factoryOwner.defaultViewModelCreationExtras else CreationExtras.Empty
            }
            4 -> {
                val owner = viewModelLazy.value
                if (owner is HasDefaultViewModelProviderFactory) {
                    factoryOwner = owner
                }
                return if (factoryOwner != null) factoryOwner.defaultViewModelCreationExtras else CreationExtras.Empty
            }
            5 -> {
                val owner = viewModelLazy.value
                if (owner is HasDefaultViewModelProviderFactory) {
                    factoryOwner = owner
                }
                return if (factoryOwner != null) factoryOwner.defaultViewModelCreationExtras else CreationExtras.Empty
            }
            6 -> {
                val owner = viewModelLazy.value
                if (owner is HasDefaultViewModelProviderFactory) {
                    factoryOwner = owner
                }
                return if (factoryOwner != null) factoryOwner.defaultViewModelCreationExtras else CreationExtras.Empty
            }
            7 -> {
                val owner = viewModelLazy.value
                if (owner is HasDefaultViewModelProviderFactory) {
                    factoryOwner = owner
                }
                return if (factoryOwner != null) factoryOwner.defaultViewModelCreationExtras else CreationExtras.Empty
            }
            8 -> {
                val owner = viewModelLazy.value
                if (owner is HasDefaultViewModelProviderFactory) {
                    factoryOwner = owner
                }
                return if (factoryOwner != null) factoryOwner.defaultViewModelCreationExtras else CreationExtras.Empty
            }
            else -> {
                val owner = viewModelLazy.value
                if (owner is HasDefaultViewModelProviderFactory) {
                    factoryOwner = owner
                }
                return if (factoryOwner != null) factoryOwner.defaultViewModelCreationExtras else CreationExtras.Empty
            }
        }
    }

    /**
     * Dispatches on type only to reach extras, so every tag yields the same extras.
     */
    override fun invoke(): CreationExtras {
        when (type) {
            0 -> return extras()
            1 -> return extras()
            2 -> return extras()
            3 -> return extras()
            4 -> return extras()
            5 -> return extras()
            6 -> return extras()
            7 -> return extras()
            8 -> return extras()
            else -> return extras()
        }
    }
}

/*
 * Creates a ViewModel by scanning the initializers for the requested class and running the
 * matching initializer with the extras.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.f1_2

class ViewModelFactory(
    private vararg val initializers: ViewModelInitializer
) : f1_2 {
    override fun b(modelClass: Class<*>, extras: MutableCreationExtras): ViewModel {
        var viewModel: ViewModel? = null

        // The last matching initializer wins
        for (i in initializers) {
            if (i.clazz == modelClass) {
                // A result that is not a ViewModel becomes null, and then fails the same way as no
                // match.
                viewModel = i.initializer(extras) as? ViewModel
            }
        }

        // Throws IllegalArgumentException naming the class when nothing matched.
        return requireNotNull(viewModel) {
            "No initializer set for given class ${modelClass.name}"
        }
    }
}

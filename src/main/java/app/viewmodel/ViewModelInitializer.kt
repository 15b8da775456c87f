/*
 * Pairs a class with the SwitchLambda that the factory runs to create its instances.
 */
package app.viewmodel

import app.core.SwitchLambda

class ViewModelInitializer(
    val clazz: Class<*>,
    val initializer: SwitchLambda,
)

/*
 * Property delegate that creates the data store instance on first read and returns that same
 * instance on later reads. The file location comes from ComputeTask selector 0 with the
 * application context.
 */
package app.core

import android.content.Context

import coroutines.CoroutineScope

import app.data.FunctionAdapter

import factory.Closeables

import kotlin.reflect.KProperty

import preferences.DataStoreInstance

class DataStoreDelegate(
    val name: String,
    val corruptionHandler: FunctionAdapter?,
    val produceMigrations: (Context) -> List<*>,
    val scope: CoroutineScope
) {

    @Volatile
    var instance: DataStoreInstance? = null
    val lock: Any = Any()

    operator fun getValue(thisRef: Any, property: KProperty<*>): Any {
        val context = thisRef as Context
        // The volatile field lets later reads skip the lock, and the second null check inside the
        // lock stops two racing threads from both creating an instance.
        return instance ?: synchronized(lock) {
            if (instance == null) {
                val applicationContext = context.applicationContext
                instance = Closeables.create(
                    corruptionHandler,
                    produceMigrations(applicationContext),
                    scope,
                    ComputeTask(0, applicationContext, this)
                )
            }
            instance!!
        }
    }
}

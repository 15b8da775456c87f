/*
 * Pairs a remote config key with an untyped local default.
 */
package app.config

data class RemoteParametar(val parametarKey: String, val defaultValue: Any?)

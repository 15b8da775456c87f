/*
 * Holds whether a local file save worked and its absolute path.
 */
package app.deeplink

data class LocalFileSaveResult(val succes: Boolean, val localFileAbsoluthPath: String)

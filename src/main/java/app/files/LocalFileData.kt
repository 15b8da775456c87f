package app.files

/** A sound file on the device that the user picked: its path and its name. */
data class LocalFileData(val fileAddress: String, val fileName: String)

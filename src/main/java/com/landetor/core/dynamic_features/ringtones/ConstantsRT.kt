/*
 * Holds the version number and file name of the ringtones database.
 */
package com.landetor.core.dynamic_features.ringtones

object ConstantsRT {

    const val RINGTONES_DATABASE_VERSION = 2
    const val RINGTONES_DATABASE_NAME = "ringtones_db"

}

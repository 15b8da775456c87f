/*
 * Holds a kept theme enum: follow the system, dark or light.
 */
package com.landetor.core.usersettings

import androidx.annotation.Keep

class UserSettings {
    @Keep
    enum class SystemThemeType {
        SystemDefault, Dark, Light
    }
}

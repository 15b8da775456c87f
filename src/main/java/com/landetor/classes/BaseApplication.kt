package com.landetor.classes

import app.di.factory.HiltBaseApplication
import com.google.android.ump.ConsentForm

/**
 * The application class (manifest android:name): HiltBaseApplication builds the singleton
 * component. It keeps the loaded consent form for the settings screen.
 */
class BaseApplication : HiltBaseApplication() {
    companion object {
        /** Set when the settings screen loads a consent form, cleared before it loads another. */
        @JvmStatic
        var consentForm: ConsentForm? = null
    }
}

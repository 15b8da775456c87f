package com.landetor.classes

import android.content.Intent
import android.os.Bundle
import app.deeplink.MediaUtils
import app.di.factory.HiltBaseActivity

/**
 * Receives intents from outside the app (HiltBaseActivity kind 1) and hands them on to
 * MainActivity, which handles their link.
 */
class ExternalProcessorActivity : HiltBaseActivity(1) {
    lateinit var utils: MediaUtils

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivity(Intent(intent).setClass(this, MainActivity::class.java))
        finish()
    }
}

package com.landetor.classes

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.deeplink.MediaUtils
import app.di.factory.HiltBaseActivity

/**
 * Receives intents from outside the app (HiltBaseActivity kind 1) and hands them on to
 * MainActivity, which handles their link. A sound shared to or opened with the app is first
 * copied into the app's files (MediaUtils.saveStreamToFile) and handed on as its path and name,
 * which MainActivity opens in the external-sound dialog.
 */
class ExternalProcessorActivity : HiltBaseActivity(1) {
    lateinit var utils: MediaUtils

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val forward = Intent(intent).setClass(this, MainActivity::class.java)
        @Suppress("DEPRECATION")
        val sound = (intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM) ?: intent.data)
            ?.takeIf { intent.type?.startsWith("audio/") == true }
        if (sound != null) {
            val name = MediaUtils.getFileName(this, sound) ?: "sound"
            val saved = MediaUtils.saveStreamToFile(this, contentResolver.openInputStream(sound), name)
            forward.setData(null).removeExtra(Intent.EXTRA_STREAM)
            if (saved.succes) forward.putExtra(MainActivity.EXTERNAL_SOUND_PATH, saved.localFileAbsoluthPath).putExtra(MainActivity.EXTERNAL_SOUND_NAME, name)
        }
        startActivity(forward)
        finish()
    }
}

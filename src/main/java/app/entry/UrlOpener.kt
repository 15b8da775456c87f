package app.entry

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.deeplink.MediaUtils

/** Opens a web page (terms, privacy policy) in the browser. */
fun MediaUtils.openUrl(activity: Activity, url: String) {
    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}

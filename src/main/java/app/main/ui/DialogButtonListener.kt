/*
 * Button handler whose `kind` picks the action: 0 opens the store listing, 1 opens it and then
 * closes the activity, and any other value wipes the media caches and posts true to
 * CacheManager.cleared.
 */
package app.main.ui

import android.content.DialogInterface
import cache.CacheManager
import java.io.File

internal class DialogButtonListener(
    val host: AppRatingHelper,
    val kind: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> host.openStoreListing()
            1 ->
                {
                    host.openStoreListing()
                    // finish runs even when both store launches failed, since openStoreListing
                    // swallows its errors.
                    host.activity.finish()
                }
            else -> {
                // Removes the image and player caches, then reports that they were cleared
                val ctx = host.activity
                // The image cache lives under cacheDir, while both player caches live under
                // filesDir.
                val picasso = File(ctx.cacheDir, "picasso-cache")
                val exoMusic = File(ctx.filesDir, "exo_player_cache")
                val exoVideo = File(ctx.filesDir, "exo_player_cache_video")
                if (picasso.exists()) picasso.deleteRecursively()
                if (exoMusic.exists()) exoMusic.deleteRecursively()
                if (exoVideo.exists()) exoVideo.deleteRecursively()
                CacheManager.cleared.postValue(true)
            }
        }
    }
}

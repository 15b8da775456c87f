/*
 * Reports the combined size of the image cache and two media cache directories as a human-readable
 * string. formatCacheSize uses a Path-based helper on API 26 and later and manual File traversal
 * on older releases. It then adds the three totals and formats them for the given Context.
 */
package app.offers

import android.content.Context
import android.os.Build
import android.text.format.Formatter
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import app.deeplink.AppUtils
import app.deeplink.MediaUtils
import cache.CacheManager
import java.io.File

class CacheSizeViewModel : ViewModel() {

  /**
   * These lateinit fields must be assigned before they are read, or Kotlin throws
   * UninitializedPropertyAccessException.
   */
  lateinit var userSettings: CacheManager
  lateinit var utils: MediaUtils
  lateinit var userThemeSelection: MutableLiveData<Any?>


  companion object {
    @JvmStatic
    fun formatCacheSize(context: Context): String {
      val picassoCacheDir = File(context.cacheDir, "picasso-cache") // get cache dir
      val exoPlayerCacheDir = File(context.filesDir, "exo_player_cache")
      val exoVideoCacheDir = File(context.filesDir, "exo_player_cache_video") // video dir
      var picassoCacheSize = 0L
      var exoPlayerCacheSize = 0L
      var videoCacheSize = 0L

      // java.nio.file.Path, needed by toPath, is only available from API 26.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        picassoCacheSize = AppUtils.getDirectorySize(picassoCacheDir.toPath())
        exoPlayerCacheSize = AppUtils.getDirectorySize(exoPlayerCacheDir.toPath())
        videoCacheSize = AppUtils.getDirectorySize(exoVideoCacheDir.toPath())

      } else {
        if (picassoCacheDir.exists()) {
          // Only files directly inside the image cache directory are counted.
          for (file in picassoCacheDir.listFiles()) {
            picassoCacheSize += file.length()
          }
        }

        if (exoPlayerCacheDir.exists()) {
          for (file in exoPlayerCacheDir.listFiles()) {
            if (file.exists()) {
              // Media cache entries may be folders; their direct children are summed, one level
              // deep.
              if (file.isDirectory) {
                for (childFile in file.listFiles()) {
                  exoPlayerCacheSize += childFile.length()
                }
              } else {
                exoPlayerCacheSize += file.length()
              }
            } else {
              exoPlayerCacheSize = 0L
            }
          }
        }

        if (exoVideoCacheDir.exists()) {
          for (file in exoVideoCacheDir.listFiles()) {
            if (file.exists()) {
              if (file.isDirectory) {
                for (childFile in file.listFiles()) {
                  videoCacheSize += childFile.length()
                }
              } else {
                videoCacheSize += file.length()
              }
            } else {
              videoCacheSize = 0L
            }
          }
        }
      }

      // Example: 2,000 + 3,000 + 5,000 bytes gives 10,000, which formatFileSize renders in the
      // locale's size units.
      val totalCacheSize = picassoCacheSize + exoPlayerCacheSize + videoCacheSize
      return Formatter.formatFileSize(context, totalCacheSize)
    }
  }
}

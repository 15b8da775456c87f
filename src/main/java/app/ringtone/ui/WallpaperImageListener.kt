/*
 * Handles the result of a wallpaper image request. Both outcomes first clear the wallpaper
 * download flag and post true to downloadSoundStateLive. On success, the bitmap is kept on the
 * view model, written as a JPEG into an emptied folder under filesDir, and turned into a
 * FileProvider content URI. An intent that can use that URI is then posted to cropIntentLive, or
 * ImageError if no intent can be built. The setValue calls need the main thread, which is where
 * Volley delivers responses by default.
 */
package app.ringtone.ui

import android.app.WallpaperManager
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.FileProvider
import com.android.volley.Response
import com.android.volley.VolleyError
import app.ringtones.events.ImageError
import app.ringtones.events.UseImageIntentEvent
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * One instance serves as both the success and the error listener of the same request.
 */
internal class WallpaperImageListener(private val viewModel: RingtonePreviewViewModel) :
    Response.Listener<Any>, Response.ErrorListener {

    override fun onErrorResponse(error: VolleyError) {
        viewModel.wallpaperSetAsState.isDownloadInProgress = false
        viewModel.downloadSoundStateLive.setValue(true)
        viewModel.cropIntentLive.setValue(ImageError)
    }

    override fun onResponse(response: Any) {
        // Expects a Bitmap, as an image request delivers; the cast sits outside the try blocks
        // below.
        viewModel.waveformBitmap = response as Bitmap
        viewModel.wallpaperSetAsState.isDownloadInProgress = false
        viewModel.downloadSoundStateLive.setValue(true)
        // The try block's last expression, the content URI of the saved file, becomes this value.
        val standardUriScheme: Uri = try {
            val dateFormat =
                SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.ENGLISH) //here we set date format
            // The name is a timestamp down to the second, so two saves fall on the same name only
            // within the same second.
            val date: String = dateFormat.format(Date())
            val dir = File(
                viewModel.context.filesDir.absolutePath + File.separator
                        + "temp_image_folder"
            )
            // mkdirs returns false when the folder already exists; if it cannot be created, the
            // FileOutputStream below throws into the catch.
            dir.mkdirs()

            // Delete files left in the folder
            val files = dir.list()
            // Emptying the folder first leaves only the newest image in it; list() may return
            // null, and then nothing is deleted.
            files?.indices?.forEach {
                try {
                    File(dir, files[it]).delete()
                } catch (ignored: java.lang.Exception) {
                }
            }

            val filename = "$date.jpg"
            val outputStream: OutputStream
            val imgFile = File(dir, filename)
            // Opened before the inner try, so a failure here goes straight to the outer catch.
            outputStream = FileOutputStream(imgFile)
            try {
                viewModel.waveformBitmap?.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                outputStream.flush()
            } finally {
                // Closes the stream even when compress or flush throws.
                outputStream.close()
            }
            // The authority must match the FileProvider declared for the app, with paths covering
            // this folder. Otherwise it throws, and the catch below posts an error event and
            // returns.
            FileProvider.getUriForFile(
                viewModel.context,
                "com.animalsounds.natureringtoneapp.fileProvider",
                imgFile
            )

        } catch (error: Exception) {
            viewModel.cropIntentLive.setValue(ImageError)
            return
        }


        try {
            val wallpaperManager = WallpaperManager.getInstance(viewModel.context)
            // Building this intent throws for an unusable URI, which moves on to the fallbacks
            // below.
            val intent = wallpaperManager.getCropAndSetWallpaperIntent(standardUriScheme)
            val resInfoList: List<ResolveInfo> =
                viewModel.context.packageManager.queryIntentActivities(
                    intent,
                    PackageManager.MATCH_DEFAULT_ONLY
                )
            // Each app that can handle the intent gets read and write access, because the file
            // lives in this app's private storage.
            for (resolveInfo in resInfoList) {
                val packageName = resolveInfo.activityInfo.packageName
                viewModel.context.grantUriPermission(
                    packageName,
                    standardUriScheme,
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
            }
            // The wrapped intent is only posted here; whatever observes cropIntentLive launches
            // it.
            viewModel.cropIntentLive.setValue(UseImageIntentEvent(intent))


        } catch (error: Exception) {
            // Fallback order is crop-and-set intent, then viewModel.cropImage, then an
            // ACTION_ATTACH_DATA chooser. If all three fail, an error event is posted.
            try {
                viewModel.cropImage(standardUriScheme)

            } catch (error1: Exception) {
                try {
                    val intent = Intent(Intent.ACTION_ATTACH_DATA)
                    intent.addCategory(Intent.CATEGORY_DEFAULT)
                    intent.setDataAndType(standardUriScheme, "image/jpeg")
                    // The MIME type goes both into the intent's type and into a "mimeType" extra,
                    // for handlers that read either one.
                    intent.putExtra("mimeType", "image/jpeg")
                    val resInfoList: List<ResolveInfo> =
                        viewModel.context.packageManager.queryIntentActivities(
                            intent,
                            PackageManager.MATCH_DEFAULT_ONLY
                        )
                    for (resolveInfo in resInfoList) {
                        val packageName = resolveInfo.activityInfo.packageName
                        viewModel.context.grantUriPermission(
                            packageName,
                            standardUriScheme,
                            Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
                        )
                    }
                    // The chooser has an empty title.
                    val chooser = Intent.createChooser(intent, "")
                    viewModel.cropIntentLive.setValue(UseImageIntentEvent(chooser))

                } catch (error2: Exception) {
                    viewModel.cropIntentLive.setValue(ImageError)
                }
            }
        }
    }

}

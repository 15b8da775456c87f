/*
 * insert only hands out the next id, starting at 1, and creates nothing. The file for that id
 * appears when the app opens the URI for writing, because openFile always adds MODE_CREATE.
 * bytesOf reads the file named by the URI's last segment, so it throws if nothing was written
 * there.
 */
package ringtone

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import java.io.File

/** MediaStore provider for the tests: each inserted row is a file under a temp folder. */
class FakeMediaStore : ContentProvider() {
    /**
     * nanoTime in the folder name keeps each provider instance's files apart.
     */
    private val dir = File(System.getProperty("java.io.tmpdir"), "fake-media-" + System.nanoTime()).apply { mkdirs() }
    private var nextId = 1L

    fun bytesOf(uri: Uri): ByteArray = File(dir, uri.lastPathSegment!!).readBytes()

    override fun onCreate() = true
    override fun insert(uri: Uri, values: ContentValues?): Uri = ContentUris.withAppendedId(uri, nextId++)
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(File(dir, uri.lastPathSegment!!), ParcelFileDescriptor.parseMode(mode) or ParcelFileDescriptor.MODE_CREATE)
    override fun getType(uri: Uri) = "audio/mpeg"
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 1
    override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
}

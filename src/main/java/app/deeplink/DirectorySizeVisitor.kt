/*
 * Sums the byte sizes of every file a tree walk visits into a caller-supplied AtomicLong,
 * continuing past entries that fail.
 */
package app.deeplink

import java.io.IOException
import java.nio.file.FileVisitResult
import java.nio.file.Path
import java.nio.file.SimpleFileVisitor
import java.nio.file.attribute.BasicFileAttributes
import java.util.concurrent.atomic.AtomicLong

class DirectorySizeVisitor(private val totalSize: AtomicLong) : SimpleFileVisitor<Path>() {

    override fun visitFile(file: Path, attrs: BasicFileAttributes): FileVisitResult {
        totalSize.addAndGet(attrs.size())
        return FileVisitResult.CONTINUE
    }

    override fun postVisitDirectory(dir: Path?, exc: IOException?): FileVisitResult {
        if (exc != null) println("had trouble traversing: $dir ($exc)")
        return FileVisitResult.CONTINUE
    }

    /**
     * Files whose attributes can't be read add nothing to the total; the walk goes on.
     */
    override fun visitFileFailed(file: Path, exc: IOException?): FileVisitResult {
        return FileVisitResult.CONTINUE
    }
}

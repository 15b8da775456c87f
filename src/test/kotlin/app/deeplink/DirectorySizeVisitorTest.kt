/*
 * DirectorySizeVisitor adds file sizes into a shared AtomicLong while Files.walkFileTree walks a
 * temporary folder tree.
 */
package app.deeplink

import java.nio.file.Files
import java.util.concurrent.atomic.AtomicLong
import org.junit.Assert.assertEquals
import org.junit.Test

class DirectorySizeVisitorTest {
    @Test
    fun cacheSizeCountsFilesInNestedFoldersOnly() {
        val root = Files.createTempDirectory("cache")
        Files.write(root.resolve("a.bin"), ByteArray(100))
        val sub = Files.createDirectories(root.resolve("picasso-cache/sub"))
        Files.write(sub.resolve("b.bin"), ByteArray(23))
        val total = AtomicLong()
        Files.walkFileTree(root, DirectorySizeVisitor(total))
        // 100 bytes at the root plus 23 bytes two folders down gives 123, so nested files count
        // and folders add nothing.
        assertEquals(123L, total.get())
    }
}

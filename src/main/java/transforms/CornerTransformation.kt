/*
 * Rounds a bitmap's corners for Picasso. The dp sizes are turned into pixels once, at
 * construction. transform paints the source through a clamped shader into an inset rounded
 * rectangle, and key keeps its results apart in Picasso's cache.
 */
package transforms

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.squareup.picasso.Transformation

/** Picasso transformation that rounds the image's corners, inset by a margin (both in dp). */
class CornerTransformation(context: Context, radiusDp: Int, marginDp: Int) : Transformation {
    private val density = context.resources.displayMetrics.density
    private val radius = radiusDp * density
    private val margin = marginDp * density

    override fun transform(source: Bitmap): Bitmap {
        val output = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
        // With density 3 and a 4 dp margin, a 300-pixel square keeps 12 to 288, and the border
        // stays transparent.
        Canvas(output).drawRoundRect(
            RectF(margin, margin, source.width - margin, source.height - margin), radius, radius, paint
        )
        // Picasso expects the source to be recycled whenever a different bitmap is returned.
        if (output != source) source.recycle()
        return output
    }

    override fun key() = "corners(radius=$radius, margin=$margin)"
}

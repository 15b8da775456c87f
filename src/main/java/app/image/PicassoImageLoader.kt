/*
 * Loads an image URL into an ImageView through Picasso. A null or empty URL sets the given
 * drawable at once, and otherwise that drawable is the placeholder while the image loads.
 */
package app.image

import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.squareup.picasso.Picasso

object PicassoImageLoader {
@JvmStatic
fun loadImage(view: ImageView, url: String?, @DrawableRes errorDrawable: Int?): Unit = with(view)
{
    if (url.isNullOrEmpty()) { if (errorDrawable != null) setImageDrawable(ContextCompat.getDrawable(context, errorDrawable)); return }
    val request = Picasso.get().load(url)
    errorDrawable?.let { request.placeholder(it) }
    request.into(this)
}
}

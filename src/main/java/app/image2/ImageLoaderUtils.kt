/*
 * Loads an image URL into an ImageView with Picasso, optionally showing a placeholder and applying
 * a CornerTransformation. When there is no URL, it sets the placeholder drawable directly instead.
 */
package app.image2

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.squareup.picasso.Picasso
import androidx.core.content.ContextCompat
import transforms.CornerTransformation

object ImageLoaderUtils {
@JvmStatic
fun loadImage(
    view: ImageView,
    movieImageUrl: String?,
    @DrawableRes placeholderResId: Int? = null,
    radiusDp: Int? = null,
    marginDp: Int? = null,
): Unit = with(view) {

    if (!movieImageUrl.isNullOrEmpty()) {
        val picassoRequest =
            Picasso.get()
                .load(movieImageUrl)

        placeholderResId?.let {
            picassoRequest.placeholder(it)
        }

        // Corners are transformed only when both radius and margin are given; either one alone is
        // ignored.
        if (radiusDp != null && marginDp != null) {
            picassoRequest.transform(
                CornerTransformation(
                    context,
                    radiusDp,
                    marginDp,
                )
            )
        }

        picassoRequest
            .into(this)
    } else {
        // With no URL and no placeholder, the view keeps whatever it showed before.
        if (placeholderResId != null) {
            val drawable =
                ContextCompat.getDrawable(
                    context,
                    placeholderResId,
                )
            setImageDrawable(drawable)
        }
    }
}
}

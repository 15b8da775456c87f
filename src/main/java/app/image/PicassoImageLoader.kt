package app.image

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.squareup.picasso.Picasso
import d0.c_2

fun ImageView.load(url: String?, @DrawableRes errorDrawable: Int?)
{
    // A null or empty URL skips Picasso and shows the error drawable directly; with no drawable,
    // the image is left unchanged.
    if (url.isNullOrEmpty()) { if (errorDrawable != null) setImageDrawable(c_2.b(context, errorDrawable)); return }
    val request = Picasso.get().load(url)
    errorDrawable?.let { request.placeholder(it) }
    request.into(this)
}

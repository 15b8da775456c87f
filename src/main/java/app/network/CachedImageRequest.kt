/*
 * Fetches an image through Volley, decoding it into an ARGB_8888 bitmap bounded by 1600 by 1600
 * with center-crop scaling. It caches the raw bytes with fixed lifetimes rather than ones taken
 * from the response headers. Empty bodies become errors before any decoding.
 */
package app.network

import android.graphics.Bitmap
import android.widget.ImageView
import com.android.volley.Cache
import com.android.volley.NetworkResponse
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.ImageRequest

internal class CachedImageRequest(
  url: String,
  listener: Response.Listener<Bitmap>,
  errorListener: Response.ErrorListener
) : ImageRequest(
  url,
  listener,
  1600,
  1600,
  ImageView.ScaleType.CENTER_CROP,
  Bitmap.Config.ARGB_8888,
  errorListener
) {
  private val ttlMillis = 10 * 24 * 60 * 60 * 1000L // 10 days
  private val softTtlMillis = 1 * 24 * 60 * 60 * 1000L // 1 day

  override fun parseNetworkResponse(response: NetworkResponse): Response<Bitmap> {
    val currentTimestamp = System.currentTimeMillis()
    // Reuses the entry Volley attached on a cache hit, so fields not set here, such as the ETag,
    // carry over.
    val cacheEntry: Cache.Entry = (cacheEntry ?: Cache.Entry()).apply {
      this.data = response.data
      this.responseHeaders = response.headers
      this.ttl = currentTimestamp + ttlMillis // Set Cache TTL
      this.softTtl = currentTimestamp + softTtlMillis // Set Cache softTTL
    }
    return if (response.data.isNotEmpty()) {
      val parsed = super.parseNetworkResponse(response)
      // A failed decode is returned unchanged, without the custom entry.
      if (parsed.isSuccess) Response.success(parsed.result, cacheEntry) else parsed
    } else {
      Response.error(VolleyError("VolleyError mine"))
    }
  }
}

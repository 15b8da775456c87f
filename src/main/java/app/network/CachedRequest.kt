/*
 * Performs a GET through Volley and hands the raw response bytes, typed as Any, to a
 * SoundDownloadListener, caching them for one day fresh and ten days total. The listener doubles
 * as the success callback stored here, while the error listener goes to the Request base class.
 */
package app.network

import com.android.volley.Cache
import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import ringtone.SoundDownloadListener

class CachedRequest(
  url: String?,
  listener: SoundDownloadListener,
  errorListener: SoundDownloadListener?
) : Request<Any>(Request.Method.GET, url, errorListener) {

  private val responseListener: Response.Listener<Any> = listener
  private val ttlMillis = 10 * 24 * 60 * 60 * 1000L // 10 days
  private val softTtlMillis = 1 * 24 * 60 * 60 * 1000L // 1 day

  override fun deliverResponse(response: Any) {
    responseListener.onResponse(response)
  }

  override fun parseNetworkResponse(response: NetworkResponse): Response<Any> {
    val currentTimestamp = System.currentTimeMillis()

    val cacheEntry: Cache.Entry = (cacheEntry ?: Cache.Entry()).apply {
      this.data = response.data
      this.responseHeaders = response.headers
      // With T the current time, ttl is T + 864,000,000 ms and softTtl is T + 86,400,000 ms.
      this.ttl = currentTimestamp + ttlMillis // Set Cache TTL
      this.softTtl = currentTimestamp + softTtlMillis // Set Cache softTTL
    }
    return if (response.data.isNotEmpty()) {
      Response.success(response.data, cacheEntry)
    } else {
      Response.error(VolleyError("VolleyError mine"))
    }
  }
}

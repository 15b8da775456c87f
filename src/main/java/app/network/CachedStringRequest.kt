/*
 * Downloads text through Volley, decoding it with the charset named in the response headers, and
 * caches the raw bytes with a one-day soft TTL and a ten-day hard TTL. Kotlin callbacks are
 * wrapped into the Volley listeners passed to StringRequest.
 */
package app.network

import com.android.volley.Cache
import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.HttpHeaderParser
import com.android.volley.toolbox.StringRequest
import java.nio.charset.Charset

internal class CachedStringRequest(
  url: String,
  onResponse: (String) -> Unit,
  onError: (VolleyError) -> Unit
) : StringRequest(Request.Method.GET, url, { onResponse(it) }, { onError(it) }) {

  private val ttlMillis = 10 * 24 * 60 * 60 * 1000L // 10 days TTL
  private val softTtlMillis = 1 * 24 * 60 * 60 * 1000L // 1 day soft TTL

  override fun parseNetworkResponse(response: NetworkResponse): Response<String> {
    val utf8String = try {
      // parseCharset falls back to ISO-8859-1 when the Content-Type names no charset; an unknown
      // name makes Charset.forName throw, which selects the UTF-8 decoding below.
      String(response.data, Charset.forName(HttpHeaderParser.parseCharset(response.headers)))
    } catch (e: Exception) {
      String(response.data)
    }

    val currentTimestamp = System.currentTimeMillis()
    val cacheEntry: Cache.Entry = (cacheEntry ?: Cache.Entry()).apply {
      this.data = response.data
      this.responseHeaders = response.headers
      this.ttl = currentTimestamp + ttlMillis // Set Cache TTL
      this.softTtl = currentTimestamp + softTtlMillis // Set Cache softTTL
    }

    return if (utf8String.isNotEmpty()) {
      Response.success(utf8String, cacheEntry)
    } else {
      Response.error(VolleyError("VolleyError mine"))
    }
  }
}

/*
 * Runs one HTTPS request built from a Request and the NetworkClient's settings, and returns the
 * outcome as a Response. execute opens the connection and rejects any that is not HTTPS. It then
 * applies headers and settings through the a() extension and writes the body for POST. Next it
 * reads the status, headers, body and error stream, each capped at maxResponseSize through e_2. A
 * failure while opening yields a Response holding only the exception; a later failure keeps the
 * fields read before it.
 */
package io.appmetrica.analytics.network.impl

import io.appmetrica.analytics.network.internal.Call
import io.appmetrica.analytics.network.internal.NetworkClient
import io.appmetrica.analytics.network.internal.Request
import io.appmetrica.analytics.network.internal.Response
import java.net.URL
import javax.net.ssl.HttpsURLConnection

internal class c_2 @JvmOverloads constructor(
    @JvmField val a: NetworkClient,
    @JvmField val b: Request,
    @JvmField val c: d_2 = d_2(),
) : Call {

    /**
     * Client settings that are null leave the connection's own defaults in place.
     */
    fun HttpsURLConnection.a() {
        b.headers.forEach { (key, value) ->
            addRequestProperty(key, value)
        }
        a.readTimeout?.let { readTimeout = it }
        a.connectTimeout?.let { connectTimeout = it }
        a.useCaches?.let { useCaches = it }
        a.instanceFollowRedirects?.let { instanceFollowRedirects = it }
        requestMethod = b.method
        a.sslSocketFactory?.let { sslSocketFactory = it }
    }

    override fun execute(): Response {
        val connection = try {
            URL(b.url).openConnection()
        } catch (exception: Throwable) {
            return Response(exception)
        }
        if (connection !is HttpsURLConnection) {
            return Response(IllegalArgumentException("Connection created for ${b.url} does not represent https connection"))
        }
        var httpStatusCode = 0
        var headers: Map<String, List<String>>? = null
        var responseBody: ByteArray = ByteArray(0)
        var errorBody: ByteArray = ByteArray(0)
        var requestSucceed = false
        var requestException: Throwable? = null
        try {
            connection.a()
            // Only POST sends a body. doOutput has to be true before outputStream is requested, or
            // the call throws.
            if (b.method == "POST") {
                connection.doOutput = true
                connection.outputStream?.use {
                    it.write(b.body)
                    it.flush()
                }
            }
            httpStatusCode = connection.responseCode
            headers = connection.headerFields
            responseBody = e_2.a(a.maxResponseSize) { connection.inputStream }
            errorBody = e_2.a(a.maxResponseSize) { connection.errorStream }
            // Reached only if every step through both stream reads finished without throwing.
            requestSucceed = true
        } catch (exception: Throwable) {
            requestException = exception
        }
        // Errors from disconnect are ignored, so they cannot replace the result already gathered.
        try {
            connection.disconnect()
        } catch (_: Throwable) {
        }
        return Response(
            requestSucceed,
            httpStatusCode,
            responseBody,
            errorBody,
            headers,
            requestException
        )
    }
}

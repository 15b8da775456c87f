/*
 * Checks revenue conversion against rates fetched over HTTP. A local server returns the rates JSON
 * in the encrypted, Base64 form the helper reads, and a system property points the helper at it.
 * The test then polls until the helper stops returning 0.0 and checks both the USD and the EUR
 * conversions.
 */
package com.belmerel.currencyconverter

import android.os.Looper
import android.util.Base64
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CurrencyConversionHelperTest {
    /**
     * Port 0 lets the system pick a free port, which serveRates reads back into the URL.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    @After
    fun stop() {
        server.stop(0)
        // Clearing the property keeps later tests from being pointed at this stopped server.
        System.clearProperty("currency.rates.url")
    }

    @Test
    fun revenueIsConvertedWithRatesFetchedFromTheSetUrl() {
        serveRates(server, """{"rates":{"EUR":1.0,"USD":1.1,"ILS":4.0}}""")

        val helper = CurrencyConversionHelper(RuntimeEnvironment.getApplication())
        val deadline = System.currentTimeMillis() + 10_000
        // 0.0 is taken to mean the rates have not loaded yet. The main looper is drained while the
        // fetch runs on another thread, giving up after 10 seconds.
        while (helper.GetRevenueInUSD("ILS", 10.0) == 0.0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        // The rates are per euro: 10 ILS / 4.0 = 2.5 EUR, and 2.5 × 1.1 = 2.75 USD.
        assertEquals(2.75, helper.GetRevenueInUSD("ILS", 10.0), 1e-9)
        assertEquals(2.5, helper.GetRevenueInEUR("ILS", 10.0), 1e-9)
    }

    companion object {
        /** Serves the rates as the rates server does (encrypted) and points the app's setting at them. */
        @JvmStatic
        fun serveRates(server: HttpServer, json: String) {
            // The AES key is the 32-byte SHA-256 digest of the key text.
            val key = MessageDigest.getInstance("SHA-256").digest("YOUR_CURRENCY_JSON_KEY".toByteArray())
            // The IV is the bytes 0 to 15.
            val iv = ByteArray(16) { it.toByte() }
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(iv))
            // The body is the IV followed by the ciphertext, Base64-encoded on one line.
            val body = Base64.encodeToString(iv + cipher.doFinal(json.toByteArray()), Base64.NO_WRAP).toByteArray()
            server.createContext("/latest-rates.txt") { ex ->
                ex.sendResponseHeaders(200, body.size.toLong())
                ex.responseBody.use { it.write(body) }
            }
            server.start()
            // The URL uses the port the server actually bound.
            System.setProperty("currency.rates.url", "http://127.0.0.1:${server.address.port}/latest-rates.txt")
        }
    }
}

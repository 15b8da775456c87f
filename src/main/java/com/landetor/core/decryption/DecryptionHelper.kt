/*
 * Decrypts a Base64 payload that wraps a JSON object with iv, value and mac fields. decryptText
 * decodes the payload, parses it into AESData and passes iv and value to decryptAesValue.
 * decryptAesValue runs AES in CBC mode with PKCS5 padding and cuts the quoted text out of the
 * plaintext. In decryptText, any exception becomes a null result: bad Base64, bad JSON, a wrong
 * key or padding, or a plaintext with no quote.
 */
package com.landetor.core.decryption

import android.util.Base64

import com.google.gson.Gson

import java.nio.charset.Charset
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class DecryptionHelper {
    fun decryptText(textForDecrypt: String) : String?{
        return try {
            val gson = Gson()
            val jsonData = Base64.decode(textForDecrypt.toByteArray(), Base64.DEFAULT)
            val aesData = gson.fromJson(String(jsonData), AESData::class.java)
            val keyInfo = "YOUR_AES_KEY_PLACEHOLDER".toByteArray(Charset.forName("UTF-8"))
            decryptAesValue(keyInfo,aesData.iv,aesData.value)
        }catch (ex :Exception){
            null
        }
    }

    /**
     * Both ivp and crypted must be Base64 text. The key bytes are used exactly as given, so init
     * throws unless their length is a valid AES key size.
     */
    fun decryptAesValue(key: ByteArray, ivp: String, crypted: String): String {
        val skeySpec = SecretKeySpec(key, "AES")
        val iv = Base64.decode(ivp.toByteArray(Charset.forName("UTF-8")), Base64.DEFAULT)
        val encrypted = Base64.decode(crypted.toByteArray(Charset.forName("UTF-8")), Base64.DEFAULT)
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, IvParameterSpec(iv))
        val original = cipher.doFinal(encrypted)


        // The decrypted value is wrapped in quotes; keep what lies between the first quote and the last two bytes
        var jsonPos = 0
        // Scans for the first quote byte; with none, indexing runs past the end and throws. For
        // the plaintext x"abc"; (7 bytes) the quote is at 1, so the range 2 until 5 yields abc.
        while(original[jsonPos] != '"'.toByte())
            jsonPos++

        return String(original.copyOfRange(jsonPos + 1, original.size - 2),Charsets.UTF_8)
    }

}

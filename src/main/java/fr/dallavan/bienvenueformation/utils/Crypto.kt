package fr.dallavan.bienvenueformation.utils

import android.util.Base64

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object Crypto {
    /**
     * Returns the SHA-256 hash of the UTF-8 bytes of [string].
     */
    fun sha256(string: String): ByteArray = sha256Bytes(string.toByteArray())

    /**
     * Returns the SHA-256 hash of [data].
     */
    fun sha256Bytes(data: ByteArray): ByteArray = getDigest("SHA-256").digest(data)

    /**
     * Returns the MessageDigest for the given `algorithm`.
     */
    fun getDigest(algorithm: String): MessageDigest {
        // A missing algorithm is rethrown unchecked. SHA-256 is required on every Java platform,
        // so sha256 does not reach this.
        try {
            return MessageDigest.getInstance(algorithm)
        } catch (e: NoSuchAlgorithmException) {
            throw IllegalArgumentException(e)
        }

    }

    /**
     * Returns the Base64-encoded data passed in, without line wraps.
     */
    fun base64Encode(bytes: ByteArray): String {
        return Base64.encodeToString(bytes, Base64.NO_WRAP)
    }
}

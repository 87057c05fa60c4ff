// Stand-in for PFLockScreen's security part (com.beautycoder.pflockscreen.security), which no registry
// here serves. A PIN is encoded as base64(HMAC-SHA256(key, pin)) with a random 256-bit key that is
// kept in the app's SharedPreferences file "pf_lockscreen"; checking a PIN encodes it again with that
// key. Deleting the key voids every code encoded with it.
package com.beautycoder.pflockscreen.security

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

fun interface PFSecurityCallback<T> {
    fun onResult(result: PFResult<T>)
}

class PFPinCodeHelper internal constructor() {
    fun isPinCodeEncryptionKeyExist(callback: PFSecurityCallback<Boolean>) {
        callback.onResult(PFResult(preferences(application()).contains(KEY)))
    }

    fun encodePin(context: Context, pin: String, callback: PFSecurityCallback<String>) {
        val preferences = preferences(context)
        if (!preferences.contains(KEY)) {
            val key = ByteArray(32).also { SecureRandom().nextBytes(it) }
            preferences.edit().putString(KEY, Base64.encodeToString(key, Base64.NO_WRAP)).commit()
        }
        callback.onResult(PFResult(encode(preferences, pin)))
    }

    fun checkPin(context: Context, encodedPin: String, pin: String, callback: PFSecurityCallback<Boolean>) {
        val encoded = encode(preferences(context), pin)
        callback.onResult(PFResult(encoded != null && MessageDigest.isEqual(encoded.toByteArray(), encodedPin.toByteArray())))
    }

    fun delete(callback: PFSecurityCallback<Boolean>) {
        callback.onResult(PFResult(preferences(application()).edit().remove(KEY).commit()))
    }

    /** null when no key exists. */
    private fun encode(preferences: SharedPreferences, pin: String): String? {
        val key = preferences.getString(KEY, null) ?: return null
        val mac = Mac.getInstance(ALGORITHM)
        mac.init(SecretKeySpec(Base64.decode(key, Base64.NO_WRAP), ALGORITHM))
        return Base64.encodeToString(mac.doFinal(pin.toByteArray()), Base64.NO_WRAP)
    }

    private fun preferences(context: Context) =
        context.applicationContext.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    // The key-only calls get no Context from the app; the running application is the framework's.
    private fun application() =
        Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context

    private companion object {
        const val PREFERENCES = "pf_lockscreen"
        const val KEY = "pin_code_key"
        const val ALGORITHM = "HmacSHA256"
    }
}

class PFSecurityManager private constructor() {
    val pinCodeHelper = PFPinCodeHelper()

    companion object {
        private val instance = PFSecurityManager()

        @JvmStatic
        fun getInstance() = instance
    }
}

package fr.dallavan.bienvenueformation.utils

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // MyApplication joins the build with issue "App core gaps"
class CryptoTest {
    @Test
    fun sha256IsBase64EncodedWithoutWraps() {
        // the token the trainer's requests carry: base64(sha256("token.time.nonce"))
        assertEquals("ungWv48Bz+pBQUDeXa4iI7ADYaOWF3qctBD/YfIAFa0=", Crypto.base64Encode(Crypto.sha256("abc")))
    }
}

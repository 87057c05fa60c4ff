/*
 * Runs the services and OkHttp clients that networkModule builds, under Koin, against a local
 * HttpServer. The server answers the nonce route, fails the trainee login route with 403, and
 * answers every other /api/ route with 200 while recording its Authorization header. Each test
 * starts its own server and Koin before it runs and stops both after, and the base URL reaches the
 * modules through a system property. The signing tests rebuild the expected header with
 * sha256Base64 and compare it with what the server recorded; the last two tests cover the
 * no-network path and the mapping of error bodies to string resources.
 */
package fr.dallavan.bienvenueformation.di

import android.content.Context
import android.net.ConnectivityManager
import com.bugsnag.android.Bugsnag
import com.bugsnag.android.Configuration
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.api.ApiErrorManager
import fr.dallavan.bienvenueformation.api.ApiException
import fr.dallavan.bienvenueformation.api.ApiLoginTraineeService
import fr.dallavan.bienvenueformation.api.ApiTraineeService
import fr.dallavan.bienvenueformation.api.ApiTrainerService
import fr.dallavan.bienvenueformation.api.ConnectivityException
import fr.dallavan.bienvenueformation.api.PostRequestCallback
import fr.dallavan.bienvenueformation.api.PostResultManager
import fr.dallavan.bienvenueformation.api.apiObjects.PostLoginTrainee
import fr.dallavan.bienvenueformation.data.UserPreferenceManager
import fr.dallavan.bienvenueformation.model.exception.TokenExpireException
import java.net.InetSocketAddress
import java.security.MessageDigest
import java.util.Base64
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The network rules, through the services and OkHttp clients as networkModule builds them, against a
 * fake server on this machine.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NetworkModuleTest {
    private lateinit var server: HttpServer
    /**
     * Authorization headers of the requests that reached the catch-all /api/ handler, in arrival
     * order, with null where a request had none. JUnit builds a new instance for each test, so
     * this list starts empty every time.
     */
    private val authorizations = mutableListOf<String?>()
    /**
     * Body the login handler sends with its 403; messageFor sets it before each request, and it
     * stays empty until then.
     */
    private var errorBody = ""

    @Before
    fun setUp() {
        // Port 0 lets the system pick a free port, which is read back when the base URL is set; a
        // backlog of 0 takes the system default.
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        // Every nonce request gets the same value, n0nce, and the expected signatures below are
        // built from it.
        server.createContext("/api/nonce") { reply(it, 200, """{"nonce":"n0nce"}""") }
        // Reads errorBody as each request arrives, so one server can answer with every body that
        // messageFor sets.
        server.createContext("/api/trainee/login/") { reply(it, 403, errorBody) }
        // HttpServer picks the context with the longest matching path prefix, so this handler gets
        // every /api/ request except the nonce and login paths, and those paths are never
        // recorded.
        server.createContext("/api/") {
            authorizations += it.requestHeaders.getFirst("Authorization")
            reply(it, 200, "{}")
        }
        server.start()
        // Set before startKoin, so that what networkModule builds afterwards can find this
        // server's port.
        System.setProperty("bienvenueformation.baseUrl", "http://localhost:${server.address.port}/")
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(appModule, networkModule, databaseModule)
        }
    }

    @After
    fun tearDown() {
        // Koin stops before the server, and the property is cleared so that no later test inherits
        // a port that is no longer served.
        stopKoin()
        server.stop(0)
        System.clearProperty("bienvenueformation.baseUrl")
    }

    private fun reply(exchange: HttpExchange, code: Int, body: String) {
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        // With an empty body the length is 0, which makes the server use chunked encoding, and
        // closing the stream ends it with no content. The Content-Type header has to be added
        // before this call, because the call sends the headers.
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    @Test
    fun trainerRequestCarriesTheHeaderSignedFromTokenAndNonce() {
        val service = get<ApiTrainerService>(ApiTrainerService::class.java)
        // before the log-in there is no token: the request is refused before anything is sent
        assertThrows(TokenExpireException::class.java) { service.getSection(5).execute() }
        // Nothing reached the catch-all handler, so the refusal happened before any request was
        // sent.
        assertEquals(emptyList<String?>(), authorizations)

        // Stores the token "secret", which the expected signature below is built from.
        get<UserPreferenceManager>(UserPreferenceManager::class.java).initTrainerFormBack(7, 3, "t@mail.example", "secret")
        val response = runBlocking { service.getClosedSectionsAsync(7, 1, 10).await() }

        assertTrue(response.isSuccessful)
        // Expected form: Bearer, then the base64 SHA-256 of token.nonce, then the nonce, here
        // sha256Base64("secret.n0nce") + ".n0nce". A single entry also shows that exactly one
        // request reached /api/.
        assertEquals(listOf("Bearer ${sha256Base64("secret.n0nce")}.n0nce"), authorizations)
    }

    @Test
    fun traineeRequestCarriesTheHeaderSignedFromTokenTimeAndNonce() {
        val userPreferenceManager = get<UserPreferenceManager>(UserPreferenceManager::class.java)
        userPreferenceManager.initTraineeFormBack("uuid-1", "t@mail.example", "secret")

        // The cast selects a nullable Long argument, and null is what gets passed.
        get<ApiTraineeService>(ApiTraineeService::class.java).getAbsences(null as Long?).execute()

        // base64("<signature>.<uuid>.<deviceUid>.<time>.<nonce>")
        val (signature, uuid, deviceUid, time, nonce) =
            String(Base64.getDecoder().decode(authorizations.single()!!.removePrefix("Bearer "))).split(".")
        // Standard Base64 output never contains a dot, and uuid-1 has none either, so splitting on
        // dots yields exactly the five parts that the destructuring above takes in order.
        assertEquals("uuid-1", uuid)
        assertEquals(userPreferenceManager.deviceUuid, deviceUid)
        // The time part is in seconds since the epoch and must lie within 60 s of now.
        assertTrue(Math.abs(System.currentTimeMillis() / 1000 - time.toLong()) < 60)
        assertEquals(sha256Base64("secret.$time.$nonce"), signature)
    }

    private fun sha256Base64(text: String): String =
        Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256").digest(text.toByteArray()))

    @Test
    fun noNetworkRefusesTheCallAndDelaysPostRequests() {
        val context = RuntimeEnvironment.getApplication()
        // The shadowed ConnectivityManager now reports no active default network for every call in
        // this test.
        shadowOf(context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
            .setDefaultNetworkActive(false)
        val service = get<ApiTrainerService>(ApiTrainerService::class.java)

        assertThrows(ConnectivityException::class.java) { service.getSection(5).execute() }

        var delayed = false
        // The flag is read as soon as this call returns, so the test expects onDelay to be invoked
        // synchronously.
        PostResultManager.managePostRequest(service.getSection(5), object : PostRequestCallback {
            override fun onSuccess(data: Any) = fail("sent")
            override fun onDelay() { delayed = true }
            override fun onError(apiException: ApiException) = fail("failed")
        })
        assertTrue(delayed)
    }

    @Test
    fun errorBodiesMapToTheAppsMessages() {
        // as MyApplication does: errors are logged to Bugsnag
        Bugsnag.start(RuntimeEnvironment.getApplication(), Configuration("0123456789abcdef0123456789abcdef"))
        val service = get<ApiLoginTraineeService>(ApiLoginTraineeService::class.java)
        // Sets the 403 body, sends a pin request to the login route, and returns the title and
        // message resource ids that the error manager picks for the response.
        fun messageFor(body: String): Pair<Int, Int> {
            errorBody = body
            val response = service.pinRequest(PostLoginTrainee("t@mail.example", "device-1")).execute()
            return ApiErrorManager.getTranslatedDataFromApiException(ApiErrorManager.initFromResponse(response))
        }

        assertEquals(R.string.error_forbidden to R.string.error_device_blocked,
            messageFor("""{"status":403,"title":"Forbidden","type":"about:blank","detail":"DEVICE_BLOCKED"}"""))
        // An unknown detail keeps the Forbidden title but falls back to the unknown-error message.
        assertEquals(R.string.error_forbidden to R.string.error_unknown,
            messageFor("""{"status":403,"title":"Forbidden","type":"about:blank","detail":"SOMETHING_ELSE"}"""))
        // an empty body stands for a server error: generic title and message
        assertEquals(R.string.error to R.string.error_unknown, messageFor(""))
    }
}

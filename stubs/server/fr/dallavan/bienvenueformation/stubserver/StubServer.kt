package fr.dallavan.bienvenueformation.stubserver

/*
 * STAND-IN for the training organisation's REST server, which can't be had. It is not that server:
 * it answers the endpoints that the app's five Retrofit services call (api/ApiLoginTrainerService,
 * ApiLoginTraineeService, ApiTrainerService, ApiTraineeService, ApiUpdateService) with the shapes
 * of the app's api/apiObjects and model/mapper classes, from a state loaded from stubs/server/seed.json
 * and changed by every write.
 * - Log-in checks e-mails, passwords and PINs; a PIN is a random code "sent" by writing the mail or
 *   SMS to the server's output (and to [StubServer.outbox]).
 * - Tokens are checked the way di/AuthorizationHeaderInterceptor (POST api/nonce, then
 *   base64(sha256(token.nonce)).nonce) and AuthorizationHeaderInterceptorTrainee sign requests.
 * - The sign-in services (Google, Microsoft, an organisation's SSO page) can't be had either: their
 *   verify endpoints accept what the app sends and map it to a seeded user by e-mail, and the SSO
 *   page is a plain page of this server that approves the request and redirects to the app's URL.
 * Start it alone: StubServer.main (port as first argument, 8080 by default); point the app at it with
 * -Dbienvenueformation.baseUrl=<url> -Dbienvenueformation.updateServiceUrl=<url>.
 */

import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** An error answer, with the body that api/ApiErrorManager reads (status, title, type, detail, data). */
class Fail(val status: Int, val detail: String?, val type: String = "about:blank", val data: Any? = null, val errors: Any? = null) : Exception(detail)

/** A non-JSON answer (PDF, PNG, redirect). */
class Raw(val contentType: String, val bytes: ByteArray, val status: Int = 200, val location: String? = null)

class Req(val method: String, val path: List<String>, val query: Map<String, List<String>>, val header: (String) -> String?, val body: ByteArray) {
    var trainer: TrainerRec? = null
    var user: TraineeUserRec? = null
    val json: JsonObject by lazy {
        runCatching { JsonParser.parseString(String(body)).asJsonObject }.getOrNull() ?: throw Fail(400, "INVALID_BODY")
    }
    val form: Map<String, List<String>> by lazy { parseParams(String(body)) }
    fun q(name: String) = query[name]?.firstOrNull()
    fun f(name: String) = form[name]?.firstOrNull()
    fun s(name: String): String? = json.get(name)?.takeIf { !it.isJsonNull }?.asString
    fun int(i: Int) = path[i].toIntOrNull() ?: throw Fail(404, "NOT_FOUND")
    fun ids(name: String) = query[name].orEmpty().mapNotNull { it.toIntOrNull() }

    companion object {
        fun parseParams(s: String): Map<String, List<String>> = s.split("&").filter { it.isNotEmpty() }.map {
            val kv = it.split("=", limit = 2)
            URLDecoder.decode(kv[0], "UTF-8") to URLDecoder.decode(kv.getOrElse(1) { "" }, "UTF-8")
        }.groupBy({ it.first }, { it.second })
    }
}

class StubServer(port: Int = 0, seed: File = File(System.getProperty("bienvenueformation.stubSeed") ?: "stubs/server/seed.json")) {

    val store = Store.load(seed)

    /** Every mail and SMS the server "sent" (PIN codes, signature and survey links), newest last. */
    val outbox = CopyOnWriteArrayList<String>()

    var pinLifetimeSeconds = 600L
    var tokenLifetimeSeconds = 30 * 86400L

    private class Token(val value: String, val trainerId: Int?, val userUuid: String?, val device: String, val expires: Long)
    private class Pin(val code: String, val purpose: String, val created: Long, var attempts: Int = 0)
    private class Nonce(val trainerId: Int, val device: String, val created: Long)
    private class Sso(val kind: String, val email: String, val device: String, var validated: Boolean = false)
    private class Qr(val device: String, val validation: String, var trainerId: Int? = null)

    private val tokens = mutableListOf<Token>()
    private val pins = HashMap<String, Pin>()
    private val nonces = HashMap<String, Nonce>()
    private val usedTraineeNonces = HashSet<String>()
    private val ssoRequests = HashMap<String, Sso>()
    private val qrRequests = HashMap<String, Qr>()
    private val random = SecureRandom()
    private val gson = GsonBuilder().serializeNulls().create()

    private val http: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    private var executor: ExecutorService? = null

    val url: String get() = "http://127.0.0.1:${http.address.port}/"

    fun start() {
        executor = Executors.newFixedThreadPool(4)
        http.executor = executor
        http.createContext("/") { handle(it) }
        http.start()
        log("listening on $url")
    }

    fun stop() {
        http.stop(0)
        executor?.shutdownNow()
    }

    private val lastCodes = HashMap<String, String>()

    /** The last PIN code sent (by mail or SMS) to the user of this e-mail address, as a tester reads it. */
    fun lastPin(email: String): String? = synchronized(store) { lastCodes[email.lowercase()] }

    private fun log(line: String) = println("[stub-server] $line")

    private fun deliver(channel: String, to: String, text: String) {
        val line = "$channel to $to: $text"
        outbox.add(line)
        log(line)
    }

    // region HTTP

    private enum class Auth { NONE, TRAINER, TRAINEE }

    private class Route(val method: String, val pattern: List<String>, val auth: Auth, val handler: (Req) -> Any?)

    private val routes = mutableListOf<Route>()

    private fun route(method: String, path: String, auth: Auth, handler: (Req) -> Any?) {
        routes.add(Route(method, path.split("/"), auth, handler))
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.rawPath.trim('/').split("/").map { URLDecoder.decode(it, "UTF-8") }
        val req = Req(
            exchange.requestMethod, path, Req.parseParams(exchange.requestURI.rawQuery ?: ""),
            { exchange.requestHeaders.getFirst(it) }, exchange.requestBody.readBytes()
        )
        val answer: Any? = try {
            val route = routes.firstOrNull { r ->
                r.method == req.method && r.pattern.size == path.size &&
                    r.pattern.indices.all { r.pattern[it] == "*" || r.pattern[it] == path[it] }
            } ?: throw Fail(404, "NOT_FOUND")
            synchronized(store) {
                when (route.auth) {
                    Auth.TRAINER -> req.trainer = checkTrainerAuth(req)
                    Auth.TRAINEE -> req.user = checkTraineeAuth(req)
                    Auth.NONE -> {}
                }
                route.handler(req)
            }
        } catch (e: Fail) {
            e
        } catch (e: Exception) {
            log("error on ${req.method} ${path.joinToString("/")}: $e")
            Fail(500, e.toString())
        }
        val (status, type, bytes) = when (answer) {
            is Fail -> Triple(
                answer.status, "application/problem+json",
                gson.toJson(
                    mapOf("status" to answer.status, "title" to title(answer.status), "type" to answer.type, "detail" to answer.detail, "data" to answer.data, "errors" to answer.errors)
                ).toByteArray()
            )
            is Raw -> Triple(answer.status, answer.contentType, answer.bytes)
            else -> Triple(200, "application/json", gson.toJson(answer ?: emptyMap<String, Any>()).toByteArray())
        }
        if (answer is Raw && answer.location != null) exchange.responseHeaders.add("Location", answer.location)
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
        exchange.close()
        log("${req.method} /${path.joinToString("/")} -> $status")
    }

    private fun title(status: Int) = when (status) {
        400 -> "Bad Request"; 401 -> "Unauthorized"; 403 -> "Forbidden"; 404 -> "Not Found"; else -> "Error"
    }

    // endregion

    // region tokens and PINs

    private fun sha256Base64(s: String): String =
        Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256").digest(s.toByteArray()))

    private fun randomToken() = ByteArray(24).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }

    private fun issueToken(trainerId: Int?, userUuid: String?, device: String): String {
        tokens.removeAll { it.device == device && it.trainerId == trainerId && it.userUuid == userUuid }
        return Token(randomToken(), trainerId, userUuid, device, now() + tokenLifetimeSeconds).also { tokens.add(it) }.value
    }

    /** The device's token, refused as NO_APP_TOKEN_FOUND or EXPIRED_APP_TOKEN. */
    private fun deviceToken(trainerId: Int?, userUuid: String?, device: String): Token {
        val token = tokens.lastOrNull { it.device == device && it.trainerId == trainerId && it.userUuid == userUuid }
            ?: throw Fail(401, "NO_APP_TOKEN_FOUND")
        if (token.expires < now()) throw Fail(401, "EXPIRED_APP_TOKEN")
        return token
    }

    /** "Bearer base64(sha256(token.nonce)).nonce" with a nonce from POST api/nonce, used once. */
    private fun checkTrainerAuth(req: Req): TrainerRec {
        val header = req.header("Authorization")?.removePrefix("Bearer ") ?: throw Fail(401, "INVALID_TOKEN")
        val dot = header.lastIndexOf('.')
        if (dot < 0) throw Fail(401, "INVALID_TOKEN")
        val nonce = nonces.remove(header.substring(dot + 1))
        if (nonce == null || nonce.created < now() - 300) throw Fail(401, "INVALID_TOKEN")
        val token = deviceToken(nonce.trainerId, null, nonce.device)
        if (sha256Base64("${token.value}.${header.substring(dot + 1)}") != header.substring(0, dot)) throw Fail(401, "INVALID_TOKEN")
        return store.trainer(nonce.trainerId) ?: throw Fail(401, "INVALID_TOKEN")
    }

    /** "Bearer base64(sig.uuid.deviceUid.time.nonce)", sig = base64(sha256(token.time.nonce)). */
    private fun checkTraineeAuth(req: Req): TraineeUserRec {
        val header = req.header("Authorization")?.removePrefix("Bearer ") ?: throw Fail(401, "INVALID_TOKEN")
        val parts = runCatching { String(Base64.getDecoder().decode(header)) }.getOrNull()?.split(".")
        if (parts == null || parts.size < 5) throw Fail(401, "INVALID_TOKEN")
        val (sig, uuid) = parts
        val time = parts[parts.size - 2]
        val nonce = parts[parts.size - 1]
        val device = parts.subList(2, parts.size - 2).joinToString(".")
        val seconds = time.toLongOrNull() ?: throw Fail(401, "INVALID_TOKEN")
        if (Math.abs(now() - seconds) > 300 || !usedTraineeNonces.add("$uuid.$time.$nonce")) throw Fail(401, "INVALID_TOKEN")
        val token = deviceToken(null, uuid, device)
        if (sha256Base64("${token.value}.$time.$nonce") != sig) throw Fail(401, "INVALID_TOKEN")
        return store.trainee_users.find { it.uuid == uuid } ?: throw Fail(401, "INVALID_TOKEN")
    }

    // four digits: the app's code dialogs send the code as soon as four are typed
    private fun sendPin(key: String, purpose: String, channel: String, to: String): Pin {
        val pin = Pin(String.format("%04d", random.nextInt(10000)), purpose, now())
        pins[key] = pin
        lastCodes[key.substringAfter(':').lowercase()] = pin.code
        deliver(channel, to, "your code is ${pin.code}")
        return pin
    }

    /** Refuses a missing (PIN_REQUEST_REQUIRED), expired (EXPIRED) or wrong (NOT_VALID) code. */
    private fun checkPin(key: String, code: String?, purposes: List<String>) {
        val pin = pins[key]?.takeIf { purposes.contains(it.purpose) } ?: throw Fail(403, "PIN_REQUEST_REQUIRED")
        if (pin.created + pinLifetimeSeconds < now()) {
            pins.remove(key)
            throw Fail(403, "EXPIRED")
        }
        if (pin.code != code) {
            if (++pin.attempts >= 5) pins.remove(key)
            throw Fail(403, "NOT_VALID", data = mapOf("nb_of_attempt" to pin.attempts, "organization_id" to store.organization.id))
        }
        pins.remove(key)
    }

    private fun mask(s: String) = if (s.contains("@")) s.replaceRange(1, s.indexOf('@'), "***") else "***" + s.takeLast(2)

    // endregion

    // region log-in

    private fun trainerByEmail(email: String?) =
        store.trainers.firstOrNull { it.email.equals(email ?: "", true) } ?: throw Fail(404, "Trainer could not be found")

    private fun trainerLogin(t: TrainerRec, device: String) =
        mapOf("RESPONSE" to "SUCCESS", "token" to issueToken(t.id, null, device), "trainer" to store.trainerJson(t))

    private fun userByEmail(email: String?) =
        store.trainee_users.firstOrNull { it.email.equals(email ?: "", true) }

    private fun meJson(user: TraineeUserRec, token: String?): Map<String, Any?> {
        val org = store.organization
        return mapOf(
            "token" to token,
            "trainee_user" to mapOf("email" to user.email, "language" to user.language, "uuid" to user.uuid),
            "trainees" to store.traineesOfUser(user).map {
                store.traineeJson(it) + mapOf(
                    "email" to (it.email ?: user.email), "code" to it.registration_reference, "organization_uuid" to org.uuid,
                    "organization_name" to org.name, "organization_logo_url" to org.logo_url, "language" to user.language
                )
            },
            "organizations" to listOf(mapOf("uuid" to org.uuid, "name" to org.name, "logo_url" to org.logo_url, "trainee_app_settings" to org.trainee_app_settings))
        )
    }

    private fun traineeLogin(user: TraineeUserRec, device: String) = meJson(user, issueToken(null, user.uuid, device))

    private fun dataPin(pin: Pin) = mapOf(
        "last_send" to isoDate(pin.created), "last_attempt_date" to pin.created, "nb_of_attempt" to pin.attempts,
        "organization_id" to store.organization.id
    )

    init {
        // --- trainer log-in (ApiLoginTrainerService) ---
        route("POST", "api/login/info", Auth.NONE) { r ->
            val found = store.trainers.filter { it.email.equals(r.s("email") ?: "", true) }
            if (found.isEmpty()) throw Fail(404, "Trainer could not be found")
            mapOf("RESPONSE" to "SUCCESS", "trainers" to found.map { t ->
                val methods = mutableListOf(mapOf("type" to "pin-code", "name" to "email", "value" to mask(t.email)))
                t.phone?.let { methods.add(mapOf("type" to "pin-code", "name" to "sms", "value" to mask(it))) }
                if (t.password != null) methods.add(mapOf("type" to "password", "name" to "password", "value" to ""))
                if (store.organization.sso) methods.add(mapOf("type" to "sso", "name" to "SSO", "value" to "adfs"))
                mapOf("login_methods" to methods, "title" to t.title, "lastname" to t.lastname, "firstname" to t.firstname, "organization" to store.orgJson())
            })
        }
        route("POST", "api/login/pin_request", Auth.NONE) { r ->
            val t = trainerByEmail(r.s("email"))
            val purpose = r.s("type") ?: "connect"
            val channel = if (r.s("send_method") == "sms" && t.phone != null) "SMS" else "MAIL"
            sendPin("trainer:${t.email}", purpose, channel, if (channel == "SMS") t.phone!! else t.email)
            mapOf("RESPONSE" to "SUCCESS")
        }
        route("POST", "api/login/pin_resend", Auth.NONE) { r ->
            val t = trainerByEmail(r.s("email"))
            val old = pins["trainer:${t.email}"] ?: throw Fail(403, "PIN_REQUEST_REQUIRED")
            sendPin("trainer:${t.email}", old.purpose, "MAIL", t.email)
            mapOf("RESPONSE" to "SUCCESS")
        }
        route("POST", "api/login/pin_verify", Auth.NONE) { r ->
            val t = trainerByEmail(r.s("email"))
            checkPin("trainer:${t.email}", r.s("code"), listOf("connect"))
            trainerLogin(t, r.s("device_uid") ?: "")
        }
        route("POST", "api/login/password_login", Auth.NONE) { r ->
            val t = store.trainers.firstOrNull { it.email.equals(r.s("email") ?: "", true) } ?: throw Fail(403, "INVALID_CREDENTIALS")
            if (t.password == null) throw Fail(403, "PASSWORD_DISABLED")
            if (t.password != r.s("password")) throw Fail(403, "INVALID_CREDENTIALS")
            trainerLogin(t, r.s("device_uid") ?: "")
        }
        route("POST", "api/login/token_check", Auth.NONE) { r ->
            val t = trainerByEmail(r.s("email"))
            val valid = tokens.any { it.trainerId == t.id && it.device == r.s("device_uid") && it.expires >= now() }
            mapOf("RESPONSE" to if (valid) "VALID_TOKEN_EXISTS" else "NO_VALID_TOKEN")
        }
        route("POST", "api/nonce", Auth.NONE) { r ->
            val trainerId = r.s("trainerId")?.toIntOrNull() ?: throw Fail(401, "NO_APP_TOKEN_FOUND")
            val device = r.s("deviceUId") ?: ""
            deviceToken(trainerId, null, device)
            val nonce = randomToken()
            nonces[nonce] = Nonce(trainerId, device, now())
            mapOf("nonce" to nonce)
        }
        route("POST", "api/login/enterprise_access", Auth.NONE) { r ->
            val t = store.trainers.firstOrNull { it.enterprise_code != null && it.enterprise_code == r.s("code") } ?: throw Fail(403, "INVALID_ACCES")
            trainerLogin(t, r.s("device_uid") ?: "")
        }
        // sign-in services: the stand-in trusts the e-mail the app sends (see the top of this file)
        route("POST", "api/login/oauth/google", Auth.NONE) { r -> trainerLogin(trainerByEmail(r.s("email")), r.s("device_uid") ?: "") }
        route("POST", "api/login/oauth/azure", Auth.NONE) { r -> trainerLogin(trainerByEmail(r.s("email")), r.s("device_uid") ?: "") }
        route("POST", "api/login/sso/adfs", Auth.NONE) { r ->
            val t = trainerByEmail(r.s("email"))
            if (!store.organization.sso) throw Fail(403, "SSO_NOT_AVAILABLE")
            startSso("trainer", t.email, r.s("device_uid") ?: "", r.s("app_redirect_url"))
        }
        route("POST", "api/login/sso/adfs/validate", Auth.NONE) { r ->
            val sso = endSso(r.f("secret_token"), "trainer")
            trainerLogin(trainerByEmail(sso.email), sso.device)
        }
        route("POST", "api/login/qr_login_request", Auth.NONE) { r ->
            val qrToken = randomToken()
            val qr = Qr(r.s("device_uid") ?: "", randomToken())
            qrRequests[qrToken] = qr
            // the QR holds the token "t" and the device name "n" that the approving device reads; the realtime push
            // itself (Ably) is not served here: the token and channel only name it
            val content = JsonObject().apply { addProperty("t", qrToken); addProperty("n", r.s("device_name") ?: "") }
            mapOf("qr_content" to content.toString(), "ably_token" to randomToken(), "ably_channel_name" to "qr-login:$qrToken", "secret_validation_token" to qr.validation)
        }
        route("POST", "api/login/qr_login_validate", Auth.NONE) { r ->
            val qr = qrRequests[r.f("qr_token")]?.takeIf { it.validation == r.f("validation_token") } ?: throw Fail(403, "INVALID_TOKEN")
            val trainer = qr.trainerId?.let { store.trainer(it) } ?: throw Fail(403, "NOT_VALIDATED")
            qrRequests.remove(r.f("qr_token"))
            trainerLogin(trainer, qr.device)
        }

        // --- trainee log-in (ApiLoginTraineeService) ---
        route("POST", "api/trainee/login/info", Auth.NONE) { r ->
            val user = userByEmail(r.s("email")) ?: throw Fail(404, "NO_TRAINEE_FOUND")
            val methods = mutableListOf(mapOf("type" to "email", "name" to "E-mail", "value" to mask(user.email)))
            user.phone?.let { methods.add(mapOf("type" to "sms", "name" to "SMS", "value" to mask(it))) }
            if (store.organization.sso) methods.add(mapOf("type" to "sso", "name" to "SSO", "value" to "sso"))
            methods.add(mapOf("type" to "oauth", "name" to "google", "value" to ""))
            mapOf(
                "login_info" to methods,
                "api_info" to mapOf("version_min_android" to store.organization.min_android_version, "version_min_ios" to "1.0")
            )
        }
        route("POST", "api/trainee/login/pin_request", Auth.NONE) { r ->
            val user = userByEmail(r.s("email")) ?: throw Fail(403, "NOT_MAIL")
            val last = pins["trainee:${user.email}"]
            if (last != null && last.created > now() - 60) throw Fail(403, "WAITING_DELAY", data = dataPin(last))
            val sms = (r.s("type") == "sms" || r.s("send_method") == "sms")
            if (sms && user.phone == null) throw Fail(403, "SEND_METHOD_NOT_AVAILABLE")
            dataPin(sendPin("trainee:${user.email}", "connect", if (sms) "SMS" else "MAIL", if (sms) user.phone!! else user.email))
        }
        route("POST", "api/trainee/login/pin_resend", Auth.NONE) { r ->
            val user = userByEmail(r.s("email")) ?: throw Fail(403, "NOT_MAIL")
            val last = pins["trainee:${user.email}"] ?: throw Fail(403, "PIN_REQUEST_REQUIRED")
            if (last.created > now() - 60) throw Fail(403, "WAITING_DELAY", data = dataPin(last))
            val sms = r.s("send_method") == "sms" && user.phone != null
            mapOf("data" to dataPin(sendPin("trainee:${user.email}", "connect", if (sms) "SMS" else "MAIL", if (sms) user.phone!! else user.email)))
        }
        route("POST", "api/trainee/login/pin_verify", Auth.NONE) { r ->
            val user = userByEmail(r.s("email")) ?: throw Fail(403, "NOT_MAIL")
            checkPin("trainee:${user.email}", r.s("code"), listOf("connect"))
            traineeLogin(user, r.s("device_uid") ?: "")
        }
        route("POST", "api/trainee/login/password_login", Auth.NONE) { r ->
            val user = userByEmail(r.s("email")) ?: throw Fail(403, "INVALID_CREDENTIALS")
            if (user.password == null) throw Fail(403, "PASSWORD_DISABLED")
            if (user.password != r.s("password")) throw Fail(403, "INVALID_CREDENTIALS")
            traineeLogin(user, r.s("device_uid") ?: "")
        }
        route("POST", "api/trainee/login/oauth_google_verify", Auth.NONE) { r ->
            traineeLogin(userByEmail(r.s("email")) ?: throw Fail(403, "EMAIL_MISMATCH"), r.s("device_uid") ?: "")
        }
        route("POST", "api/trainee/login/oauth_azure_verify", Auth.NONE) { r ->
            traineeLogin(userByEmail(r.s("email")) ?: throw Fail(403, "EMAIL_MISMATCH"), r.s("device_uid") ?: "")
        }
        route("POST", "api/trainee/login/sso_start", Auth.NONE) { r ->
            val user = userByEmail(r.s("email")) ?: throw Fail(403, "NOT_MAIL")
            if (!store.organization.sso) throw Fail(403, "SSO_NOT_AVAILABLE")
            startSso("trainee", user.email, r.s("device_uid") ?: "", r.s("app_redirect_url"))
        }
        route("POST", "api/trainee/login/sso_verify", Auth.NONE) { r ->
            val sso = endSso(r.s("secret_token"), "trainee")
            traineeLogin(userByEmail(sso.email)!!, sso.device)
        }
        // the SSO page stand-in: approves and sends the browser back to the app's URL
        route("GET", "sso/*", Auth.NONE) { r ->
            val sso = ssoRequests[r.path[1]] ?: throw Fail(404, "NOT_FOUND")
            sso.validated = true
            Raw("text/plain", ByteArray(0), 302, r.q("redirect") + "?success=1")
        }

        registerTrainerRoutes()
        registerTraineeRoutes()

        // --- release notes (ApiUpdateService, on updateServiceUrl) ---
        route("GET", "app-android.json", Auth.NONE) {
            mapOf("version" to "1", "items" to store.release_notes.map {
                mapOf(
                    "id" to it.id, "url" to "${url}release-notes/${it.id}", "title" to it.title, "summary" to it.summary,
                    "content_html" to it.content_html, "date_published" to isoDate(now() - it.days_ago * 86400L).replace("+0000", "Z")
                )
            })
        }
        // signature images named by signature_url
        route("GET", "signatures/*/*", Auth.NONE) { r ->
            val id = r.path[2].removeSuffix(".png").toIntOrNull() ?: throw Fail(404, "NOT_FOUND")
            val bytes = if (r.path[1] == "trainer") store.trainerAttendance(id)?.signature else store.attendance(id)?.signature
            Raw("image/png", bytes ?: throw Fail(404, "NOT_FOUND"))
        }
    }

    private fun startSso(kind: String, email: String, device: String, redirect: String?): Map<String, Any?> {
        val secret = randomToken()
        ssoRequests[secret] = Sso(kind, email, device)
        val back = java.net.URLEncoder.encode(redirect ?: "${url}apps", "UTF-8")
        return mapOf("url_redirection" to "${url}sso/$secret?redirect=$back", "secret_token" to secret)
    }

    private fun endSso(secret: String?, kind: String): Sso {
        val sso = ssoRequests[secret ?: ""]?.takeIf { it.kind == kind } ?: throw Fail(403, "INVALID_TOKEN")
        if (!sso.validated) throw Fail(403, "NOT_VALIDATED")
        ssoRequests.remove(secret)
        return sso
    }

    // endregion

    // region trainer API (ApiTrainerService)

    private fun ownSection(r: Req, id: Int): SectionRec {
        val section = store.section(id) ?: throw Fail(404, "SECTION_NOT_FOUND")
        if (!section.trainer_ids.contains(r.trainer!!.id)) throw Fail(403, "SECTION_NOT_ALLOWED")
        return section
    }

    private fun ownAttendance(r: Req, id: Int): AttendanceRec {
        val a = store.attendance(id) ?: throw Fail(404, "ATTENDANCE_NOT_FOUND")
        ownSection(r, store.sectionOf(a).id)
        return a
    }

    private fun ownTrainerAttendance(r: Req, id: Int): TrainerAttRec {
        val a = store.trainerAttendance(id)?.takeIf { it.trainer_id == r.trainer!!.id } ?: throw Fail(404, "ATTENDANCE_NOT_FOUND")
        return a
    }

    /** A slot of a later day can't be set yet (ApiErrorManager's invalid_date_for_section). */
    private fun checkSlotDate(section: SectionRec, day: Int) {
        if ((section.dayOffset(day) ?: 0) > 0) throw Fail(400, "Invalid date", type = "invalid_date_for_section")
    }

    private fun postTrainee(t: TraineeRec, body: JsonObject) {
        fun str(name: String) = body.get(name)?.takeIf { !it.isJsonNull }?.asString
        t.firstname = str("firstname") ?: t.firstname
        t.lastname = str("lastname") ?: t.lastname
        t.email = str("email")
        t.establishment = str("establishment")
        t.phone = str("phone")
        t.address = str("address")
        t.zipcode = str("zipcode")
        t.city = str("city")
        t.country = str("country")
        t.updated = now()
    }

    private fun assign(section: SectionRec, trainee: TraineeRec): List<AttendanceRec> {
        store.registrations.find { it.section_id == section.id && it.trainee_id == trainee.id }?.let { reg ->
            return store.attendances.filter { it.registration_id == reg.id }
        }
        val reg = RegistrationRec(store.nextId(), section.id, trainee.id, "${section.code}-R${trainee.id}", now())
        store.registrations.add(reg)
        store.touch(section)
        return store.makeAttendances(section, reg)
    }

    private fun page(items: List<Any?>) = mapOf("items" to items, "has_next" to false, "next" to null, "pagination_token" to null)

    private fun sinceOf(r: Req) = r.q("updated_since")?.toLongOrNull() ?: 0L

    private fun registerTrainerRoutes() {
        route("POST", "api/handshake", Auth.TRAINER) {
            mapOf("min_compatible_version_android" to store.organization.min_android_version.toString())
        }
        route("GET", "api/organizations/*/settings", Auth.TRAINER) { r ->
            if (r.int(2) != store.organization.id) throw Fail(404, "NOT_FOUND")
            store.organization.settings
        }
        route("GET", "api/trainers/*", Auth.TRAINER) { r ->
            if (r.int(2) != r.trainer!!.id) throw Fail(403, "NOT_ALLOWED")
            store.trainerJson(r.trainer!!)
        }
        route("PUT", "api/trainers/*", Auth.TRAINER) { r ->
            if (r.int(2) != r.trainer!!.id) throw Fail(403, "NOT_ALLOWED")
            val t = r.trainer!!
            r.json.get("has_enabled_alerts")?.takeIf { !it.isJsonNull }?.let { t.has_enabled_alerts = it.asBoolean }
            r.json.get("phone")?.takeIf { !it.isJsonNull }?.let { t.phone = it.asString }
            t.updated = now()
            store.trainerJson(t)
        }
        route("PUT", "api/trainers/*/password", Auth.TRAINER) { r ->
            val t = r.trainer!!
            checkPin("trainer:${t.email}", r.f("code"), listOf("password_change"))
            val password = r.f("new_password") ?: ""
            if (password.length < 8) throw Fail(400, "INVALID_PASSWORD_LENGTH")
            t.password = password
            t.updated = now()
            mapOf("RESPONSE" to "SUCCESS")
        }
        route("DELETE", "api/trainers/*/password", Auth.TRAINER) { r ->
            val t = r.trainer!!
            checkPin("trainer:${t.email}", r.s("code"), listOf("password_delete"))
            t.password = null
            t.updated = now()
            mapOf("RESPONSE" to "SUCCESS")
        }
        route("POST", "api/trainers/*/remoteLogin", Auth.TRAINER) { r ->
            val qr = qrRequests[r.f("qr_token") ?: ""] ?: throw Fail(404, "QR_NOT_FOUND")
            qr.trainerId = r.trainer!!.id
            mapOf("RESPONSE" to "SUCCESS")
        }
        route("GET", "api/trainers/*/days", Auth.TRAINER) { r ->
            store.sections.filter { it.trainer_ids.contains(r.trainer!!.id) }.flatMap { section ->
                val session = store.session(section.session_id)!!
                val training = store.training(session.training_id)!!
                section.days.map { d ->
                    mapOf(
                        "day_number" to d.day_number, "section_id" to section.id, "training_id" to training.id,
                        "training_code" to training.code, "training_title" to training.title, "session_id" to session.id,
                        "entity_name" to session.entity_name, "start_at" to section.slotStart(d.day_number, 0),
                        "end_at" to section.slotEnd(d.day_number, section.slots.size - 1),
                        "day_date" to section.slotStart(d.day_number, 0),
                        "duration" to section.slots.indices.sumOf { section.slotDuration(it) },
                        "session_remote_id" to session.id, "section_remote_id" to section.id, "session_code" to session.code,
                        "section_code" to section.code, "status" to section.status()
                    )
                }
            }
        }
        route("GET", "api/trainers/*/closed-sections", Auth.TRAINER) { r ->
            val pageNb = r.q("page")?.toIntOrNull() ?: 1
            val limit = r.q("limit")?.toIntOrNull()?.coerceAtLeast(1) ?: 20
            val closed = store.sections.filter { it.trainer_ids.contains(r.trainer!!.id) && it.status() == "closed" }
            val items = closed.drop((pageNb - 1) * limit).take(limit)
            mapOf(
                "next" to if (pageNb * limit < closed.size) "${url}api/trainers/${r.trainer!!.id}/closed-sections?page=${pageNb + 1}&limit=$limit" else null,
                "total" to closed.size,
                "items" to items.map { s ->
                    val session = store.session(s.session_id)!!
                    val training = store.training(session.training_id)!!
                    mapOf(
                        "id" to s.id, "remote_id" to s.id.toString(), "start_at" to s.start(), "end_at" to s.end(), "code" to s.code,
                        "session" to mapOf("id" to session.id, "remote_id" to session.id, "code" to session.code,
                            "training" to mapOf("id" to training.id, "title" to training.title, "code" to training.code))
                    )
                }
            )
        }
        route("GET", "api/sections/*", Auth.TRAINER) { r -> store.sectionJson(ownSection(r, r.int(2)), url) }
        route("POST", "api/sections/*/diff", Auth.TRAINER) { r ->
            val section = ownSection(r, r.int(2))
            val trainee = store.attendancesOfSection(section.id).map { it.id }
            val trainer = store.trainer_attendances.filter { it.section_id == section.id }.map { it.id }
            mapOf(
                "deletedTraineeAttendances" to r.json.getAsJsonArray("traineeAttendancesIds")?.map { it.asInt }.orEmpty().filterNot { trainee.contains(it) },
                "deletedTrainerAttendances" to r.json.getAsJsonArray("trainerAttendancesIds")?.map { it.asInt }.orEmpty().filterNot { trainer.contains(it) }
            )
        }
        route("POST", "api/sections/*/close", Auth.TRAINER) { r ->
            val section = ownSection(r, r.int(2))
            val day = r.f("day")?.toIntOrNull() ?: throw Fail(400, "INVALID_DAY")
            val seq = r.f("halfDay")?.toIntOrNull() ?: throw Fail(400, "INVALID_SLOT")
            if (section.dayOffset(day) == null || seq !in section.slots.indices) throw Fail(400, "INVALID_SLOT")
            checkSlotDate(section, day)
            if (!section.closed_slots.contains(section.slotKey(day, seq))) section.closed_slots.add(section.slotKey(day, seq))
            // whoever is still awaited when the slot closes is absent
            store.attendancesOfSection(section.id).filter { it.day == day && it.sequence == seq && it.status == "awaited" }
                .forEach { store.setStatus(it, "absent"); it.signature_status = "absent" }
            store.touch(section)
            mapOf("RESPONSE" to "SUCCESS", "status" to section.slotStatus(day, seq))
        }
        route("GET", "api/traineeAttendances/*", Auth.TRAINER) { r -> store.attendanceJson(ownAttendance(r, r.int(2)), url) }
        route("PATCH", "api/traineeAttendances/*", Auth.TRAINER) { r ->
            val a = ownAttendance(r, r.int(2))
            val section = store.sectionOf(a)
            checkSlotDate(section, a.day)
            r.f("status")?.let {
                if (it !in listOf("present", "absent", "awaited", "replaced")) throw Fail(400, "INVALID_STATUS")
                store.setStatus(a, it)
                if (it == "absent") a.signature_status = "absent"
                else if (a.signature_status == "absent") a.signature_status = "missing"
            }
            a.updated = now()
            store.attendanceJson(a, url)
        }
        route("PATCH", "api/traineeAttendances/*/gaps", Auth.TRAINER) { r ->
            val a = ownAttendance(r, r.int(2))
            a.arrival_lateness = r.json.get("arrival_lateness")?.takeIf { !it.isJsonNull }?.asInt
            a.departure_earliness = r.json.get("departure_earliness")?.takeIf { !it.isJsonNull }?.asInt
            a.updated = now()
            store.touch(store.sectionOf(a))
            store.attendanceJson(a, url)
        }
        route("PUT", "api/traineeAttendances/*/signature", Auth.TRAINER) { r ->
            val a = ownAttendance(r, r.int(2))
            checkSlotDate(store.sectionOf(a), a.day)
            if (r.body.isEmpty()) throw Fail(400, "EMPTY_SIGNATURE")
            a.signature = r.body
            a.signed_at = r.header("app-signed-at")?.toLongOrNull() ?: now()
            a.signature_status = "signed"
            store.setStatus(a, "present")
            store.attendanceJson(a, url)
        }
        route("DELETE", "api/traineeAttendances/*/signature", Auth.TRAINER) { r ->
            val a = ownAttendance(r, r.int(2))
            a.signature = null
            a.signed_at = null
            a.signature_status = "missing"
            store.setStatus(a, "awaited")
            mapOf("RESPONSE" to "SUCCESS")
        }
        route("GET", "api/trainerAttendances/*", Auth.TRAINER) { r -> store.trainerAttendanceJson(ownTrainerAttendance(r, r.int(2)), url) }
        route("PATCH", "api/trainerAttendances/*", Auth.TRAINER) { r ->
            val a = ownTrainerAttendance(r, r.int(2))
            checkSlotDate(store.section(a.section_id)!!, a.day)
            r.f("status")?.let { a.status = it }
            a.updated = now()
            store.touch(store.section(a.section_id)!!)
            store.trainerAttendanceJson(a, url)
        }
        route("PUT", "api/trainerAttendances/*/signature", Auth.TRAINER) { r ->
            val a = ownTrainerAttendance(r, r.int(2))
            checkSlotDate(store.section(a.section_id)!!, a.day)
            if (r.body.isEmpty()) throw Fail(400, "EMPTY_SIGNATURE")
            a.signature = r.body
            a.signed_at = r.header("app-signed-at")?.toLongOrNull() ?: now()
            a.status = "present"
            a.updated = now()
            store.touch(store.section(a.section_id)!!)
            store.trainerAttendanceJson(a, url)
        }
        route("DELETE", "api/trainerAttendances/*/signature", Auth.TRAINER) { r ->
            val a = ownTrainerAttendance(r, r.int(2))
            a.signature = null
            a.signed_at = null
            a.status = "awaited"
            a.updated = now()
            mapOf("RESPONSE" to "SUCCESS")
        }
        route("GET", "api/trainees", Auth.TRAINER) { r ->
            val term = r.q("search_term")?.lowercase() ?: ""
            val limit = r.q("limit")?.toIntOrNull()?.coerceAtLeast(1) ?: 50
            val pageNb = r.q("page")?.toIntOrNull()?.coerceAtLeast(1) ?: 1
            val found = store.trainees.filter { t ->
                listOfNotNull(t.firstname, t.lastname, t.email, "${t.firstname} ${t.lastname}").any { it.lowercase().contains(term) }
            }
            mapOf(
                "max_updated_at" to found.maxOfOrNull { it.updated }, "total" to found.size,
                "next" to if (pageNb * limit < found.size) (pageNb + 1).toString() else null,
                "items" to found.drop((pageNb - 1) * limit).take(limit).map { store.traineeJson(it) }
            )
        }
        route("POST", "api/trainees", Auth.TRAINER) { r ->
            if (store.organization.settings.get("allow_trainee_creation")?.asBoolean != true) throw Fail(403, "NOT_ALLOWED")
            val t = TraineeRec(store.nextId())
            postTrainee(t, r.json)
            if (t.firstname.isBlank() || t.lastname.isBlank()) throw Fail(400, "INVALID_NAME")
            store.trainees.add(t)
            store.traineeJson(t)
        }
        route("GET", "api/trainees/*", Auth.TRAINER) { r -> store.traineeJson(store.trainee(r.int(2)) ?: throw Fail(404, "NOT_FOUND")) }
        route("PUT", "api/trainees/*", Auth.TRAINER) { r ->
            val t = store.trainee(r.int(2)) ?: throw Fail(404, "NOT_FOUND")
            postTrainee(t, r.json)
            store.registrations.filter { it.trainee_id == t.id }.forEach { store.section(it.section_id)?.let(store::touch) }
            store.traineeJson(t)
        }
        route("POST", "api/sessions/*/assign", Auth.TRAINER) { r ->
            val section = ownSection(r, r.q("section")?.toIntOrNull() ?: throw Fail(400, "SECTION_REQUIRED"))
            if (section.session_id != r.int(2)) throw Fail(400, "SECTION_NOT_IN_SESSION")
            val trainee = store.trainee(r.f("traineeId")?.toIntOrNull() ?: -1) ?: throw Fail(404, "TRAINEE_NOT_FOUND")
            assign(section, trainee).map { store.attendanceJson(it, url) }
        }
        route("PUT", "api/sections/*/replacedBy", Auth.TRAINER) { r ->
            val section = ownSection(r, r.int(2))
            val old = store.registrations.find { it.section_id == section.id && it.trainee_id == r.f("traineeId")?.toIntOrNull() }
                ?: throw Fail(404, "TRAINEE_NOT_FOUND")
            val replacement = store.trainee(r.f("replacementId")?.toIntOrNull() ?: -1) ?: throw Fail(404, "TRAINEE_NOT_FOUND")
            val created = assign(section, replacement)
            // the slots still open pass to the replacement
            store.attendances.filter { it.registration_id == old.id && section.slotStatus(it.day, it.sequence) != "closed" }.forEach {
                it.replaced_by_id = replacement.id
                store.setStatus(it, "replaced")
            }
            created.map { store.attendanceJson(it, url) }
        }
        route("GET", "api/sections/*/comments", Auth.TRAINER) { r ->
            val section = ownSection(r, r.int(2))
            store.comments.filter { it.section_id == section.id }.map {
                mapOf("content" to it.content, "day" to it.day, "id" to it.id, "trainee_attendance_id" to it.trainee_attendance_id, "updated_at" to it.updated)
            }
        }
        route("POST", "api/sections/*/comments", Auth.TRAINER) { r ->
            val section = ownSection(r, r.int(2))
            val content = r.s("content") ?: ""
            if (content.isBlank()) throw Fail(400, "EMPTY_COMMENT")
            val comment = CommentRec(store.nextId(), section.id, r.json.get("day")?.takeIf { !it.isJsonNull }?.asInt ?: 0,
                r.json.get("trainee_attendance_id")?.takeIf { !it.isJsonNull }?.asInt, content, now())
            store.comments.add(comment)
            mapOf("id" to comment.id)
        }
        route("GET", "api/sections/*/pdf", Auth.TRAINER) { r ->
            val section = ownSection(r, r.int(2))
            val training = store.trainingOf(section)
            val lines = section.days.flatMap { d ->
                listOf("Day ${d.day_number} - ${isoDate(section.slotStart(d.day_number, 0)).take(10)}") +
                    store.attendancesOfSection(section.id).filter { it.day == d.day_number }.sortedBy { it.sequence }.map {
                        val t = store.traineeOf(it)
                        "   ${if (it.sequence == 0) "morning" else "afternoon"}  ${t.lastname} ${t.firstname}: ${it.status}" +
                            (if (it.signed_at != null) ", signed" else "")
                    }
            }
            Raw("application/pdf", Pdf.make("Attendance sheet ${section.code} - ${training.title}", lines))
        }
        route("GET", "api/sections/*/surveys", Auth.TRAINER) { r ->
            ownSection(r, r.int(2))
            store.surveys.map { mapOf("id" to it.id, "name" to it.name, "allow_collective" to it.allow_collective, "type" to it.type) }
        }
        route("POST", "api/sections/*/survey-entries", Auth.TRAINER) { r ->
            val section = ownSection(r, r.int(2))
            val survey = store.survey(r.json.get("survey_id").asInt) ?: throw Fail(404, "SURVEY_NOT_FOUND")
            r.json.getAsJsonArray("registrations_ids").map { it.asInt }.associate { regId ->
                val reg = store.registration(regId)?.takeIf { it.section_id == section.id }
                val trainee = reg?.let { store.trainee(it.trainee_id) }
                regId.toString() to if (trainee?.email == null) {
                    mapOf("id" to regId, "message" to "no e-mail", "success" to false)
                } else {
                    val entry = newEntry(survey, reg)
                    deliver("MAIL", trainee.email!!, "survey \"${survey.name}\": ${url}survey/${entry.web_token}")
                    mapOf("id" to entry.id, "message" to null, "success" to true)
                }
            }
        }
        route("POST", "api/sections/*/evaluations-entries", Auth.TRAINER) { r ->
            val section = ownSection(r, r.int(2))
            val survey = store.survey(r.json.get("survey_id").asInt) ?: throw Fail(404, "SURVEY_NOT_FOUND")
            r.json.getAsJsonArray("registrations_ids").map { it.asInt }.associate { regId ->
                val reg = store.registration(regId)?.takeIf { it.section_id == section.id }
                regId.toString() to if (reg == null) mapOf("success" to false, "webToken" to null)
                else mapOf("success" to true, "webToken" to newEntry(survey, reg).web_token)
            }
        }
        route("POST", "api/sections/*/survey/collective", Auth.TRAINER) { r ->
            ownSection(r, r.int(2))
            val survey = store.survey(r.f("survey_id")?.toIntOrNull() ?: -1) ?: throw Fail(404, "SURVEY_NOT_FOUND")
            if (!survey.allow_collective) throw Fail(400, "COLLECTIVE_NOT_ALLOWED")
            mapOf("url" to "${url}survey/collective/${r.int(2)}/${survey.id}")
        }
        route("GET", "api/sections/*/all-survey-entries", Auth.TRAINER) { r ->
            val section = ownSection(r, r.int(2))
            page(store.survey_entries.filter { e -> e.done && store.registration(e.registration_id)?.section_id == section.id }.map { e ->
                val survey = store.survey(e.survey_id)!!
                val t = store.trainee(store.registration(e.registration_id)!!.trainee_id)!!
                mapOf(
                    "id" to e.id, "survey_id" to survey.id, "survey_name" to survey.name, "survey_type" to survey.type,
                    "trainee_name" to "${t.firstname} ${t.lastname}", "trainee_registration_id" to e.registration_id
                )
            })
        }
        route("GET", "api/trainee_registrations/*/survey-pdf", Auth.TRAINER) { r ->
            val surveyId = r.q("survey_id")?.toIntOrNull()
            val entry = store.survey_entries.lastOrNull { it.registration_id == r.int(2) && it.survey_id == surveyId && it.done }
                ?: throw Fail(404, "ENTRY_NOT_FOUND")
            val reg = store.registration(entry.registration_id)!!
            ownSection(r, reg.section_id)
            val survey = store.survey(entry.survey_id)!!
            val t = store.trainee(reg.trainee_id)!!
            val texts = survey.questions.map { it.asJsonObject }.associate { it.get("id").asString to it.get("text").asString }
            val answers = entry.answers?.asJsonObject?.entrySet()?.map { (k, v) -> "${texts[k] ?: k}: ${if (v.isJsonPrimitive) v.asString else v.toString()}" }
            Raw("application/pdf", Pdf.make("${survey.name} - ${t.firstname} ${t.lastname}", answers.orEmpty()))
        }
        route("GET", "api/survey-api/entries/*", Auth.TRAINER) { r ->
            val entry = store.survey_entries.find { it.web_token == r.path[3] } ?: throw Fail(404, "ENTRY_NOT_FOUND")
            val survey = store.survey(entry.survey_id)!!
            val t = store.trainee(store.registration(entry.registration_id)!!.trainee_id)!!
            mapOf(
                "survey" to mapOf(
                    "id" to survey.id, "name" to survey.name, "questions" to survey.questions, "anonymous_response" to survey.anonymous_response,
                    "organization" to mapOf("name" to store.organization.name, "settings" to mapOf("logo_url" to store.organization.logo_url)), "scale_score" to null,
                    "validity_minimum_score" to null, "show_correct_answers" to false
                ),
                "trainee" to mapOf("title" to t.title, "lastname" to t.lastname, "firstname" to t.firstname),
                "web_token" to entry.web_token
            )
        }
        route("POST", "api/survey-api/entries/*/submit", Auth.TRAINER) { r ->
            val entry = store.survey_entries.find { it.web_token == r.path[3] } ?: throw Fail(404, "ENTRY_NOT_FOUND")
            if (entry.done) throw Fail(400, "ALREADY_SUBMITTED", type = "invalid_action", errors = emptyMap<String, Any>())
            val answers = runCatching { JsonParser.parseString(String(r.body)).asJsonObject }.getOrNull() ?: throw Fail(400, "INVALID_BODY")
            val missing = store.survey(entry.survey_id)!!.questions.map { it.asJsonObject }.filter { q ->
                q.get("mandatory")?.takeIf { !it.isJsonNull }?.asBoolean == true && !answers.has(q.get("id").asString)
            }
            if (missing.isNotEmpty()) {
                throw Fail(400, "MANDATORY_QUESTIONS", type = "validation_error", errors = missing.associate { it.get("id").asString to listOf("mandatory") })
            }
            entry.answers = answers
            entry.done = true
            mapOf("RESPONSE" to "SUCCESS")
        }
        route("POST", "api/sections/*/remoteSignatures", Auth.TRAINER) { r ->
            val section = ownSection(r, r.int(2))
            if (store.organization.settings.get("allow_remote_signature")?.asBoolean != true) throw Fail(403, "NOT_ALLOWED")
            r.form["attendances[]"].orEmpty().mapNotNull { it.toIntOrNull() }.map { id ->
                val a = store.attendance(id)?.takeIf { store.sectionOf(it).id == section.id }
                val email = a?.let { store.traineeOf(it).email }
                if (a == null || email == null) {
                    mapOf("attendance_id" to id, "success" to false, "code" to 400, "message" to "no attendance or e-mail", "remote_signature" to null)
                } else {
                    val rs = RemoteSignatureRec(store.nextId(), a.id, "sent", "Sent", now())
                    store.remote_signatures.add(rs)
                    deliver("MAIL", email, "please sign your attendance of ${section.code}, day ${a.day}: ${url}remote-signature/${rs.id}")
                    rs.email_status = "Delivered"
                    mapOf("attendance_id" to id, "success" to true, "code" to 200, "message" to null,
                        "remote_signature" to mapOf("id" to rs.id, "attendance_id" to a.id, "status" to rs.status, "updated_at" to rs.updated))
                }
            }
        }
        route("GET", "api/sections/*/emailsStatus", Auth.TRAINER) { r ->
            ownSection(r, r.int(2))
            val ids = r.ids("ids[]")
            store.remote_signatures.filter { ids.contains(it.id) }.map { mapOf("status" to it.email_status, "remote_signature_id" to it.id) }
        }
        route("POST", "api/sections/*/remoteCollectiveSignature", Auth.TRAINER) { r ->
            val section = ownSection(r, r.int(2))
            if (store.organization.settings.get("allow_remote_collective_signature")?.asBoolean != true) throw Fail(403, "NOT_ALLOWED")
            val day = r.json.get("day")?.asInt ?: throw Fail(400, "INVALID_DAY")
            val seq = r.json.get("sequence")?.asInt ?: throw Fail(400, "INVALID_SLOT")
            if (section.slotStatus(day, seq) == "closed") throw Fail(400, "SLOT_CLOSED")
            mapOf("url" to "${url}collective-signature/${section.id}/$day/$seq/${randomToken().take(12)}")
        }
        route("GET", "api/custom-fields", Auth.TRAINER) { r ->
            val since = sinceOf(r)
            page(store.custom_fields.filter { it.updated > since }.map {
                mapOf("updated_at" to isoDate(it.updated), "id" to it.id, "name" to it.name, "type" to it.type, "entity" to it.entity, "last_updated_timestamp" to it.updated)
            })
        }
        route("GET", "api/trainee-custom-field-values", Auth.TRAINER) { r ->
            val since = sinceOf(r)
            val ids = r.ids("trainee_ids[]")
            page(store.custom_field_values.filter { it.updated > since && (ids.isEmpty() || ids.contains(it.trainee_id)) }.map { store.customValueJson(it) })
        }
        route("PUT", "api/trainee-custom-field-values", Auth.TRAINER) { r ->
            val traineeId = r.q("trainee_id")?.toIntOrNull() ?: throw Fail(400, "TRAINEE_REQUIRED")
            val fieldId = r.q("custom_field_id")?.toIntOrNull() ?: throw Fail(400, "CUSTOM_FIELD_REQUIRED")
            if (store.trainee(traineeId) == null || store.custom_fields.none { it.id == fieldId }) throw Fail(404, "NOT_FOUND")
            val value = store.custom_field_values.find { it.trainee_id == traineeId && it.custom_field_id == fieldId }
                ?: CustomValueRec(store.nextId(), traineeId, fieldId).also { store.custom_field_values.add(it) }
            value.value = r.f("value") ?: ""
            value.updated = now()
            store.customValueJson(value)
        }
        route("GET", "api/trainer-survey-entries", Auth.TRAINER) { r ->
            val since = sinceOf(r)
            page(store.trainer_survey_entries.filter { it.trainer_id == r.trainer!!.id && it.updated > since }.map { store.trainerSurveyEntryJson(it, url) })
        }
    }

    private fun newEntry(survey: SurveyRec, reg: RegistrationRec) =
        SurveyEntryRec(store.nextId(), survey.id, reg.id, UUID.randomUUID().toString(), sent_at = now()).also { store.survey_entries.add(it) }

    // endregion

    // region trainee API (ApiTraineeService)

    private fun userAttendance(r: Req, id: Int): AttendanceRec {
        val a = store.attendance(id) ?: throw Fail(404, "ATTENDANCE_NOT_FOUND")
        if (store.registrationsOfUser(r.user!!).none { it.id == a.registration_id }) throw Fail(404, "ATTENDANCE_NOT_FOUND")
        return a
    }

    /** The section's signing mode, the attendance's status and the slot's opening, as the app's 400 details name them. */
    private fun checkTraineeSigning(a: AttendanceRec) {
        val section = store.sectionOf(a)
        if (store.sectionSigningMode(section) == "not_allowed") throw Fail(400, "ACTION_NOT_ALLOWED")
        if (a.status == "absent" || a.status == "replaced") throw Fail(400, "INVALID_STATUS")
        val opens = section.slotStart(a.day, a.sequence) - store.signDelay() * 60L
        if (section.slotStatus(a.day, a.sequence) == "closed" || now() < opens || now() > section.slotEnd(a.day, a.sequence)) {
            throw Fail(400, "SLOT_NOT_OPEN")
        }
    }

    /** validation_token is base64("lat##lng"), checked against the section's place within 1 km. */
    private fun checkGeolocation(a: AttendanceRec, token: String?) {
        if (store.organization.trainee_app_settings.get("trainee_app_verification_mode")?.asString != "geolocation") return
        val section = store.sectionOf(a)
        val position = runCatching { String(Base64.getDecoder().decode(token ?: "")).split("##").map { it.toDouble() } }.getOrNull()
        if (position == null || position.size != 2) throw Fail(400, "GEOLOCATION_NOT_VALID")
        val lat = section.latitude ?: return
        val lng = section.longitude ?: return
        val dLat = Math.toRadians(position[0] - lat)
        val dLng = Math.toRadians(position[1] - lng)
        val h = Math.sin(dLat / 2).let { it * it } + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(position[0])) * Math.sin(dLng / 2).let { it * it }
        if (2 * 6371000 * Math.asin(Math.sqrt(h)) > 1000) throw Fail(400, "GEOLOCATION_NOT_VALID")
    }

    private fun userAbsences(user: TraineeUserRec): List<AbsenceRec> {
        val regIds = store.registrationsOfUser(user).map { it.id }
        return store.absences.filter { abs -> store.attendance(abs.attendance_id)?.let { regIds.contains(it.registration_id) } == true }
    }

    private fun userSections(user: TraineeUserRec) =
        store.registrationsOfUser(user).mapNotNull { store.section(it.section_id) }.distinct()

    private fun registerTraineeRoutes() {
        route("POST", "api/trainee/handshake", Auth.TRAINEE) { r ->
            val token = tokens.last { it.userUuid == r.user!!.uuid }
            mapOf(
                "api_info" to mapOf("min_compatible_version_android" to store.organization.min_android_version.toString(), "min_compatible_version_ios" to "1"),
                "token_state" to mapOf("almost_expired" to (token.expires - now() < 7 * 86400L))
            )
        }
        route("GET", "api/trainee/account/me", Auth.TRAINEE) { r -> meJson(r.user!!, null) }
        route("GET", "api/trainee/sections", Auth.TRAINEE) { r ->
            val ids = r.ids("ids[]")
            val since = sinceOf(r)
            val sections = if (r.query.containsKey("ids[]")) store.sections.filter { ids.contains(it.id) && userSections(r.user!!).contains(it) }
            else userSections(r.user!!).filter { it.updated > since }
            page(sections.map { store.tinSectionJson(it) })
        }
        route("GET", "api/trainee/trainee_registrations", Auth.TRAINEE) { r ->
            val since = sinceOf(r)
            page(store.registrationsOfUser(r.user!!).filter { reg -> store.section(reg.section_id)!!.updated > since || reg.updated > since }.map { reg ->
                mapOf(
                    "id" to reg.id, "section_id" to reg.section_id, "trainee_id" to reg.trainee_id, "code" to reg.code, "updated_at" to reg.updated,
                    "attendances" to store.attendances.filter { it.registration_id == reg.id }.map {
                        mapOf("id" to it.id, "sequence" to it.sequence, "day" to it.day, "status" to it.status, "updated_at" to it.updated,
                            "signature_url" to store.signatureUrl(url, "trainee", it.id, it.signature), "signature_status" to it.signature_status)
                    }
                )
            })
        }
        route("GET", "api/trainee/trainee_attendances", Auth.TRAINEE) { r ->
            val regIds = store.registrationsOfUser(r.user!!).map { it.id }
            val ids = r.ids("ids[]")
            val since = sinceOf(r)
            page(store.attendances.filter { a ->
                regIds.contains(a.registration_id) && if (r.query.containsKey("ids[]")) ids.contains(a.id) else a.updated > since
            }.map { store.attendanceJson(it, url) })
        }
        route("PATCH", "api/trainee/trainee_attendances/*", Auth.TRAINEE) { r ->
            val a = userAttendance(r, r.int(3))
            checkTraineeSigning(a)
            checkGeolocation(a, r.f("validation_token"))
            val status = r.f("status") ?: "present"
            if (status != "present") throw Fail(400, "INVALID_STATUS")
            store.setStatus(a, status)
            mapOf("RESPONSE" to "SUCCESS")
        }
        route("PUT", "api/trainee/trainee_attendances/*/signature", Auth.TRAINEE) { r ->
            val a = userAttendance(r, r.int(3))
            checkTraineeSigning(a)
            if (r.body.isEmpty()) throw Fail(400, "EMPTY_SIGNATURE")
            a.signature = r.body
            a.signed_at = now()
            a.signature_status = "signed"
            store.setStatus(a, "present")
            store.attendanceJson(a, url)
        }
        route("GET", "api/trainee/absences", Auth.TRAINEE) { r ->
            val since = sinceOf(r)
            page(userAbsences(r.user!!).filter { it.updated > since }.map { store.absenceJson(it) })
        }
        route("PUT", "api/trainee/absences/*", Auth.TRAINEE) { r ->
            val abs = userAbsences(r.user!!).find { it.id == r.int(3) } ?: throw Fail(404, "ABSENCE_NOT_FOUND")
            if (store.organization.trainee_app_settings.get("self_justification_allowed")?.asBoolean != true) throw Fail(400, "CANT_JUSTIFY")
            if (abs.created + abs.until_days * 86400L < now()) throw Fail(400, "JUSTIFICATION_CLOSED")
            if (abs.status == "accepted" || abs.is_justified) throw Fail(400, "INVALID_STATUS")
            abs.absence_reason = r.s("reason") ?: abs.absence_reason
            abs.note = r.s("note")
            r.s("file")?.let { abs.proof = it; abs.proof_file_name = "proof_${abs.id}" }
            abs.submitted_at = now()
            abs.status = "send"
            abs.updated = now()
            store.absenceJson(abs)
        }
        route("GET", "api/trainee/diff/trainee_attendances", Auth.TRAINEE) { r ->
            val regIds = store.registrationsOfUser(r.user!!).map { it.id }
            val own = store.attendances.filter { regIds.contains(it.registration_id) }.map { it.id }
            mapOf("diff" to r.ids("ids[]").filterNot { own.contains(it) })
        }
        route("GET", "api/trainee/diff/trainee_registrations", Auth.TRAINEE) { r ->
            val own = store.registrationsOfUser(r.user!!).map { it.id }
            mapOf("diff" to r.ids("ids[]").filterNot { own.contains(it) })
        }
        route("GET", "api/trainee/diff/absences", Auth.TRAINEE) { r ->
            val own = userAbsences(r.user!!).map { it.id }
            mapOf("diff" to r.ids("ids[]").filterNot { own.contains(it) })
        }
    }

    // endregion

    companion object {
        /** Starts the stand-in alone: port as first argument (8080 by default), seed file as second. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = StubServer(args.getOrNull(0)?.toIntOrNull() ?: 8080, File(args.getOrNull(1) ?: "stubs/server/seed.json"))
            server.start()
            println("[stub-server] seeded users:")
            server.store.trainers.forEach { println("  trainer ${it.email} password ${it.password ?: "(none: PIN only)"}") }
            server.store.trainee_users.forEach { println("  trainee ${it.email} password ${it.password ?: "(none: PIN only)"}") }
        }
    }
}

/*
 * Stands in for the backend inside an OkHttp interceptor by building Response objects locally from
 * the request URL string instead of making network calls. getMockResponse picks a branch by
 * substring. The login helper then matches whole URLs built from Constants.baseUrl. Every answer
 * comes from one of two builders: reponseBuilder wraps a Gson-serialized object in a 200 JSON
 * response, and unmatched URLs get a 402 with an empty HTML body. No state is kept between calls,
 * and the date fields take the current time when each request is answered.
 */
package fr.dallavan.bienvenueformation.api.mock

import com.google.gson.Gson
import fr.dallavan.bienvenueformation.api.apiObjects.DataPin
import fr.dallavan.bienvenueformation.api.apiObjects.LoginTrainee
import fr.dallavan.bienvenueformation.api.apiObjects.ResponseLoginTrainee
import fr.dallavan.bienvenueformation.api.apiObjects.TraineeUser
import fr.dallavan.bienvenueformation.api.apiObjects.info.ApiInfo
import fr.dallavan.bienvenueformation.api.apiObjects.info.LoginInfo
import fr.dallavan.bienvenueformation.api.apiObjects.info.ResponseInfoTrainee
import fr.dallavan.bienvenueformation.model.mapper.Nonce
import fr.dallavan.bienvenueformation.utils.Constants
import fr.dallavan.bienvenueformation.utils.toStringBF
import java.util.Calendar
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody
import timber.log.Timber

object MockResponses {
    fun getMockResponse(chain: Interceptor.Chain, methode: String, request: String): Response {
        // The nonce test runs first, so a URL containing both nonce and trainee gets the fixed
        // nonce object, whatever else it contains.
        if (request.contains("nonce")) {
            return reponseBuilder(chain, Nonce(nonce = "nonceMock"))
        } else {
            // Matching is by substring on the whole URL: .../api/trainee/login/info reaches the
            // login helper, while .../api/trainer/... contains no trainee and goes to
            // getMockTrainer.
            return if (request.contains("trainee")) {
                if (request.contains("login")) {
                    getMockLoginTrainee(chain, methode, request)
                } else {
                    getMockTrainee(chain, methode, request)
                }
            } else getMockTrainer(chain, methode, request)
        }
    }

    /**
     * Each check below compares the full URL with ==, so a different base URL, a trailing slash or
     * a query string falls through to the failure response.
     */
    private fun getMockLoginTrainee(
        chain: Interceptor.Chain,
        methode: String,
        request: String
    ): Response {
        if (request == Constants.baseUrl + "api/trainee/login/info") {
            return reponseBuilder(
                chain, ResponseInfoTrainee(
                    loginInfo = listOf(
                        LoginInfo("email", null, "jo*@m***.example"),
                        LoginInfo("password", null, null),
                        LoginInfo("oauth", "azure", "jo*@m***.example"),
                        LoginInfo("sso", "StubIdp-local", "00000000-0000-0000-0000-000000000000")
                    ),
                    apiInfo = ApiInfo(79, "1.5.3")
                )
            )
        }
        // pin_resend and pin_request return the same DataPin shape, with the current time
        // formatted by toStringBF as its first argument.
        if (request == Constants.baseUrl + "api/trainee/login/pin_resend") {
            return reponseBuilder(
                chain, DataPin(
                    Calendar.getInstance().time.toStringBF(), 0,
                    0, 1
                )
            )
        }
        if (request == Constants.baseUrl + "api/trainee/login/pin_request") {
            return reponseBuilder(
                chain, DataPin(
                    Calendar.getInstance().time.toStringBF(), 0,
                    0, 1
                )
            )
        }
        // The two trainees share one email domain pattern and both were updated now, with updatedAt in
        // epoch milliseconds from Date.time.
        if (request == Constants.baseUrl + "api/trainee/login/pin_verify") {
            // Gson's default settings skip null fields, so organizations is left out of the JSON
            // rather than written as null.
            return reponseBuilder(
                chain, ResponseLoginTrainee(
                    token = "token",
                    traineeUser = TraineeUser(
                        email = "john@mail.example",
                        language = "fr", uuid = "iid"
                    ),
                    trainees = listOf(
                        LoginTrainee(
                            id = 1, title = "M", lastname = "DOE",
                            firstname = "John", email = "john@mail.example", code = "1",
                            phone = "06", updatedAt = Calendar.getInstance().time.time
                        ),
                        LoginTrainee(
                            id = 2, title = "M", lastname = "DOE2",
                            firstname = "John2", email = "john@mail.example2", code = "2",
                            phone = "06", updatedAt = Calendar.getInstance().time.time
                        )
                    ),
                    organizations = null
                )
            )
        }
        // Any other login URL, such as an unknown path under api/trainee/login, ends here.
        return responseFailBuilder(chain, request)
    }

    /**
     * Every trainee URL without login in it gets the failure response.
     */
    private fun getMockTrainee(
        chain: Interceptor.Chain,
        methode: String,
        request: String
    ): Response {
        return responseFailBuilder(chain, request)
    }

    /**
     * Logs the unmatched URL at error level, then builds a 402 that carries the chain's original
     * request. OkHttp's Response.Builder throws at build if request, protocol, code or message is
     * missing, so none of those calls can be dropped.
     */
    private fun responseFailBuilder(chain: Interceptor.Chain, request: String): Response {
        Timber.e("fail mock $request")
        return Response.Builder()
            .code(402)
            .message("mock Time-out")
            .protocol(Protocol.HTTP_2)
            .request(chain.request())
            .body(
                ResponseBody.create(
                    "text/html; charset=utf-8".toMediaType(),
                    ""
                )
            )
            .build()
    }

    /**
     * Creates a new Gson for each call and serializes body by reflection. The media type and the
     * explicit content-type header both say application/json.
     */
    private fun reponseBuilder(chain: Interceptor.Chain, body: Any) =
        Response.Builder()
            .code(200)
            .message("")
            .request(chain.request())
            .protocol(Protocol.HTTP_2)
            .body(
                ResponseBody.create(
                    "application/json".toMediaTypeOrNull(),
                    Gson().toJson(body)
                )
            )
            .addHeader("content-type", "application/json")
            .build()

    /**
     * Same 402 and empty HTML body as responseFailBuilder, but with a different message and no log
     * line.
     */
    private fun getMockTrainer(
        chain: Interceptor.Chain,
        methode: String,
        request: String
    ): Response {
        return Response.Builder()
            .code(402)
            .message("Time-out nonce")
            .protocol(Protocol.HTTP_2)
            .request(chain.request())
            .body(
                ResponseBody.create(
                    "text/html; charset=utf-8".toMediaType(),
                    ""
                )
            )
            .build()
    }

}

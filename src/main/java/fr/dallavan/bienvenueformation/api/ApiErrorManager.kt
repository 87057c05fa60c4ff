/*
 * Turns a failed Retrofit response into an ApiException, and later maps that exception to a pair
 * of string resource ids for display. initFromResponse decodes the error body into an ApiError
 * with Moshi and reports decoding failures to Bugsnag. It also records the request's path segments
 * plus its HTTP method in urlData. getTranslatedDataFromApiException then reads status, detail or
 * type from apiError and tests urlData membership to pick a title and a message, falling back to
 * generic strings. The two methods share state only through the apiError and urlData fields of the
 * exception.
 */
package fr.dallavan.bienvenueformation.api

import androidx.annotation.StringRes

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.api.apiObjects.ApiError
import fr.dallavan.bienvenueformation.utils.BugsnagTools

import retrofit2.Response

/**
 * Manage error data from Api response
 */
object ApiErrorManager  {
    /**
     * Retrieve information is response is wrong
     *
     * @param response Retrofit response with errors
     * @param location URL destination
     * @return An ApiException
     */
    fun initFromResponse(response: Response<*>?, location: String = "unknown"): ApiException {
        // Starts with apiError null and urlData empty; apiError stays null if decoding below
        // throws, which later sends getTranslatedDataFromApiException to its default title and
        // message.
        val exception = ApiException()

        // A fresh adapter is built on every call; KotlinJsonAdapterFactory lets Moshi create
        // ApiError through its Kotlin constructor by reflection, and DateJsonAdapter is registered
        // for the types it handles.
        val adapter: JsonAdapter<ApiError> = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .add(DateJsonAdapter())
            .build()
            .adapter(ApiError::class.java)

        try {
            // string() reads and consumes the OkHttp error body, so it can be read only once; a
            // null response or a missing body becomes an empty string and takes the fallback
            // branch.
            val apiStringError: String = response?.errorBody()?.string() ?: ""
            exception.apiError = if (apiStringError.isNotEmpty()) {
                // Moshi throws on malformed JSON, which lands in the catch below, and returns null
                // for a JSON null literal, leaving apiError null.
                adapter.fromJson(apiStringError)
            } else {
                // Fixed placeholder values keep apiError non-null when the server sent no error
                // body.
                ApiError(
                    500,
                    "DefaultMalformedApiError",
                    "about:blank",
                    "",
                    null,
                    null
                )
            }

        } catch (e: Exception) {
            // The caught exception is neither rethrown nor attached; only its message reaches
            // Bugsnag in the metadata map, and the method goes on to return a partly filled
            // exception.
            val nError = Exception("Malformed Api error")
            BugsnagTools.notifyCustomException(nError,
                "Exception",
                hashMapOf(
                    "localisation" to "ApiException init",
                    "exception message" to (e.message ?: ""),
                    "call url" to location,
                    "apiResponse" to (response?.body()?.toString() ?: ""),
                    "apiResponseError" to (response?.errorBody()?.toString() ?: ""))
            )
        }
        // pathSegments splits the request URL path, so a POST to api/trainee/login/pin_verify
        // gives [api, trainee, login, pin_verify]; query parameters are not included, and with no
        // response the list is empty.
        exception.urlData = response?.raw()?.request?.url?.pathSegments ?: emptyList()
        val method = response?.raw()?.request?.method ?: ""
        // Appending the method yields [api, trainee, login, pin_verify, POST], so the method and
        // segments can be tested together with contains; with no response a single empty string is
        // appended.
        exception.urlData = exception.urlData + method

        // Runs on every call, whether or not decoding succeeded.
        BugsnagTools.logErrorApi(exception)
        return exception

    }

    /**
     * Retrieve the appropriate error title and message to display from an ApiException
     *
     * @param error The ApiException containing the error
     * @return Pair of res.string ids: the title and the appropriate message to display
     */
    fun getTranslatedDataFromApiException(error: ApiException): Pair<Int, Int> {

        BugsnagTools.logData(
            "error ApiException",
            error.message  ?: ""
        )

        // These defaults are returned whenever no branch overrides them, including for a null
        // apiError, an unlisted status or an unmatched detail.
        @StringRes var message: Int = R.string.error_unknown
        @StringRes var titleId: Int = R.string.error
        // type is read only by the 400 branches for traineeAttendances and trainerAttendances;
        // every other branch matches on detail.
        val type: String? = error.apiError?.type
        // Default error on http error code
        when (error.apiError?.status) {
            // Example: a 403 with detail INVALID_CREDENTIALS and urlData [api, trainee, login,
            // password_login, POST] returns (error_forbidden, error_password_or_email); the same
            // status on another path returns (error_forbidden, error_unknown).
            403 -> {
                titleId = R.string.error_forbidden
                // contains compares whole entries, so trainee must be a path segment of its own; a
                // segment such as trainee_attendances does not satisfy it.
                if (error.urlData.contains("trainee")) {
                    // containsAll ignores order and position, so any POST whose segments include
                    // both trainee and login reaches this table, for example pin_request,
                    // sso_verify or oauth_google_verify.
                    if (error.urlData.containsAll(listOf("POST", "trainee", "login"))) {
                        when (error.apiError?.detail) {
                            "DEVICE_BLOCKED" -> {
                                message = R.string.error_device_blocked
                            }
                            "EMAIL_MISMATCH" -> {
                                message = R.string.error_method_not_available
                            }
                            "EXPIRED" -> {
                                message = R.string.error_login_exprired
                            }
                            "EXPIRED_TOKEN" -> {
                                message = R.string.error_login_exprired
                            }
                            "INVALID_ACCES" -> {
                                message = R.string.error_login_invalid_access
                            }
                            "INVALID_CREDENTIALS" -> {
                                message = R.string.error_password_or_email
                            }
                            "INVALID_TOKEN" -> {
                                message = R.string.error_login_sso_not_validated
                            }
                            "NOT_GENERATED" -> {
                                message = R.string.error_login_not_generated
                            }
                            "NOT_MAIL" -> {
                                message = R.string.error_login_mail_not_valide
                            }
                            "NOT_VALID" -> {
                                message = R.string.error_login_not_valid
                            }
                            "NOT_VALIDATED" -> {
                                // The SSO message is chosen only when some segment equals sso
                                // exactly.
                                if (!error.urlData.contains("sso")) {
                                    message = R.string.error_login_not_validated
                                } else {
                                    message = R.string.error_login_sso_not_validated
                                }
                            }
                            "NO_VALID_TOKEN" -> {
                                message = R.string.token_not_valid
                            }
                            "PASSWORD_DISABLED" -> {
                                message = R.string.error_password_disable
                            }
                            "PIN_ALREADY_GENERATED" -> {
                                message = R.string.error_login_pin_already_generated
                            }
                            "PIN_REQUEST_REQUIRED" -> {
                                message = R.string.error_login_pin_request_required
                            }
                            "SEND_METHOD_NOT_AVAILABLE" -> {
                                message = R.string.error_method_not_available
                            }
                            "SSO_NOT_AVAILABLE" -> {
                                message = R.string.error_method_not_available
                            }
                            "WAITING_DELAY" -> {
                                message = R.string.error_login_waiting_delay
                            }
                        }
                    }
                }
            }
            404 -> {
                titleId = R.string.error_not_found
                if (error.urlData.contains("trainee")) {
                    // This login info test runs first; a GET to api/trainee/sections?ids[]=7 fails
                    // it, then matches the sections test through [api, trainee, sections, GET] and
                    // gives error_not_found_section.
                    if (error.urlData.containsAll(listOf("POST", "trainee", "login", "info"))) {
                        when (error.apiError?.detail) {
                            "NO_TRAINEE_FOUND" -> {
                                message = R.string.error_login_mail_not_valide
                            }
                        }
                    } else if (error.urlData.containsAll(listOf("GET", "sections"))) {
                        message = R.string.error_not_found_section
                    }
                }
            }
            // Only the title changes; the message stays error_unknown.
            401 -> {
                titleId = R.string.error_authentication
            }
            // No title is set for 400, so these errors keep the generic error title and differ
            // only by message.
            400 -> {
                if (error.urlData.contains("trainee")) {
                    // Tested before the PATCH and absences branches; a PUT to trainee_attendances
                    // without a signature segment falls through to them, matches neither and keeps
                    // error_unknown.
                    if (error.urlData.containsAll(listOf("PUT", "trainee", "trainee_attendances", "signature"))) {
                        when (error.apiError?.detail) {
                            "ACTION_NOT_ALLOWED" -> {
                                message = R.string.error_trainee_action_not_allowed
                            }
                            "Date invalide" -> {
                                message = R.string.error_trainee_date_invalid
                            }
                            "INVALID_STATUS" -> {
                                message = R.string.error_trainee_invalide_status
                            }
                            "SLOT_NOT_OPEN" -> {
                                message = R.string.error_trainee_slot_not_open
                            }
                        }
                    } else if (error.urlData.containsAll(listOf("PATCH", "trainee", "trainee_attendances"))) {
                        when (error.apiError?.detail) {
                            "SLOT_NOT_OPEN" -> {
                                message = R.string.error_trainee_slot_not_open
                            }
                            "Date invalide" -> {
                                message = R.string.error_trainee_date_invalid
                            }
                            "ACTION_NOT_ALLOWED" -> {
                                message = R.string.error_trainee_action_not_allowed
                            }
                            "GEOLOCATION_NOT_VALID" -> {
                                message = R.string.geolocation_error_position
                            }
                        }
                    } else if (error.urlData.containsAll(listOf("PUT", "trainee", "absences"))) {
                        when (error.apiError?.detail) {
                            "JUSTIFICATION_CLOSED" -> {
                                message = R.string.error_trainee_justification_closed
                            }
                            "INVALID_STATUS" -> {
                                message = R.string.error_trainee_invalid_status
                            }
                            "CANT_JUSTIFY" -> {
                                message = R.string.error_trainee_cant_justify
                            }
                        }
                    }
                } else if (error.urlData.containsAll(listOf("PATCH", "traineeAttendances"))) {
                    // These camelCase segments are distinct entries from trainee_attendances, and
                    // only the type field is compared here.
                    when (type) {
                        "invalid_date_for_section" -> {
                            message = R.string.warning_date_not_valid
                        }
                    }
                } else if (error.urlData.containsAll(listOf("PATCH", "trainerAttendances"))) {
                    when (type) {
                        "invalid_date_for_section" -> {
                            message = R.string.warning_date_not_valid
                        }
                    }
                } else if (error.urlData.containsAll(listOf("PUT", "password"))) {
                    when (error.apiError?.detail) {
                        "INVALID_PASSWORD_LENGTH" -> {
                            message = R.string.error_password_short
                        }
                    }
                }
            }
            // Leaves both defaults in place, as does any status not listed.
            500 -> {
            }
        }
        // The first value is the title resource id and the second is the message id.
        return Pair(titleId, message)
    }
}

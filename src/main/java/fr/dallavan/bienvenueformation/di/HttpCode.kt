/*
 * Maps integer status codes to named values. from() scans the values in order and returns Unknown
 * for any unlisted code, such as 302.
 */
package fr.dallavan.bienvenueformation.di

enum class HttpCode(val code: Int) {
    OK(200),
    BadRequest(400),
    Unauthorized(401),
    Forbidden(403),
    NotFound(404),
    RequestTimeout(408),
    InternalServerError(500),
    ServiceUnavailable(503),
    GatewayTimeout(504),
    /**
     * -1 is not an HTTP status. NetworkErrorInterceptor uses it for host lookup and connection
     * failures.
     */
    NoNetwork(-1),
    Unknown(0);

    companion object {
        fun from(code: Int): HttpCode {
            return values().find { it.code == code } ?: Unknown
        }
    }
}

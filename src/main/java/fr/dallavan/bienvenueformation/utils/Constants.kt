/*
 * Holds app-wide settings: server addresses that system properties can override, plus fixed
 * limits, keys, identifiers and patterns.
 */
package fr.dallavan.bienvenueformation.utils

object Constants {

    val baseUrl: String
        get() {
            // the setting "bienvenueformation.baseUrl" points the app at another server (the stand-in of stubs/server)
            return System.getProperty("bienvenueformation.baseUrl") ?: "https://app.company.example/"
        }

    /**
     * Drops the base URL's last character, its trailing slash in the default, so appending
     * PATH_SSO gives a single slash before 'apps'.
     */
    val urlSSO
        get() = "${baseUrl.dropLast(1)}$PATH_SSO"

    val updateServiceUrl: String
        get() {
            // Read on every access, so a property set at runtime takes effect on the next use.
            return System.getProperty("bienvenueformation.updateServiceUrl") ?: "https://updates.company.example"
        }
    val googleIdToken: String
        get() = "YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com"



    const val TRAINEE_SYNCHRONISATION_DAY = 30

    enum class StatusList {
        FULL_REFRESH, PARTIAL_REFRESH, EMPTY
    }

    const val MAX_RESULT_TRAINEE = 50
    const val DAY_KEY_MORNING = 0
    const val DAY_KEY_AFTERNOON = 1

    const val GROUPE_ID = "BIENVENUE_FORMATION_GROUPE"
    const val CHANNEL_ID = "BIENVENUE_FORMATION_CHANNEL_ID"

    const val TYPE_TRAINER = "TYPE_TRAINER"
    const val TYPE_TRAINEE = "TYPE_TRAINEE"
    /**
     * Requires a non-empty local part and a domain label of 1 to 63 characters that starts and
     * ends with a letter or digit, followed by at least one more dot-separated label of the same
     * form.
     */
    const val EMAIL_REGEX =
        "^[a-zA-Z0-9.!#\$%&\\'*+\\\\/=?^_`{|}~-]+@[a-zA-Z0-9](?:[a-zA-Z0-9-]{0,61}[a-zA-Z0-9])?(?:\\.[a-zA-Z0-9](?:[a-zA-Z0-9-]{0,61}[a-zA-Z0-9])?)+\$"
    const val DEFAULT_INT_VALUE = -1


    const val BUILD_CONFIG_DEBUG = "debug"

    const val BUILD_CONFIG_PREPROD = "preprod"

    const val BUILD_CONFIG_PROD = "prod"

    const val BUILD_CONFIG_RELEASE = "release"

    const val LOCK_SCREEN_CODE_SIZE = 6
    const val QR_BITMAP_RESOLUTION = 1000
    const val PERCENT_NEED_COMMENT = 0.7

    const val PATH_SSO = "/apps"
    const val PRIVACY_POLICY = "https://app.company.example/privacy"

    const val MARKET_LINK = "market://details?id=fr.dallavan.bienvenueformation"


}

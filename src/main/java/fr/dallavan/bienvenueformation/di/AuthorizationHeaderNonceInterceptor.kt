package fr.dallavan.bienvenueformation.di

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Login calls, the nonce request among them, carry no token: they only name the app.
 */
class AuthorizationHeaderNonceInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().addHeader("User-Agent", stringUserAgent).build())
}

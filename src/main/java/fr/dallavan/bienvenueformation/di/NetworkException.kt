/*
 * Carries the HttpCode chosen by NetworkErrorInterceptor as the failure reason.
 */
package fr.dallavan.bienvenueformation.di

class NetworkException(val httpCode: HttpCode) : Exception()

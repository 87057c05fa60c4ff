package fr.dallavan.bienvenueformation.api

import retrofit2.CallAdapter

/**
 * Hands on to the served retrofit2-kotlin-coroutines-adapter, which adapts the Deferred methods.
 */
object CoroutineCallAdapterFactory {
    fun create(): CallAdapter.Factory =
        com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory()
}

/*
 * Wires the HTTP stack into Koin. Four OkHttpClient singletons, told apart by named qualifiers,
 * differ only in the interceptors they carry. Each Retrofit service singleton picks one client by
 * name and a base URL. The login services use the client with AuthorizationHeaderNonceInterceptor,
 * the trainer and trainee services each get their own authorization interceptor, and the update
 * service uses a separate URL with a logging-only client. Koin builds each single on first request
 * and then reuses it, so the clients and interceptors are shared by every service built on them.
 */
package fr.dallavan.bienvenueformation.di

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializer
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import fr.dallavan.bienvenueformation.api.ApiLoginTraineeService
import fr.dallavan.bienvenueformation.api.ApiLoginTrainerService
import fr.dallavan.bienvenueformation.api.ApiTraineeService
import fr.dallavan.bienvenueformation.api.ApiTrainerService
import fr.dallavan.bienvenueformation.api.ApiUpdateService
import fr.dallavan.bienvenueformation.api.ConnectionInterceptor
import fr.dallavan.bienvenueformation.api.CoroutineCallAdapterFactory
import fr.dallavan.bienvenueformation.api.DateJsonAdapter
import fr.dallavan.bienvenueformation.api.apiObjects.ApiError
import fr.dallavan.bienvenueformation.data.UserPreferenceManager
import fr.dallavan.bienvenueformation.utils.Constants
import java.util.Date
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidApplication
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Network Module : DI on okhttp, retrofit, WebService, Gson para-meters.
 */
val networkModule = module {

    // Create single non auth OkHttpClient
    single(qualifier = named("nonAuthOkHttpClient")) {
        // The qualifier string must match the one passed to get(named(...)) below exactly; a
        // mismatch fails only when Koin resolves the definition, not at compile time.
        createOkHttpClient(get())
    }

    // Create single OkHttp Client for update
    single(qualifier = named("okHttpClientForUpdate")) {
        createOkHttpClientForUpdate(get())
    }

    // Create single auth OkHttpClient for Trainer
    single(qualifier = named("authOkHttpClient")) {
        // Both arguments are resolved by type from the singles at the end of this module, so this
        // client shares those interceptor instances.
        createAuthOkHttpClient(get(), get())
    }

    // Create single auth OkHttpClient for Trainee
    single(qualifier = named("authOkHttpClientTrainee")) {
        createAuthOkHttpClientTrainee(get(), get())
    }

    // Login Trainer Web service
    single<ApiLoginTrainerService> {
        // Login calls go through the non-auth client, so they pass through
        // AuthorizationHeaderNonceInterceptor rather than a trainer or trainee authorization
        // interceptor.
        createWebService<ApiLoginTrainerService>(
            okHttpClient = get(named("nonAuthOkHttpClient")),
            url = Constants.baseUrl
        )
    }

    // Login Trainee Web service
    single<ApiLoginTraineeService> {
        createWebService<ApiLoginTraineeService>(
            okHttpClient = get(named("nonAuthOkHttpClient")),
            url = Constants.baseUrl
        )
    }

    // Trainer Web service
    single<ApiTrainerService> {
        createWebService<ApiTrainerService>(
            okHttpClient = get(named("authOkHttpClient")),
            url = Constants.baseUrl
        )
    }

    // Trainee Web service
    single<ApiTraineeService> {
        createWebService<ApiTraineeService>(
            okHttpClient = get(named("authOkHttpClientTrainee")),
            url = Constants.baseUrl
        )
    }

    // Update
    single<ApiUpdateService> {
        // Uses a different base URL from the other services, and a client whose logger records
        // full request and response bodies.
        createWebService<ApiUpdateService>(
            okHttpClient = get(named("okHttpClientForUpdate")),
            url = Constants.updateServiceUrl
        )
    }

    // ErrorJsonAdapter (moshi)
    single {
        // Error bodies are read with Moshi, separately from the Gson converter used by the
        // services, so dates in ApiError go through DateJsonAdapter rather than the seconds-based
        // Gson adapter.
        errorJsonAdapter()
    }

    // Connection Interceptor
    single {
        ConnectionInterceptor(
            androidApplication(),
            get()
        )
    }

    // Authentication Interceptor
    single {
        AuthorizationHeaderInterceptor(
            get(),
            get(),
            get()
        )
    }

}

/**
 * Builds a fresh Moshi instance on each call; the single above calls it once.
 */
fun errorJsonAdapter(): JsonAdapter<ApiError> {
    val moshi = Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .add(DateJsonAdapter())
        .build()
    return moshi.adapter(ApiError::class.java)
}

/**
 * Application interceptors run in the order they are added. The connection check runs before
 * logging. AuthorizationHeaderNonceInterceptor runs after logging, so changes it makes to the
 * request do not appear in the BASIC log. Connect and read timeouts are 60 s; the write timeout
 * keeps OkHttp's default.
 */
fun createOkHttpClient(
    connectionInterceptor: ConnectionInterceptor
): OkHttpClient {

    val logging = HttpLoggingInterceptor()
    logging.level = HttpLoggingInterceptor.Level.BASIC

    return OkHttpClient.Builder()
        .connectTimeout(60L, TimeUnit.SECONDS)
        .readTimeout(60L, TimeUnit.SECONDS)
        //Add network checker
        .addInterceptor(connectionInterceptor)
        //Add logging
        .addInterceptor(logging)
        .addInterceptor(AuthorizationHeaderNonceInterceptor())
        .build()
}

/**
 * Only logging is installed, at BODY level, so every request and response body on this client is
 * written to the log in full.
 */
fun createOkHttpClientForUpdate(
    connectionInterceptor: ConnectionInterceptor
): OkHttpClient {

    val logging = HttpLoggingInterceptor()
    logging.level = HttpLoggingInterceptor.Level.BODY

    return OkHttpClient.Builder()
        .connectTimeout(60L, TimeUnit.SECONDS)
        .readTimeout(60L, TimeUnit.SECONDS)
        //Add logging
        .addInterceptor(logging)
        .build()
}

/**
 * Logging and authorization are network interceptors, so they run after the application-level
 * connection check and again for each redirect or retry. Logging is added first, so it sees each
 * request before authorization changes it.
 */
fun createAuthOkHttpClient(
    connectionInterceptor: ConnectionInterceptor,
    authorizationHeaderInterceptor: AuthorizationHeaderInterceptor
): OkHttpClient {

    val logging = HttpLoggingInterceptor()
    logging.level = HttpLoggingInterceptor.Level.BASIC

    return OkHttpClient.Builder()
        .connectTimeout(60L, TimeUnit.SECONDS)
        .readTimeout(60L, TimeUnit.SECONDS)
        //Add network checker
        .addInterceptor(connectionInterceptor)
        //Add logging
        .addNetworkInterceptor(logging)
        .addNetworkInterceptor(authorizationHeaderInterceptor)
        .build()
}

/**
 * The trainee authorization interceptor is built here from UserPreferenceManager instead of being
 * taken from Koin. Each call therefore creates its own instance.
 */
fun createAuthOkHttpClientTrainee(
    userPreferenceManager: UserPreferenceManager,
    connectionInterceptor: ConnectionInterceptor
): OkHttpClient {

    val logging = HttpLoggingInterceptor()
    logging.level = HttpLoggingInterceptor.Level.BASIC

    return OkHttpClient.Builder()
        .connectTimeout(60L, TimeUnit.SECONDS)
        .readTimeout(60L, TimeUnit.SECONDS)
        //Add network checker
        .addInterceptor(connectionInterceptor)
        //Add logging
        .addNetworkInterceptor(logging)
        .addNetworkInterceptor(AuthorizationHeaderInterceptorTrainee(userPreferenceManager))
        .build()
}

/**
 * The inline reified T lets T::class.java name the service interface. The Date deserializer
 * multiplies seconds by 1000, so 1600000000 becomes 1600000000000 ms, and it returns null for a
 * non-numeric primitive. The serializer truncates, so 1600000000999 ms is sent as 1600000000.
 */
inline fun <reified T> createWebService(
    okHttpClient: OkHttpClient,
    url: String
): T {

    // Dates are exchanged as Unix timestamps in seconds
    val gson: Gson = GsonBuilder()
        .registerTypeAdapter(Date::class.java, JsonDeserializer { json, _, _ -> if (json.asJsonPrimitive.isNumber) Date(json.asJsonPrimitive.asLong * 1000) else null })
        .registerTypeAdapter(Date::class.java, JsonSerializer<Date> { src, _, _ -> JsonPrimitive(TimeUnit.MILLISECONDS.toSeconds(src.time)) })
        .create()

    // Retrofit rejects a base URL whose path does not end with a slash, throwing when this builder
    // runs.
    val retrofit = Retrofit.Builder()
        .baseUrl(url)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(CoroutineCallAdapterFactory.create())
        .build()

    // Each call builds a new Gson and Retrofit, but every single above calls it only once.
    return retrofit.create(T::class.java)
}

/**
 * A getter rather than a stored field, returning the same fixed string on every access.
 */
val stringUserAgent: String
    get() = "fr.dallavan.bienvenueformation 1.11.2 ANDROID"

/*
 * Retrofit interface fetching app-android.json relative to the Retrofit instance's base URL.
 */
package fr.dallavan.bienvenueformation.api

import fr.dallavan.bienvenueformation.api.apiObjects.ResponseRssUpdate
import retrofit2.Call
import retrofit2.http.GET

interface ApiUpdateService {
    @GET("app-android.json")
    fun getUpdates(): Call<ResponseRssUpdate>
}

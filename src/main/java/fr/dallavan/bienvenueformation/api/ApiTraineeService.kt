/*
 * Declares, as a Retrofit interface, the trainee data calls. It fetches sections, absences,
 * attendances and registrations, asks for diffs by id, and sends attendance status, signatures,
 * absence updates and a handshake. Several GET methods share a name and path and differ only in
 * parameter type, which decides whether updated_since, pagination_token or ids[] is sent. Paths
 * that begin with a slash resolve from the host root rather than under a base URL path.
 */
package fr.dallavan.bienvenueformation.api

import fr.dallavan.bienvenueformation.api.apiObjects.HandshakeData
import fr.dallavan.bienvenueformation.api.apiObjects.ResSections
import fr.dallavan.bienvenueformation.api.apiObjects.ResTraineeAbs
import fr.dallavan.bienvenueformation.api.apiObjects.ResTraineeAttendances
import fr.dallavan.bienvenueformation.api.apiObjects.ResTraineeRegistration
import fr.dallavan.bienvenueformation.api.apiObjects.ResponseLoginTrainee
import fr.dallavan.bienvenueformation.api.apiObjects.TinAbsMapper
import fr.dallavan.bienvenueformation.model.mapper.AbsBody
import fr.dallavan.bienvenueformation.model.mapper.PostHandshake
import fr.dallavan.bienvenueformation.model.mapper.ResDiffList
import fr.dallavan.bienvenueformation.model.mapper.TraineeAttendance

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Api access list for trainee
 */
interface ApiTraineeService {

    @GET("api/trainee/sections")
    fun getSections(@Query("updated_since") timestamp: Long?): Call<ResSections>

    @GET("api/trainee/absences")
    fun getAbsences(@Query("updated_since") timestamp: Long?): Call<ResTraineeAbs>


    @GET("api/trainee/sections")
    fun getSections(@Query("pagination_token") paginationToken: String?): Call<ResSections>

    @GET("api/trainee/absences")
    fun getAbsences(@Query("pagination_token") paginationToken: String?): Call<ResTraineeAbs>


    @GET("api/trainee/trainee_attendances")
    fun getTraineeAttendances(@Query("updated_since") timestamp: Long?): Call<ResTraineeAttendances>

    @GET("api/trainee/trainee_attendances")
    fun getTraineeAttendances(@Query("pagination_token") paginationToken: String?): Call<ResTraineeAttendances>

    /**
     * Each list item becomes its own ids[] parameter, so [3, 8] gives ids[]=3&ids[]=8; an empty
     * list sends none.
     */
    @GET("api/trainee/sections")
    fun getSections(@Query("ids[]") list: List<Int>): Call<ResSections>

    @GET("api/trainee/trainee_registrations")
    fun getTraineeRegistrations(@Query("updated_since") timestamp: Long?): Call <ResTraineeRegistration>

    @GET("api/trainee/trainee_registrations")
    fun getTraineeRegistrationsWithToken(@Query("pagination_token") paginationToken: String?): Call <ResTraineeRegistration>

    @GET("api/trainee/trainee_attendances")
    fun getTraineeAttendance(@Query("ids[]") traineeAttendanceId: List<Int>): Call <ResTraineeAttendances>

    /**
     * status and validation_token go as form fields. A 400 here reaches ApiErrorManager's PATCH
     * trainee trainee_attendances branch, because the id becomes its own path segment.
     */
    @FormUrlEncoded
    @PATCH("/api/trainee/trainee_attendances/{id}")
    fun patchStatus(@Path("id") id: Int, @Field("status") status: String, @Field("validation_token") validationToken: String): Call<ResponseBody>

    @PUT("/api/trainee/absences/{id}")
    fun putAbs(@Path("id") id: Int, @Body absBody: AbsBody): Call<TinAbsMapper>

    /**
     * Sends a prebuilt RequestBody as is; a 400 here reaches ApiErrorManager's signature branch
     * through the PUT, trainee, trainee_attendances and signature entries.
     */
    @PUT("/api/trainee/trainee_attendances/{id}/signature")
    fun putSignature(@Path("id") id: Int, @Body signature: RequestBody): Call <TraineeAttendance>

    @POST("api/trainee/handshake")
    fun handshake(@Body postHandshake: PostHandshake) : Call<HandshakeData>

    @GET("api/trainee/account/me")
    fun getMe() : Call<ResponseLoginTrainee>

    @GET("/api/trainee/diff/trainee_attendances")
    fun diffTraineeAttendance(@Query("ids[]") traineeRegistrationsIds: List<Int>): Call<ResDiffList>

    @GET("/api/trainee/sections")
    fun updateSection(@Query("ids[]") sectionId: List<Int>): Call<ResSections>

    /**
     * Like diffAbsences, this sends the list as repeated ids[] parameters, the same as the
     * List<Int> variants above.
     */
    @GET("api/trainee/diff/trainee_registrations")
    fun diffTraineeRegistrations(@Query("ids[]") traineeRegistrationsIds: MutableList<Int>): Call<ResDiffList>

    @GET("/api/trainee/diff/absences")
    fun diffAbsences(@Query("ids[]") absencesIds: MutableList<Int>): Call<ResDiffList>

}

/*
 * Declares the trainer-side HTTP API as a Retrofit interface, covering trainers, sections, trainee
 * and trainer attendances, signatures, comments, surveys and custom fields. Retrofit builds the
 * implementation. Most methods return a Call that does nothing until the caller runs execute or
 * enqueue, for instance through PostResultManager.managePostRequest. getClosedSectionsAsync and
 * getPdf return Deferred instead and need a Deferred-producing call adapter on the Retrofit
 * instance. Relative paths resolve against the base URL, while those starting with a slash replace
 * its path part. Several endpoints come as Long/String overload pairs: one for an updated_since
 * fetch, one for a pagination_token continuation.
 */
package fr.dallavan.bienvenueformation.api

import fr.dallavan.bienvenueformation.api.apiObjects.DiffAttendanceBody
import fr.dallavan.bienvenueformation.api.apiObjects.PostComments
import fr.dallavan.bienvenueformation.api.apiObjects.ResCustomFields
import fr.dallavan.bienvenueformation.api.apiObjects.ResSectionSurveyEntries
import fr.dallavan.bienvenueformation.api.apiObjects.ResTraineeCustomFieldValue
import fr.dallavan.bienvenueformation.api.apiObjects.ResTrainerSurveyEntries
import fr.dallavan.bienvenueformation.api.apiObjects.TraineeCustomFieldValueMapper
import fr.dallavan.bienvenueformation.model.data.Survey
import fr.dallavan.bienvenueformation.model.data.SurveyEnytries
import fr.dallavan.bienvenueformation.model.data.TokenSurvey
import fr.dallavan.bienvenueformation.model.mapper.CollectiveSignatureBody
import fr.dallavan.bienvenueformation.model.mapper.CommentData
import fr.dallavan.bienvenueformation.model.mapper.DeletPasswordBody
import fr.dallavan.bienvenueformation.model.mapper.DeleteSignBody
import fr.dallavan.bienvenueformation.model.mapper.Diff
import fr.dallavan.bienvenueformation.model.mapper.EmailStatus
import fr.dallavan.bienvenueformation.model.mapper.GapsBody
import fr.dallavan.bienvenueformation.model.mapper.MapperDay
import fr.dallavan.bienvenueformation.model.mapper.PostHandshake
import fr.dallavan.bienvenueformation.model.mapper.PostTrainee
import fr.dallavan.bienvenueformation.model.mapper.PostTrainer
import fr.dallavan.bienvenueformation.model.mapper.ResponsePdf
import fr.dallavan.bienvenueformation.model.mapper.ResultRemoteSignature
import fr.dallavan.bienvenueformation.model.mapper.SearchTraineeRes
import fr.dallavan.bienvenueformation.model.mapper.Section
import fr.dallavan.bienvenueformation.model.mapper.Settings
import fr.dallavan.bienvenueformation.model.mapper.SurveyEntriesBody
import fr.dallavan.bienvenueformation.model.mapper.SurveyError
import fr.dallavan.bienvenueformation.model.mapper.Trainee
import fr.dallavan.bienvenueformation.model.mapper.TraineeAttendance
import fr.dallavan.bienvenueformation.model.mapper.TraineeAttendanceBis
import fr.dallavan.bienvenueformation.model.mapper.TraineeAttendanceSection
import fr.dallavan.bienvenueformation.model.mapper.Trainer
import fr.dallavan.bienvenueformation.model.mapper.TrainerAttendance
import kotlinx.coroutines.Deferred
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiTrainerService {
    /**
     * The PostHandshake body is serialized by the configured converter, and the reply stays a raw
     * ResponseBody for the caller to read.
     */
    @POST("api/handshake")
    @Suppress("DEPRECATION")
    fun handshakeRx(@Body postHandshake: PostHandshake): Call<ResponseBody>

    @GET("api/trainers/{id}")
    fun getTrainerRx(@Path("id") trainerId: Int): Call<Trainer>

    /**
     * Form-encoded: qr_token is sent as a form field, and Retrofit leaves the field out entirely
     * when qrToken is null.
     */
    @FormUrlEncoded
    @POST("api/trainers/{id}/remoteLogin")
    fun postRemoteLoginRx(@Path("id") trainerId: Int, @Field("qr_token") qrToken: String?): Call<ResponseBody>

    @GET("api/sections/{id}")
    fun getSection(@Path("id") sectionId: Int): Call<Section>

    @GET("api/traineeAttendances/{id}")
    fun getTraineeAttendancesRx(@Path("id") id: Int): Call<TraineeAttendanceSection>

    @GET("api/trainerAttendances/{id}")
    fun getTrainerAttendanceRx(@Path("id") id: Int): Call<TrainerAttendance>

    /**
     * The Long updated_at is written as its decimal text in the form body, and a null status is
     * dropped from the form rather than sent empty.
     */
    @FormUrlEncoded
    @PATCH("api/traineeAttendances/{id}")
    @Suppress("DEPRECATION")
    fun patchTraineeAttendanceStatusRx(
        @Path("id") id: Int,
        @Field("updated_at") date: Long,
        @Field("status") status: String?
    ): Call<TraineeAttendance>

    /**
     * GapsBody is serialized by the converter as the request body, and the reply is kept raw.
     */
    @PATCH("api/traineeAttendances/{id}/gaps")
    fun patchTraineeAttendancesGaps(
        @Path("id") attendancesId: Int, @Body body: GapsBody
    ): Call<ResponseBody>

    @FormUrlEncoded
    @PATCH("api/trainerAttendances/{id}")
    @Suppress("DEPRECATION")
    fun patchTrainerAttendanceStatusRx(
        @Path("id") id: Int,
        @Field("updated_at") date: Long,
        @Field("status") status: String?
    ): Call<TrainerAttendance>

    /**
     * The signature RequestBody is sent exactly as given, bypassing the converter, and the Long
     * timestamp travels as the text of the app-signed-at header.
     */
    @PUT("api/traineeAttendances/{id}/signature")
    @Suppress("DEPRECATION")
    fun sendTraineeSignatureRx(
        @Path("id") id: Int,
        @Header("app-signed-at") date: Long,
        @Body signature: RequestBody
    ): Call<TraineeAttendance>

    @PUT("api/trainerAttendances/{id}/signature")
    @Suppress("DEPRECATION")
    fun sendTrainerSignatureRx(
        @Path("id") id: Int,
        @Header("app-signed-at") date: Long,
        @Body signature: RequestBody
    ): Call<TrainerAttendance>

    @HTTP(method = "DELETE", path = "api/traineeAttendances/{id}/signature", hasBody = true)
    fun deleteSignatureTrainee(
        @Path("id") traineeAttendanceId: Int,
        @Body body: DeleteSignBody
    ): Call<ResponseBody>

    /**
     * Works like deleteSignatureTrainee, but the id fills the trainerAttendances path.
     */
    @HTTP(method = "DELETE", path = "api/trainerAttendances/{id}/signature", hasBody = true)
    fun deleteSignatureTrainer(
        @Path("id") traineeAttendanceId: Int,
        @Body body: DeleteSignBody
    ): Call<ResponseBody>

    @POST("api/sections/{sectionId}/diff")
    fun diffAttendance(
        @Path("sectionId") sectionId: Int,
        @Body diffAttendanceBody: DiffAttendanceBody
    ): Call<Diff>

    @GET("api/organizations/{id}/settings")
    fun getSettingsRx(@Path("id") organizationId: Int): Call<Settings>

    /**
     * Paged search: page and limit are always sent, while a null searchTerm removes the
     * search_term parameter.
     */
    @GET("api/trainees")
    fun getTraineeSearch(@Query("search_term") searchTerm: String?, @Query("page") page: Int, @Query("limit") limit: Int): Call<SearchTraineeRes>

    /**
     * Awaiting the Deferred yields a Response, so HTTP errors come back as a status code and error
     * body instead of being thrown.
     */
    @GET("api/trainers/{trainer_id}/closed-sections")
    fun getClosedSectionsAsync(@Path("trainer_id") trainerId: Int, @Query("page") page: Int, @Query("limit") limit: Int): Deferred<Response<ResponsePdf>>

    @GET("api/trainees/{id}")
    fun getTrainee(@Path("id") traineeId: Int): Call<Trainee>

    @PUT("api/trainees/{id}")
    fun editTraineeRx(@Path("id") traineeId: Int, @Body trainee: PostTrainee): Call<Trainee>

    @FormUrlEncoded
    @PUT("api/trainers/{id}/password")
    @Suppress("DEPRECATION")
    fun postPassword(
        @Path("id") trainerId: Int,
        @Field("new_password") newPassword: String?,
        @Field("device_uid") deviceUid: String?,
        @Field("code") code: String?
    ): Call<ResponseBody>

    /**
     * DELETE with a body, built with the generic HTTP annotation for the same reason as the
     * signature deletions.
     */
    @HTTP(method = "DELETE", path = "api/trainers/{id}/password", hasBody = true)
    fun deletePassword(@Path("id") trainerId: Int, @Body body: DeletPasswordBody): Call<ResponseBody>

    @GET("api/sections/{id}/comments")
    fun getComments(@Path("id") sectionsId: Int): Call<List<CommentData>>

    @POST("api/sections/{id}/comments")
    fun postComments(
        @Path("id") sectionsId: Int,
        @Body comments: PostComments
    ): Call<ResponseBody>

    /**
     * Same endpoint as getPdfRx; this variant is awaited from a coroutine, while getPdfRx is run
     * with execute or enqueue.
     */
    @GET("api/sections/{doc_id}/pdf")
    @Suppress("DEPRECATION")
    fun getPdf(@Path("doc_id") docId: Int): Deferred<Response<ResponseBody>>

    @GET("api/sections/{doc_id}/pdf")
    @Suppress("DEPRECATION")
    fun getPdfRx(@Path("doc_id") docId: Int): Call<ResponseBody>

    @GET("api/sections/{id}/surveys")
    fun getSurveys(@Path("id") sectionId: Int): Call<List<Survey>>

    /**
     * The reply is decoded as a map from string keys to SurveyError.
     */
    @POST("api/sections/{id}/survey-entries")
    @Suppress("DEPRECATION")
    fun postSurveyEntries(
        @Path("id") sectionId: Int,
        @Body body: SurveyEntriesBody
    ): Call<Map<String, SurveyError>>

    @POST("api/sections/{id}/evaluations-entries")
    fun postEvaluationEntries(
        @Path("id") sectionId: Int,
        @Body body: SurveyEntriesBody
    ): Call<Map<String, TokenSurvey>>

    /**
     * webToken is inserted into the path with Retrofit's URL encoding applied.
     */
    @GET("api/survey-api/entries/{id}")
    fun getEvaluationsPreview(@Path("id") webToken: String): Call<SurveyEnytries>

    /**
     * Raw RequestBody: the caller builds the submitted payload and its content type.
     */
    @POST("api/survey-api/entries/{web_token}/submit")
    fun postEvaluations(
        @Path("web_token") webToken: String,
        @Body body: RequestBody
    ): Call<ResponseBody>

    @FormUrlEncoded
    @POST("api/sections/{id}/survey/collective")
    fun postSurveyCollective(
        @Path("id") sectionId: Int,
        @Field("survey_id") surveyId: Int
    ): Call<ResponseBody>

    /**
     * The leading slash makes this path absolute, so any path segment of the base URL is dropped
     * for this call.
     */
    @GET("/api/trainee_registrations/{trainee_id}/survey-pdf")
    fun getSurveyPdf(@Path("trainee_id") traineeId: Int, @Query("survey_id") surveyId: Int): Call<ResponseBody>

    /**
     * The traineeId form field is filled from the trainerId parameter.
     */
    @FormUrlEncoded
    @PUT("api/sections/{sectionId}/replacedBy")
    fun replacedByRx(
        @Path("sectionId") sectionId: Int,
        @Field("traineeId") trainerId: Int,
        @Field("replacementId") replacementId: Int
    ): Call<List<TraineeAttendanceBis>>

    /**
     * Mixes locations: section goes in the query string while traineeId is a form field.
     */
    @FormUrlEncoded
    @POST("api/sessions/{sessionId}/assign")
    fun assignV2(
        @Path("sessionId") sessionId: Int,
        @Query("section") sectionId: Int,
        @Field("traineeId") traineeId: Int
    ): Call<List<TraineeAttendanceBis>>

    /**
     * Call<Any> lets the converter decode the reply into an untyped value.
     */
    @FormUrlEncoded
    @POST("api/sections/{id}/close")
    fun closeSectionSlot(
        @Path("id") sectionId: Int,
        @Field("day") day: Int,
        @Field("halfDay") halfDay: Int
    ): Call<Any>

    @POST("api/sections/{id}/remoteCollectiveSignature")
    fun getRemoteCollectiveSignature(
        @Path("id") sectionId: Int,
        @Body body: CollectiveSignatureBody
    ): Call<ResponseBody>

    @GET("api/trainers/{id}/days")
    fun getDays(@Path("id") trainerId: Int): Call<List<MapperDay>>

    /**
     * Retrofit repeats the field once per element, so ids 3 and 7 give attendances[]=3 and
     * attendances[]=7 before form encoding. An empty list sends no field.
     */
    @FormUrlEncoded
    @POST("api/sections/{sectionId}/remoteSignatures")
    fun sendRemoteSignatures(
        @Path("sectionId") sectionId: Int,
        @Field("attendances[]") traineeAttendancesIds: MutableList<Int>
    ): Call<List<ResultRemoteSignature>>

    /**
     * The same repetition happens in the query string, e.g. ids[]=3&ids[]=7.
     */
    @GET("api/sections/{sectionId}/emailsStatus")
    fun emailsStatus(
        @Path("sectionId") sectionId: Int,
        @Query("ids[]") ids: MutableList<Int>
    ): Call<List<EmailStatus>>

    @POST("api/trainees")
    fun addTraineeV2(@Body trainee: PostTrainee): Call<Trainee>

    /**
     * A null paginationToken omits the parameter.
     */
    @GET("api/sections/{id}/all-survey-entries")
    fun getSectionSurveyEntries(@Path("id") sectionId: Int, @Query("pagination_token") paginationToken: String?): Call<ResSectionSurveyEntries>

    /**
     * This overloads the String? version below, so a bare null argument is ambiguous in Kotlin and
     * callers must pass a typed value. A null timestamp omits updated_since.
     */
    @GET("/api/trainer-survey-entries")
    fun getTrainerSurveyEntries(@Query("updated_since") timestamp: Long?): Call<ResTrainerSurveyEntries>

    /**
     * Continuation keyed by pagination_token, also on an absolute path.
     */
    @GET("/api/trainer-survey-entries")
    fun getTrainerSurveyEntries(@Query("pagination_token") paginationToken: String?): Call<ResTrainerSurveyEntries>

    @PUT("api/trainers/{id}")
    fun editTrainerRx(@Path("id") trainerId: Int, @Body trainer: PostTrainer): Call<Trainer>

    /**
     * Same Long/String overload pair as getTrainerSurveyEntries, with the same ambiguity for a
     * bare null.
     */
    @GET("api/custom-fields")
    fun getCustomFields(@Query("updated_since") timestamp: Long?): Call<ResCustomFields>

    @GET("api/custom-fields")
    fun getCustomFields(@Query("pagination_token") paginationToken: String?): Call<ResCustomFields>

    /**
     * Each id becomes its own trainee_ids[] query parameter alongside updated_since.
     */
    @GET("api/trainee-custom-field-values")
    fun getTraineeCustomFieldValue(
        @Query("updated_since") timestamp: Long?,
        @Query("trainee_ids[]") ids: List<Int>
    ): Call<ResTraineeCustomFieldValue>

    @GET("api/trainee-custom-field-values")
    fun getTraineeCustomFieldValue(
        @Query("pagination_token") paginationToken: String?,
        @Query("trainee_ids[]") ids: List<Int>
    ): Call<ResTraineeCustomFieldValue>

    /**
     * The trainee and field are identified in the query string while value goes in the form body.
     * A null value drops that form field.
     */
    @FormUrlEncoded
    @PUT("api/trainee-custom-field-values")
    fun putTraineeCustomFieldValues(
        @Query("trainee_id") trainee_id: Int,
        @Query("custom_field_id") custom_field_id: Int,
        @Field(value = "value") value: String?
    ): Call<TraineeCustomFieldValueMapper>
}

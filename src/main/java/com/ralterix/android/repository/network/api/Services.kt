/*
 * Retrofit declarations of the server endpoints, grouped by area. Paths are relative, so they
 * resolve under the base URL from ApiClient, and every method returns the ApiResponse envelope for
 * apiCall to unwrap. FormUrlEncoded methods send their Field or FieldMap values as a form body,
 * GET methods put theirs in the query string, and numeric readings are passed as strings.
 */
package com.ralterix.android.repository.network.api

import com.ralterix.android.repository.network.api.model.*
import okhttp3.MultipartBody
import retrofit2.http.*

interface BloodPressureService {
    // Form fields go in the body, and the three readings are sent as text exactly as given.
    @FormUrlEncoded @POST("bloodPressure/add")
    suspend fun addBloodPressureData(@Field("sbpNum") sbpNum: String, @Field("dbpNum") dbpNum: String, @Field("pulse") pulse: String): ApiResponse<Any>
    // The map's keys and values are sent as given; an empty map sends no query.
    @GET("bloodPressure/list")
    suspend fun getBloodPressureList(@QueryMap query: Map<String, String>): ApiResponse<BloodPressureResponse>
    @GET("bloodPressure/calendar")
    suspend fun getBloodPressureCalendar(@Query("month") month: String): ApiResponse<BloodPressureCalendarResponse>
    @GET("bloodPressure/info")
    suspend fun getBloodPressureInfo(@Query("beginDate") beginDate: String, @Query("endDate") endDate: String): ApiResponse<BloodPressureSugarInfoResponse>
    // BloodPressureSuagrStatusStoreImpl calls this with an empty map and uses the reply's type
    // field as its cache key.
    @GET("bloodPressure/statusList")
    suspend fun getStatusList(@QueryMap query: Map<String, String>): ApiResponse<BloodStatusResponse>
}

/**
 * Same endpoints as BloodPressureService under the bloodSugar prefix, with sugar-specific add
 * fields.
 */
interface BloodSugarService {
    @FormUrlEncoded @POST("bloodSugar/add")
    suspend fun addBloodSugarData(@Field("mmolNum") mmolNum: String, @Field("isAfterMeal") isAfterMeal: String, @Field("date") date: String, @Field("isDiabetes") isDiabetes: String): ApiResponse<Any>
    @GET("bloodSugar/list")
    suspend fun getBloodSugarList(@QueryMap query: Map<String, String>): ApiResponse<BloodSugarResponse>
    @GET("bloodSugar/calendar")
    suspend fun getBloodSugarCalendar(@Query("month") month: String): ApiResponse<BloodSugarCalendarResponse>
    /**
     * Shares BloodPressureSugarInfoResponse with the pressure info endpoint.
     */
    @GET("bloodSugar/info")
    suspend fun getBloodSugarInfo(@Query("beginDate") beginDate: String, @Query("endDate") endDate: String): ApiResponse<BloodPressureSugarInfoResponse>
    @GET("bloodSugar/statusList")
    suspend fun getStatusList(@QueryMap query: Map<String, String>): ApiResponse<BloodStatusResponse>
}

/**
 * There is no info endpoint here, and add takes one field.
 */
interface BloodOxygenService {
    @FormUrlEncoded @POST("bloodOxygen/add")
    suspend fun addBloodOxygenData(@Field("rate") rate: String): ApiResponse<Any>
    @GET("bloodOxygen/list")
    suspend fun getBloodOxygenList(@QueryMap query: Map<String, String>): ApiResponse<BloodOxygenResponse>
    @GET("bloodOxygen/calendar")
    suspend fun getBloodOxygenCalendar(@Query("month") month: String): ApiResponse<BloodOxygenCalendarResponse>
    @GET("bloodOxygen/statusList")
    suspend fun getStatusList(@QueryMap query: Map<String, String>): ApiResponse<BloodStatusResponse>
}

/**
 * Both methods take free-form maps, so the callers choose the field names.
 */
interface BloodPressureSugarService {
    @FormUrlEncoded @POST("bloodPressureSugar/add")
    suspend fun addBloodPressureSugarData(@FieldMap body: Map<String, String>): ApiResponse<Any>
    @GET("bloodPressureSugar/latest")
    suspend fun getBloodPressureSugarData(@QueryMap query: Map<String, String>): ApiResponse<BloodPressureSugarDataResponse>
}

/**
 * Account, config, feedback and discover endpoints share this interface.
 */
interface UserService {
    /**
     * TokenInterceptor sends its own guest login to this path at the host root, which is this
     * endpoint only while the base URL has no path of its own.
     */
    @FormUrlEncoded @POST("user/guestLogin")
    suspend fun guestLogin(@Field("deviceId") deviceId: String): ApiResponse<UserInfoResponse>
    @FormUrlEncoded @POST("user/login")
    suspend fun login(@Field("deviceId") deviceId: String): ApiResponse<UserInfoResponse>
    @GET("user/info")
    suspend fun getUserInfo(): ApiResponse<UserInfoResponse>
    /**
     * logout and writeOff carry no parameters; TokenInterceptor adds the token header.
     */
    @POST("user/logout")
    suspend fun logout(): ApiResponse<Any>
    @POST("user/writeOff")
    suspend fun writeOff(): ApiResponse<Any>
    @FormUrlEncoded @POST("user/bodyData")
    suspend fun saveBodyData(@FieldMap body: Map<String, String>): ApiResponse<Any>
    @FormUrlEncoded @POST("feedback/submit")
    suspend fun submitFeedback(@Field("content") content: String, @Field("phone") phone: String): ApiResponse<Any>
    /**
     * Source of the export switch that AppDataSourceImpl caches.
     */
    @GET("app/config")
    suspend fun getConfig(): ApiResponse<ConfigResponse>
    @GET("discover/list")
    suspend fun getDiscoverList(@QueryMap query: Map<String, String>): ApiResponse<DiscoverResponse>
}

interface MedicineService {
    /**
     * The caller builds the whole multipart part, including its form name.
     */
    @Multipart @POST("medicine/upload")
    suspend fun uploadPicture(@Part file: MultipartBody.Part): ApiResponse<UploadMedicinePictureResponse>
    @FormUrlEncoded @POST("medicine/save")
    suspend fun saveMedicine(@FieldMap body: Map<String, String>): ApiResponse<Any>
    @GET("medicine/list")
    suspend fun getMedicineList(@QueryMap query: Map<String, String>): ApiResponse<MedicineResponse>
    @FormUrlEncoded @POST("medicine/delete")
    suspend fun deleteMedicine(@Field("id") id: String): ApiResponse<Any>
}

interface FoodService {
    @GET("food/types")
    suspend fun getFoodTypes(): ApiResponse<FoodTypeResponse>
    @GET("food/list")
    suspend fun getFoodList(@QueryMap query: Map<String, String>): ApiResponse<FoodListResponse>
    @GET("food/detail")
    suspend fun getFoodDetail(@Query("name") name: String): ApiResponse<FoodDetailResponse>
}

/**
 * createOrder returns an order number and the payment data in PayResponse.
 */
interface VipService {
    @GET("vip/list")
    suspend fun getVipList(): ApiResponse<VipListResponse>
    @FormUrlEncoded @POST("vip/order")
    suspend fun createOrder(@Field("planId") planId: String, @Field("payChannel") payChannel: String): ApiResponse<PayResponse>
}

/*
 * Builds the Retrofit instance that every service uses. Its OkHttp client adds the stored token to
 * each request, and when no token is stored it first tries to sign in as a guest of this device.
 */
package com.ralterix.android.repository.network

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralterix.android.repository.datastore.UserDataStoreImpl
import com.ralterix.android.repository.network.api.ApiResponse
import com.ralterix.android.repository.network.api.model.UserInfoResponse
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/** Adds the user's token to each request; without one it first signs in as a guest of this device. */
class TokenInterceptor(private val store: UserDataStoreImpl) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var token = store.token()
        val request = chain.request()
        // The guest login call itself is skipped so it does not get a second guest login in front
        // of it; the absolute path resolves at the host root.
        if (token == null && !request.url.encodedPath.endsWith("/user/guestLogin")) {
            val guest = request.newBuilder().url(request.url.resolve("/user/guestLogin")!!)
                .post(FormBody.Builder().add("deviceId", store.deviceId()).build()).build()
            chain.proceed(guest).use { resp ->
                val type = object : TypeToken<ApiResponse<UserInfoResponse>>() {}.type
                val body: ApiResponse<UserInfoResponse>? = Gson().fromJson(resp.body?.string(), type)
                // If the reply fails or has no data, the token stays null and the original request
                // goes out without the header.
                body?.data?.let { store.saveLoginResponse(it, true); token = it.token }
            }
        }
        return chain.proceed(token?.let { request.newBuilder().header("token", it).build() } ?: request)
    }
}

object ApiClient {
    fun retrofit(host: String, store: UserDataStoreImpl): Retrofit {
        val client = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS)
            .addInterceptor(TokenInterceptor(store)).build()
        // Exactly one trailing slash is kept, as Retrofit requires of a base URL.
        return Retrofit.Builder().baseUrl(host.trimEnd('/') + "/").client(client)
            .addConverterFactory(GsonConverterFactory.create()).build()
    }
}

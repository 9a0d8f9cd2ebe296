/*
 * Turns a server envelope into a typed outcome: apiCall runs the request, maps the payload and
 * folds every other ending into a Failure with an ApiError.
 */
package com.ralterix.android.repository

import com.ralterix.android.repository.network.api.ApiResponse

class ApiError(val code: Int, override val message: String?) : Exception(message)

sealed class ApiResult<out T> {
    class Success<out T>(@JvmField val data: T) : ApiResult<T>() {
        val value: T get() = data
    }

    class Failure<out T>(@JvmField val error: ApiError) : ApiResult<T>()
}

suspend fun <T, R> apiCall(mapper: (T) -> R, call: suspend () -> ApiResponse<T>): ApiResult<R> = try {
    val resp = call()
    val data = resp.data
    if (resp.code == 0 && data != null) ApiResult.Success(mapper(data))
    else if (resp.code == 0) ApiResult.Failure(ApiError(resp.code, resp.msg ?: "暂无数据"))
    else ApiResult.Failure(ApiError(resp.code, resp.msg))
} catch (e: Exception) {
    // Cancellation is rethrown so the coroutine still stops; any other exception, including one
    // thrown by the mapper, becomes code -1.
    if (e is kotlinx.coroutines.CancellationException) throw e
    ApiResult.Failure(ApiError(-1, e.message))
}

/*
 * Server reply envelope; apiCall treats code 0 with data as success.
 */
package com.ralterix.android.repository.network.api

class ApiResponse<T>(val code: Int = 0, val msg: String? = null, val data: T? = null)

/*
 * Contract for a suspend fetch that returns a UserInfoResponse wrapped in ApiResult.
 */
package app.record

import com.ralterix.android.repository.ApiResult
import com.ralterix.android.repository.network.api.model.UserInfoResponse

interface BloodPressureRecordStore {
    suspend fun fetchRecords(): ApiResult<UserInfoResponse>
}

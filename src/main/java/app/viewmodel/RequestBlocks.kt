/*
 * Wraps single view-model requests as suspend functions taking a CoroutineScope, so a caller can
 * run either one as a block and receive its ApiResult.
 */
package app.viewmodel

import com.ralterix.android.health.veiwmodel.LoginViewModel
import com.ralterix.android.health.veiwmodel.MedicineViewModel
import com.ralterix.android.repository.ApiResult
import kotlinx.coroutines.CoroutineScope

/** The account write-off request. */
class LoginRequestBlock(private val viewModel: LoginViewModel) : suspend (CoroutineScope) -> ApiResult<Any> {
    /**
     * The scope is not used; the result is whatever writeOff returns.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResult<Any> = viewModel.writeOff()
}

/** Saves (adds or edits) one medicine record. */
class MedicineRequestBlock(private val viewModel: MedicineViewModel, private val map: Map<*, *>) : suspend (CoroutineScope) -> ApiResult<Any> {
    /**
     * Hands the map given at construction to saveMedicine.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResult<Any> = viewModel.saveMedicine(map)
}

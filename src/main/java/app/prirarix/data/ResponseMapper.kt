/*
 * Declares one identity function per API response model, each returning its argument unchanged.
 * The typed ones keep the response's static type, so code that applies one gets back the same
 * model class it passed in. anyResponseMapper takes and returns Any, so its result must be cast to
 * be used as a specific model.
 */
package app.prirarix.data

import com.ralterix.android.repository.network.api.model.BloodBannerResponse
import com.ralterix.android.repository.network.api.model.BloodOxygenCalendarResponse
import com.ralterix.android.repository.network.api.model.BloodOxygenResponse
import com.ralterix.android.repository.network.api.model.BloodPressureCalendarResponse
import com.ralterix.android.repository.network.api.model.BloodPressureResponse
import com.ralterix.android.repository.network.api.model.BloodPressureSugarDataResponse
import com.ralterix.android.repository.network.api.model.BloodPressureSugarInfoResponse
import com.ralterix.android.repository.network.api.model.BloodStatusResponse
import com.ralterix.android.repository.network.api.model.BloodSugarCalendarResponse
import com.ralterix.android.repository.network.api.model.BloodSugarResponse

// Pass-through transforms applied to API response data
internal val anyResponseMapper: (Any) -> Any = { it }
internal val bloodOxygenCalendarMapper: (BloodOxygenCalendarResponse) -> BloodOxygenCalendarResponse = { it }
internal val bloodOxygenMapper: (BloodOxygenResponse) -> BloodOxygenResponse = { it }
/**
 * Its type matches the model that both status save calls cast response data to before storing it.
 */
internal val bloodStatusMapper: (BloodStatusResponse) -> BloodStatusResponse = { it }
internal val bloodBannerMapper: (BloodBannerResponse) -> BloodBannerResponse = { it }
/**
 * Pressure, sugar and oxygen each get their own calendar mapper, and each keeps its own calendar
 * model type.
 */
internal val bloodPressureCalendarMapper: (BloodPressureCalendarResponse) -> BloodPressureCalendarResponse = { it }
internal val bloodPressureSugarInfoMapper: (BloodPressureSugarInfoResponse) -> BloodPressureSugarInfoResponse = { it }
internal val bloodPressureMapper: (BloodPressureResponse) -> BloodPressureResponse = { it }
internal val bloodPressureSugarDataMapper: (BloodPressureSugarDataResponse) -> BloodPressureSugarDataResponse = { it }
internal val bloodSugarCalendarMapper: (BloodSugarCalendarResponse) -> BloodSugarCalendarResponse = { it }
internal val bloodSugarMapper: (BloodSugarResponse) -> BloodSugarResponse = { it }

/*
 * Food data through FoodService: the food types, paged lists by query, and one item's detail. Each
 * call is wrapped by apiCall with an identity mapper, so results keep their response type.
 */
package com.ralterix.android.health.veiwmodel

import androidx.lifecycle.ViewModel
import com.ralterix.android.repository.apiCall
import com.ralterix.android.repository.network.api.FoodService
import com.ralterix.android.repository.network.api.model.FoodDetailResponse
import com.ralterix.android.repository.network.api.model.FoodListResponse
import com.ralterix.android.repository.network.api.model.FoodTypeResponse

class FoodViewModel(private val service: FoodService) : ViewModel() {
    suspend fun getFoodTypes() = apiCall({ it: FoodTypeResponse -> it }) { service.getFoodTypes() }
    suspend fun getFoodList(params: Map<*, *>) = apiCall({ it: FoodListResponse -> it }) { service.getFoodList(params.toQuery()) }
    /**
     * A null name is sent as an empty string.
     */
    suspend fun getFoodDetail(name: String?) = apiCall({ it: FoodDetailResponse -> it }) { service.getFoodDetail(name ?: "") }
}

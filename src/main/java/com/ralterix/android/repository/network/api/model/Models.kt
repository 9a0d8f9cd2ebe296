/*
 * Gson models for the server replies. Property names match the JSON keys as written, snake_case
 * included, and every constructor parameter has a default, so absent keys fall back to those
 * defaults. Readings such as sbp_num or mmol_num arrive as strings, while status is an Int sent
 * along with its name and color.
 */
package com.ralterix.android.repository.network.api.model

import java.io.Serializable

/**
 * One blood pressure reading with its server-assigned status and that status's display name and
 * color.
 */
class BloodPressureBean(
    val id: Long = 0, val sbp_num: String? = null, val dbp_num: String? = null, val pulse: String? = null,
    val created_time: String? = null, val status: Int = 0, val status_name: String? = null, val status_color: String? = null
)

class BloodPressureResponse(val total: Int = 0, val list: List<BloodPressureBean> = emptyList())

class BloodSugarBean(
    val id: Long = 0, val mmol_num: String? = null, val is_after_meal: Int = 0, val created_time: String? = null,
    val status: Int = 0, val status_name: String? = null, val status_color: String? = null
)

/**
 * LoadMoreBsContinuation compares total with pageSize times pageIndex to decide whether more pages
 * remain; list holds only the requested page.
 */
class BloodSugarResponse(val total: Int = 0, val list: List<BloodSugarBean> = emptyList())

class BloodOxygenBean(
    val id: Long = 0, val rate: String? = null, val created_time: String? = null,
    val status: Int = 0, val status_name: String? = null, val status_color: String? = null
)

class BloodOxygenResponse(val total: Int = 0, val list: List<BloodOxygenBean> = emptyList())

/**
 * Each Item wraps an Info that may be null, and the list itself may be null too.
 */
class BloodPressureCalendarResponse(val list: List<Item>? = null) {
    class Item(val info: Info? = null)
    class Info(
        val to_date: String = "", val status: Int = 0, val status_color: String? = null, val status_name: String? = null,
        val sbp_num: String? = null, val dbp_num: String? = null, val created_time: String? = null
    )
}

/**
 * Its list is what sugarCalendarSchemes turns into calendar marks.
 */
class BloodSugarCalendarResponse(val list: List<Item>? = null) {
    class Item(val info: Info? = null)
    class Info(
        val to_date: String = "", val status: Int = 0, val status_color: String? = null, val status_name: String? = null,
        val mmol_num: String? = null, val created_time: String? = null
    )
}

class BloodOxygenCalendarResponse(val list: List<Item>? = null) {
    class Item(val info: Info? = null)
    class Info(
        val to_date: String = "", val status: Int = 0, val status_color: String? = null, val status_name: String? = null,
        val rate: String? = null, val created_time: String? = null
    )
}

/**
 * total_count is a String here, unlike the Int counts of BloodPressureSugarInfoResponse.
 */
class StatusListBean(val status: Int = 0, val status_name: String? = null, val total_count: String? = null, val color: String? = null)

/**
 * Summary counts for a date range, with a per-status breakdown.
 */
class BloodPressureSugarInfoResponse(
    val total_count: Int = 0, val normal_count: Int = 0, val warning_count: Int = 0, val status_list: List<StatusListBean>? = null
)

class BloodPressureSugarDataResponse(
    val sbp_num: String? = null, val dbp_num: String? = null, val mmol_num: String? = null, val pulse: String? = null
)

/**
 * Threshold lists per measure; Serializable, so it and BloodStatusBean can go into Intent extras
 * or a Bundle.
 */
class ConfBean(
    val sbp_num: List<Int>? = null, val dbp_num: List<Int>? = null,
    val normal: List<Double>? = null, val diabetes: List<Double>? = null, val after_meal: List<Double>? = null,
    val rate: List<Int>? = null
) : Serializable

/**
 * One entry of a status dictionary, as cached by BloodPressureSuagrStatusStoreImpl.
 */
class BloodStatusBean(
    val desc: String? = null, val value: Int = 0, val code: String? = null, val color: String? = null, val conf: ConfBean? = null
) : Serializable

/**
 * type is the key under which BloodPressureSuagrStatusStoreImpl saves this reply.
 */
class BloodStatusResponse(val type: String? = null, val list: List<BloodStatusBean> = emptyList())

class BloodBannerResponse

/**
 * is_guest defaults to true when absent. UserDataStoreImpl rebuilds this class by position, so any
 * new field must be added there in the same order.
 */
class UserInfoResponse(
    val token: String? = null, val user_id: Long = 0, val is_guest: Boolean = true,
    val nickname: String = "", val mobile: String = "", val head_img_url: String? = null,
    val is_vip: Boolean = false, val expire_time: String? = null
)

class UploadMedicinePictureResponse(val url: String? = null)

class MedicineBean(
    val id: Long = 0, val name: String? = null, val cate: String? = null, val weight: String? = null,
    val service_time: String? = null, val image: String? = null
) : Serializable

class MedicineResponse(val total: Int = 0, val list: List<MedicineBean> = emptyList())

class FoodTypeBean(val uuid: String? = null, val name: String? = null)

class FoodTypeResponse(val list: List<FoodTypeBean> = emptyList())

class FoodListBean(val name: String? = null, val calory: String? = null, val gi: String? = null, val sugar_control: Float = 0f)

class FoodListResponse(val total: Int = 0, val list: List<FoodListBean> = emptyList())

class FoodDetailResponse(
    val name: String? = null, val calory: String? = null, val gi: String? = null, val carbohydrate: String? = null,
    val purine: String? = null, val protein: String? = null, val fat: String? = null, val sfa: String? = null,
    val natrium: String? = null, val calcium: String? = null, val alcohol: String? = null,
    val standard_portion: String? = null, val nutritive_value: String? = null, val sugar_control_prompt: String? = null,
    val sugar_control: Float = 0f
)

class DiscoverBean(val title: String = "", val intro: String? = null) : Serializable

class DiscoverResponse(val total: Int = 0, val list: List<DiscoverBean> = emptyList())

/**
 * isSelect is client state, not a server field; VipInitDataJob marks only the first plan.
 */
class VipBean(
    val id: Long = 0, val title: String? = null, val intro: String? = null, val amount: String? = null,
    val cross_amount: String? = null, val type: Int = 0, var isSelect: Boolean = false
)

class VipListResponse(val list: List<VipBean> = emptyList())

class PayData(val applyPayStr: String? = null)

/**
 * The order number plus the payment data returned by createOrder.
 */
class PayResponse(val order_no: String? = null, val payData: PayData? = null)

/**
 * Read by AppDataSourceImpl, which caches exportSwitch.
 */
class ConfigResponse(val exportSwitch: Int = 0)

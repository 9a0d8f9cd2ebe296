/*
 * Fetches the next page of blood sugar records with the given params, sets the activity's
 * load-more state, and passes it the records.
 */
package app.coroutine

import com.ralterix.android.repository.ApiResult
import com.ralterix.android.health.ui.activity.BloodSugarRecordActivity
import java.util.HashMap

internal suspend fun bloodSugarLoadMoreContinuation(
    activity: BloodSugarRecordActivity,
    params: HashMap<String, String>,
) {
    when (val result = activity.getVModel().value.fetchList(params)) {
        is ApiResult.Success -> {
            // More pages remain while total is greater than pageSize times page. With pageSize 10
            // and page 2, a total of 25 gives loadMoreComplete and a total of 20 gives
            // loadMoreEnd.
            if (result.data.total > activity.pageSize * activity.page) {
                BloodSugarRecordActivity.updateLoadMoreState(
                    activity,
                    "loadMoreComplete"
                )
            } else {
                BloodSugarRecordActivity.updateLoadMoreState(
                    activity,
                    "loadMoreEnd"
                )
            }
            BloodSugarRecordActivity.applyRecords(activity, result.data.list.toMutableList())
            // page only advances on success, so after a failure the next call sees the same page
            // value.
            activity.page++
        }

        else -> {
            BloodSugarRecordActivity.updateLoadMoreState(
                activity,
                "loadMoreFail"
            )
            BloodSugarRecordActivity.applyRecords(activity, mutableListOf())
        }
    }
}

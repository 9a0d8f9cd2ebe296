/*
 * Fetches the blood sugar records through the view model and, on success, replaces the activity's
 * records with them; other results leave the records unchanged.
 */
package app.coroutine

import com.ralterix.android.repository.ApiResult
import com.ralterix.android.health.ui.activity.BloodSugarRecordActivity

internal suspend fun bloodSugarListContinuation(activity: BloodSugarRecordActivity) {
    when (val result = activity.getVModel().value.getList()) {
        is ApiResult.Success -> {
            activity.records.clear()
            activity.records.addAll(result.data.list)
        }

        else -> {
        }
    }
}

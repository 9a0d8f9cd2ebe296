/*
 * Reloads the fragment's blood status records from the view model. The list is replaced only when
 * the call returns `Success`; any other result leaves it unchanged.
 */
package app.health.prirarix

import com.ralterix.android.repository.ApiResult.Success
import com.ralterix.android.health.ui.fragment.BloodSugarRecordFragment
import com.ralterix.android.health.veiwmodel.BloodSugarViewModel
import com.ralterix.android.repository.network.api.model.BloodStatusResponse

suspend fun loadBloodStatusRecords(fragment: BloodSugarRecordFragment) {
    ((fragment.viewModel.value as BloodSugarViewModel).getBloodStatusRecords() as? Success)?.let { result ->
        fragment.statusList.clear()
        fragment.statusList.addAll((result.data as BloodStatusResponse).list)
    }
}

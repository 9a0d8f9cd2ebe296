/*
 * Background blocks and click or lazy initializers for the blood-pressure record fragment.
 * Loading, filtering and exporting all act on fragment state: page, pageSize, the range index and
 * the selected statuses. Each filter change resets page to 1 and calls loadRecords, while a
 * successful page load advances page by one.
 */
package records

import android.view.View
import app.dialog.BloodPressureStatusPopup
import app.dialog2.PermissionRequests
import app.store.BloodPressureStatusStore
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ralterix.android.health.dialog.BaseFilterDialog
import com.ralterix.android.health.ui.fragment.BloodPressureRecordFragment
import com.ralterix.android.health.veiwmodel.BloodPressureViewModel
import com.ralterix.android.repository.ApiResult
import com.ralterix.android.repository.datastore.BloodPressureSuagrStatusStoreImpl
import com.ralterix.android.repository.network.api.model.BloodPressureResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.context.GlobalContext
import kotlin.coroutines.Continuation

/** Loads one page of BP readings for the record fragment and reports the load-more state. */
class LoadRecordsBlock(
    private val fragment: BloodPressureRecordFragment,
    private val params: HashMap<String, Any>,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The fetch runs on the caller's dispatcher through the fragment's lazily created view
        // model; only the adapter and state updates move to Main.
        val result = (fragment.`viewModel$delegate`.value as BloodPressureViewModel).getRecordList(params)
        withContext(Dispatchers.Main) {
            if (result is ApiResult.Success) {
                val data = result.data as BloodPressureResponse
                BloodPressureRecordFragment.updateAdapter(fragment, ArrayList(data.list))
                // For example, with pageSize 10 and page 2, a total of 25 exceeds 20, so more
                // loading is offered and page becomes 3. On that next load, 25 does not exceed 30,
                // so the list ends.
                BloodPressureRecordFragment.handleLoadState(
                    fragment, if (data.total > fragment.pageSize * fragment.page) "loadMoreComplete" else "loadMoreEnd"
                )
                fragment.page++
            } else {
                // page is not advanced on failure, so a retry asks for the same page again.
                BloodPressureRecordFragment.handleLoadState(fragment, "loadMoreFail")
            }
        }
    }
}

/** Reads the BP status dictionary into the fragment's status choices. */
class ResumeLoadBlock(private val fragment: BloodPressureRecordFragment, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The store is taken from Koin's global container and cast to its implementation, which
        // throws if another type is bound.
        val store = GlobalContext.get().get<BloodPressureStatusStore>() as BloodPressureSuagrStatusStoreImpl
        val list = store.getBloodPressureStatus()
        withContext(Dispatchers.Main) {
            // The list is cleared before the new statuses are added, so the choices are replaced
            // rather than appended.
            fragment.records.clear()
            fragment.records.addAll(list)
        }
    }
}

/** 0: mask tap closes the status popup; 3: export after the storage-permission dialog. */
class ViewClickHandler(private val fragment: BloodPressureRecordFragment, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        // Kind 0 dismisses the popup; any other kind goes through the storage-permission dialog
        // and exports only from its callback.
        if (kind == 0) {
            (fragment.statusOptions.value as BloodPressureStatusPopup).dismiss()
        } else {
            PermissionRequests.showStoragePermissionDialog(fragment.requireActivity()) {
                BloodPressureRecordFragment.exportRecords(fragment)
            }
        }
    }
}

/** 0: builds the status popup under the filter button; 1: fills the range row (近7/30/90天). Either choice reloads from page 1. */
class FilterAdapterInitializer(private val fragment: BloodPressureRecordFragment, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        // The binding must already exist when this runs, or the !! throws.
        val binding = fragment.dataBinding!!
        if (kind == 1) return (fragment.filterAdapter.value as BaseQuickAdapter<String, *>).apply {
            setList(BaseFilterDialog.TIME_RANGES)
            // Tapping a range stores its position, resets paging to the first page and reloads.
            setOnItemClickListener { _, _, position -> fragment.rangeIndex = position; fragment.page = 1; fragment.loadRecords() }
        }
        val popup = BloodPressureStatusPopup(binding.btnFilter) { values ->
            fragment.selectedStatuses = ArrayList(values)
            fragment.page = 1
            fragment.loadRecords()
        }
        popup.setOnDismissListener {
            // On dismiss the mask fades out over 300 ms and is only then set to GONE, so it stops
            // taking touches after the fade.
            binding.viewMask.animate().alpha(0f).setDuration(300).withEndAction { binding.viewMask.visibility = View.GONE }.start()
        }
        return popup
    }
}

/*
 * Coroutine bodies and a click handler that fill in and drive the blood-pressure and blood-sugar
 * fragment. Each loader is a suspend function object that receives a CoroutineScope. It fetches
 * through one of the fragment's view models and returns silently on any result that is not
 * ApiResult.Success. It then switches to the main dispatcher and writes one TextView, found by id
 * under the fragment's binding root. The two calendar loaders pick today's entry by matching the
 * fragment's day against the end of to_date, and the two record loaders format the range's counts
 * with countText. ViewClickAction maps a fixed index to a tab change, an activity start, a VIP or
 * login check, or a status dialog.
 */
package tasks

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.health.prirarix.openVipOrLogin
import app.store.BloodPressureStatusStore
import app.util.time.DialogHelper
import com.ralterix.android.health.R
import com.ralterix.android.health.ui.activity.AddBloodPressureRecordActivity
import com.ralterix.android.health.ui.activity.AddBloodSugarRecordActivity
import com.ralterix.android.health.ui.activity.BloodPressureRecordActivity
import com.ralterix.android.health.ui.activity.BloodSugarRecordActivity
import com.ralterix.android.health.ui.activity.BloodSugarTestActivity
import com.ralterix.android.health.ui.activity.test.BloodPressureTestNewActivity
import com.ralterix.android.health.ui.fragment.bloodandpressure.NewBloodPressureFragment
import com.ralterix.android.health.veiwmodel.BloodPressureViewModel
import com.ralterix.android.health.veiwmodel.BloodSugarViewModel
import com.ralterix.android.repository.ApiResult
import com.ralterix.android.repository.datastore.BloodPressureSuagrStatusStoreImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import app.health.prirarix.countText
import org.koin.core.context.GlobalContext
import kotlin.coroutines.Continuation

/**
 * Looks the view up on every call; if the id is not found, the safe call skips the write.
 */
private fun NewBloodPressureFragment.text(id: Int, value: String) {
    mDataBinding.root.findViewById<TextView>(id)?.text = value
}

/** Today's blood pressure from the month's calendar. */
class BpDataLoader(private val fragment: NewBloodPressureFragment, private val month: String, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The view model is read through the fragment's delegate field, and the cast fails if that
        // delegate holds another type.
        val result = (fragment.`bpViewModel$delegate`.value as BloodPressureViewModel).getBloodPressureCalendar(month)
        // A failed fetch writes nothing, so the text view keeps whatever it showed before.
        if (result !is ApiResult.Success) return
        // Entries without info are dropped, and the last one whose to_date ends in a dash plus the
        // zero-padded day wins; for example, day 7 gives "-07", which matches a to_date ending
        // "-07" but not one ending "-17".
        val today = result.data.list.orEmpty().mapNotNull { it.info }.lastOrNull { it.to_date.endsWith("-%02d".format(fragment.day)) }
        // The view is written on the main thread, while the fetch runs on whatever dispatcher the
        // caller used.
        withContext(Dispatchers.Main) {
            // If today has no entry, the placeholder is shown; otherwise, for example, sbp 128 and
            // dbp 82 give "128/82 " followed by the status name, which is empty when the name is
            // null.
            fragment.text(R.id.mustBpValueTv, if (today == null) "--/--" else "${today.sbp_num}/${today.dbp_num} ${today.status_name.orEmpty()}")
        }
    }
}

/** Blood-pressure counts of the chosen range. */
class BpRecordsLoader(
    private val fragment: NewBloodPressureFragment, private val beginDate: String, private val endDate: String, completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The counts cover beginDate to endDate exactly as the caller passes them; no date check
        // is made here.
        val result = (fragment.`bpViewModel$delegate`.value as BloodPressureViewModel).getBloodPressureInfo(beginDate, endDate)
        if (result !is ApiResult.Success) return
        withContext(Dispatchers.Main) {
            // countText receives the total, normal and warning counts in that order.
            fragment.text(R.id.mustBpCountTv, countText(result.data.total_count, result.data.normal_count, result.data.warning_count))
        }
    }
}

/** Today's blood sugar from the month's calendar. */
class BsDataLoader(private val fragment: NewBloodPressureFragment, private val month: String, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Reads the month calendar through the fragment's sugar view model instead.
        val result = (fragment.`bsViewModel$delegate`.value as BloodSugarViewModel).getBloodSugarCalendar(month)
        if (result !is ApiResult.Success) return
        // Uses the same day matching as the blood-pressure calendar loader.
        val today = result.data.list.orEmpty().mapNotNull { it.info }.lastOrNull { it.to_date.endsWith("-%02d".format(fragment.day)) }
        withContext(Dispatchers.Main) {
            // Blood sugar shows only the mmol value and the status, or "--" when today has no
            // entry.
            fragment.text(R.id.mustBsValueTv, if (today == null) "--" else "${today.mmol_num} ${today.status_name.orEmpty()}")
        }
    }
}

/** Blood-sugar counts of the chosen range. */
class BsRecordsLoader(
    private val fragment: NewBloodPressureFragment, private val beginDate: String, private val endDate: String, completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The range counts for sugar come from getBloodPressureSugarInfo on the sugar view model.
        val result = (fragment.`bsViewModel$delegate`.value as BloodSugarViewModel).getBloodPressureSugarInfo(beginDate, endDate)
        if (result !is ApiResult.Success) return
        withContext(Dispatchers.Main) {
            fragment.text(R.id.mustBsCountTv, countText(result.data.total_count, result.data.normal_count, result.data.warning_count))
        }
    }
}

/** 0-2 sugar range tabs, 3/4 records, 5 VIP, 6/7 add, 8/9 level tables, 10/11 tests, 12-14 pressure range tabs. */
class ViewClickAction(private val fragment: NewBloodPressureFragment, private val index: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        // requireContext throws if the fragment is no longer attached when the click arrives.
        val ctx = fragment.requireContext()
        // The lookup is lazy, so Koin and the cast are touched only for the two dialog indexes;
        // the cast fails unless the store is the datastore implementation.
        val store by lazy { GlobalContext.get().get<BloodPressureStatusStore>() as BloodPressureSuagrStatusStoreImpl }
        when (index) {
            0, 1, 2 -> {
                // Sugar tab indexes 0 to 2 are stored directly as the tab number before the tabs
                // are restyled.
                fragment.bsTab = index
                NewBloodPressureFragment.applyBsTabStyle(fragment)
            }
            // Each record screen opens on the tab currently chosen on this screen.
            3 -> BloodPressureRecordActivity.start(fragment.bpTab, ctx)
            4 -> BloodSugarRecordActivity.start(fragment.bsTab, ctx)
            5 -> openVipOrLogin(ctx)
            6 -> ctx.startActivity(Intent(ctx, AddBloodPressureRecordActivity::class.java))
            7 -> ctx.startActivity(Intent(ctx, AddBloodSugarRecordActivity::class.java))
            // runBlocking holds the calling thread until the stored status is read, and the dialog
            // opens with that value.
            8 -> DialogHelper.showBloodPressureDialog(ctx, runBlocking { store.getBloodPressureStatus() })
            9 -> DialogHelper.showBloodSugarDialog(ctx, runBlocking { store.getBloodSugarStatus() })
            10 -> ctx.startActivity(Intent(ctx, BloodPressureTestNewActivity::class.java))
            11 -> ctx.startActivity(Intent(ctx, BloodSugarTestActivity::class.java))
            else -> {
                // Any other index is taken as a pressure tab: 12 gives tab 0 and 14 gives tab 2,
                // and nothing here checks the range.
                fragment.bpTab = index - 12
                NewBloodPressureFragment.applyBpTabStyle(fragment)
            }
        }
    }
}

/*
 * Routes clicks on the blood-sugar entry screen by a fixed integer id given when the handler is
 * built. Some ids open an option dialog filled by a suspend fetch. Others set the activity's
 * selected tab or type, refresh its date with its date format and redraw that row. One id saves
 * through the view model's scope, id 2 closes the screen, and any unmatched id opens the
 * sugar-level option dialog.
 */
package app.coroutine

import android.view.View
import androidx.lifecycle.viewModelScope
import app.util.time.DialogHelper
import com.ralterix.android.health.ui.activity.AddBloodSugarRecordActivity
import com.ralterix.android.health.veiwmodel.BloodSugarViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

internal class AddBloodSugarClickHandler(
    private val activity: AddBloodSugarRecordActivity,
    private val clickId: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        when (clickId) {
            10 -> {
                // runBlocking holds the calling thread until the options are fetched, so the
                // dialog opens with them already loaded.
                DialogHelper.showBloodSugarDialog(activity, runBlocking { fetchMeasureTimeOptions(activity) })
            }
            11 -> {
                // The two tab branches differ only in the index written to selectedTab and passed
                // to updateTabs; the two type branches below work the same way.
                activity.selectedTab = 0
                val sdf = activity.dateFormat
                activity.updateDate(sdf)
                activity.updateTabs(0)
            }
            12 -> {
                activity.selectedTab = 1
                val sdf = activity.dateFormat
                activity.updateDate(sdf)
                activity.updateTabs(1)
            }
            13 -> {
                activity.selectedType = 0
                val sdf = activity.dateFormat
                activity.updateDate(sdf)
                activity.updateTypes(0)
            }
            14 -> {
                activity.selectedType = 1
                val sdf = activity.dateFormat
                activity.updateDate(sdf)
                activity.updateTypes(1)
            }
            15 -> {
                val vm = activity.viewModelLazy.value as BloodSugarViewModel
                // The save is launched in viewModelScope, so it runs without blocking the click
                // and is tied to the view model's lifetime.
                vm.viewModelScope.launch { saveBloodSugarRecord(activity) }
            }
            16 -> {
                DialogHelper.showBloodSugarDialog(activity, runBlocking { fetchMealOptions(activity) })
            }
            2 -> {
                activity.finish()
            }
            else -> {
                DialogHelper.showBloodSugarDialog(activity, runBlocking { fetchSugarLevelOptions(activity) })
            }
        }
    }
}

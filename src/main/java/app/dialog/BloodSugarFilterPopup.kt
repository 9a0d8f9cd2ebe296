/*
 * Builds a filter dialog with three option sections. On confirm, it passes the picked time index,
 * the status beans whose options are ticked, and the picked measuring kind to the listener, then
 * dismisses.
 */
package app.dialog

import android.content.Context
import android.view.View
import app.model.StatusOption
import com.ralterix.android.health.dialog.BaseFilterDialog
import com.ralterix.android.health.dialog.OptionAdapter
import com.ralterix.android.repository.network.api.model.BloodStatusBean

/** Export page's sugar filter: time range, status levels, measuring kind; reports (range, statuses, kind). */
class BloodSugarFilterPopup(
    context: Context,
    val anchorView: View,
    selectedIndex: Int,
    statuses: List<Any?>,
    selectedType: Int,
    private val listener: (Int, List<Any>, Int) -> Unit
) : BaseFilterDialog(context) {
    private val timeOptions = timeAdapter(selectedIndex)
    private val statusOptions = OptionAdapter(false)
    /**
     * Status options are built from these beans, so option i matches bean i in the confirm filter;
     * entries that are not BloodStatusBean are dropped.
     */
    private val beans = statuses.filterIsInstance<BloodStatusBean>()
    private val kindOptions = OptionAdapter(true)

    init {
        titleView.text = "血糖记录筛选"
        statusOptions.submitList(statusOptions(beans, null))
        // The two kinds get values 0 and 1, and the one equal to selectedType starts selected; a
        // selectedType outside 0..1 starts with neither selected.
        kindOptions.submitList(listOf("空腹", "餐后").mapIndexed { i, s -> StatusOption(s, i, i == selectedType) })
        addSection("时间范围", timeOptions)
        addSection("血糖状态", statusOptions)
        addSection("测量时段", kindOptions)
        addButtons()
        onClick(closeView) { dismiss() }
        onClick(resetView) {
            // Reset clears all three sections, time range included, and leaves the dialog open.
            listOf(timeOptions, statusOptions, kindOptions).forEach { a -> a.items.forEach { it.selected = false }; a.notifyDataSetChanged() }
        }
        onClick(confirmView) {
            listener(timeOptions.selectedIndex(), beans.filterIndexed { i, _ -> statusOptions.items[i].selected }, kindOptions.selectedIndex())
            dismiss()
        }
    }

    fun setOnDismissListener(action: () -> Unit) = setOnDismissListener { _ -> action() }
}

/*
 * Filter dialog for oxygen records, with a time-range section and a status section. onConfirm
 * packs its three arguments, in order, into a Selection and passes it to callback. If the caller
 * passes no status beans, the constructor fetches them from the Koin-resolved store, blocking the
 * calling thread. Any failure there, including the cast, leaves an empty list.
 */
package com.ralterix.android.health.dialog

import android.content.Context
import app.dialog.BloodOxygenFilterClick
import app.store.BloodPressureStatusStore
import com.ralterix.android.repository.datastore.BloodPressureSuagrStatusStoreImpl
import com.ralterix.android.repository.network.api.model.BloodStatusBean
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext

/** 血氧记录筛选: time range and status levels. */
class BloodOxygenFilterDialog(
    context: Context,
    var selectedPosition: Int,
    selected: List<String>,
    var selectedLevel: Int,
    beans: List<BloodStatusBean>,
    private val callback: (Selection) -> Unit
) : BaseFilterDialog(context) {
    class Selection(val lastNDays: Int, val statusList: List<String>, val afterMeal: Int)

    /**
     * Starts as a copy of selected, and the second adapter's callback replaces it. The ticks shown
     * when the dialog opens come from the constructor's selected list.
     */
    var selectedItems: MutableList<String>? = selected.toMutableList()
    val onConfirm: (Int, MutableList<String>, Int) -> Unit = { position, items, level -> callback(Selection(position, items, level)) }
    /**
     * Each adapter's lambda re-reads the adapter's current selection into the matching field.
     */
    val firstAdapter: OptionAdapter = OptionAdapter(true) { selectedPosition = firstAdapterIndex() }
    val secondAdapter: OptionAdapter = OptionAdapter(false) { selectedItems = secondAdapterValues() }

    init {
        titleView.text = "血氧记录筛选"
        val options = beans.ifEmpty {
            runCatching { runBlocking { (GlobalContext.get().get<BloodPressureStatusStore>() as BloodPressureSuagrStatusStoreImpl).getBloodOxygenStatus() } }.getOrNull().orEmpty()
        }
        // timeAdapter builds a separate adapter only to get the option list with selectedPosition
        // ticked; only its items are reused here.
        firstAdapter.submitList(timeAdapter(selectedPosition).items)
        secondAdapter.submitList(statusOptions(options, selected))
        addSection("时间范围", firstAdapter)
        addSection("血氧状态", secondAdapter)
        addButtons()
        // The codes here are close 2, reset 0 and confirm 1. They differ from the pressure and
        // sugar dialogs, which use close 1, reset 2 and confirm 3.
        onClick(closeView, BloodOxygenFilterClick(this, 2))
        onClick(resetView, BloodOxygenFilterClick(this, 0))
        onClick(confirmView, BloodOxygenFilterClick(this, 1))
    }

    private fun firstAdapterIndex(): Int = firstAdapter.selectedIndex()
    private fun secondAdapterValues(): MutableList<String> = secondAdapter.selectedValues()
}

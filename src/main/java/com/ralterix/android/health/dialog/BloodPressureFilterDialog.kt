/*
 * Filter dialog for pressure records with the shared time-range and status sections. Status
 * options come only from the options argument, and none start ticked because statusOptions
 * receives null. Button clicks go to BloodPressureFilterClick with codes close 1, reset 2 and
 * confirm 3. onConfirm takes the time index and the ticked status values.
 */
package com.ralterix.android.health.dialog

import android.content.Context
import app.dialog.BloodPressureFilterClick
import com.ralterix.android.repository.network.api.model.BloodStatusBean

/** 血压记录筛选: time range and status levels. */
class BloodPressureFilterDialog(
    context: Context,
    var selectedPosition: Int,
    options: List<BloodStatusBean>?,
    val onConfirm: (Int, MutableList<String>) -> Unit
) : BaseFilterDialog(context) {
    /**
     * Starts empty and changes only through the second adapter's callback, so it never reflects a
     * filter from before the dialog opened.
     */
    var selectedItems: MutableList<String>? = ArrayList()
    val firstAdapter: OptionAdapter = OptionAdapter(true) { selectedPosition = firstAdapterIndex() }
    val secondAdapter: OptionAdapter = OptionAdapter(false) { selectedItems = secondAdapterValues() }

    init {
        titleView.text = "血压记录筛选"
        firstAdapter.submitList(timeAdapter(selectedPosition).items)
        secondAdapter.submitList(statusOptions(options, null))
        addSection("时间范围", firstAdapter)
        addSection("血压状态", secondAdapter)
        addButtons()
        onClick(closeView, BloodPressureFilterClick(this, 1))
        onClick(resetView, BloodPressureFilterClick(this, 2))
        onClick(confirmView, BloodPressureFilterClick(this, 3))
    }

    fun setSelection(position: Int) {
        selectedPosition = position
        // A position that matches no index clears every tick. notifyDataSetChanged then redraws
        // every row.
        firstAdapter.items.forEachIndexed { i, o -> o.selected = i == position }
        firstAdapter.notifyDataSetChanged()
    }

    private fun firstAdapterIndex(): Int = firstAdapter.selectedIndex()
    private fun secondAdapterValues(): MutableList<String> = secondAdapter.selectedValues()
}

/*
 * Filter dialog for sugar records, with sections for time range, status and measuring kind, the
 * kinds coming from KINDS. The primary constructor builds everything with nothing ticked and loads
 * status options from the Koin-resolved store on the calling thread. The secondary constructors
 * then tick the given range, statuses and kind and install the confirm callback. By default
 * onConfirm forwards to an optional BloodSugarSelectionListener. The close button also calls that
 * listener's onSelectionCanceled(true) before its own click handler.
 */
package com.ralterix.android.health.dialog

import android.content.Context
import app.coroutine.BloodSugarFilterCallback
import app.dialog.BloodSugarFilterClick
import app.model.StatusOption
import app.store.BloodPressureStatusStore
import com.ralterix.android.repository.datastore.BloodPressureSuagrStatusStoreImpl
import com.ralterix.android.repository.network.api.model.BloodStatusBean
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext

/** 血糖记录筛选: time range, status levels and measuring kind (fasting / after meal). */
class BloodSugarFilterDialog(context: Context) : BaseFilterDialog(context) {
    /**
     * -1 matches no index, so no time option is ticked until a setter or the adapter callback
     * changes it.
     */
    var selectedPosition = -1
    var selectedLevel = -1
    var selectedItems: MutableList<String>? = ArrayList()
    private var listener: BloodSugarSelectionListener? = null
    /**
     * The default onConfirm reorders its arguments for the listener: it receives position, items,
     * level and passes on items, position, level. If no listener is set, confirming does nothing
     * here.
     */
    var onConfirm: (Int, MutableList<String>, Int) -> Unit = { position, items, level ->
        listener?.onSelectionChanged(items, position, level)
    }
    val firstAdapter: OptionAdapter = OptionAdapter(true) { selectedPosition = firstAdapterIndex() }
    val secondAdapter: OptionAdapter = OptionAdapter(false) { selectedItems = secondAdapterValues() }
    val thirdAdapter: OptionAdapter = OptionAdapter(true) { selectedLevel = thirdAdapterIndex() }

    /**
     * Delegating to the primary constructor runs init first, so the setters act on adapters that
     * already hold their options. setSelectedMealTypes can therefore tick only status options that
     * init has already loaded.
     */
    constructor(context: Context, position: Int, statuses: List<String>, kind: Int, callback: (Int, MutableList<String>, Int) -> Unit) : this(context) {
        setSelectedTimeRange(position)
        setSelectedMealTypes(statuses)
        setKind(kind)
        onConfirm = callback
    }

    /**
     * Adapts BloodSugarFilterCallback by converting each ticked value to Int and dropping any
     * value that does not parse. For example, ["1", "x", "3"] becomes [1, 3].
     */
    constructor(context: Context, position: Int, statuses: List<String>, kind: Int, callback: BloodSugarFilterCallback) :
        this(context, position, statuses, kind, { p: Int, items: MutableList<String>, k: Int -> callback(p, items.mapNotNull { it.toIntOrNull() }, k) })

    init {
        titleView.text = "血糖记录筛选"
        firstAdapter.submitList(timeAdapter(-1).items)
        // Each kind option's value is its index: 0 for the first KINDS entry and 1 for the second.
        // setKind ticks by that index.
        thirdAdapter.submitList(KINDS.mapIndexed { i, s -> StatusOption(s, i, false) })
        addSection("时间范围", firstAdapter)
        // secondAdapter is still empty when its section is added; setStatusOptions at the end of
        // init fills it.
        addSection("血糖状态", secondAdapter)
        addSection("测量时段", thirdAdapter)
        addButtons()
        onClick(closeView) { listener?.onSelectionCanceled(true); BloodSugarFilterClick(this, 1).invoke(it) }
        onClick(resetView, BloodSugarFilterClick(this, 2))
        onClick(confirmView, BloodSugarFilterClick(this, 3))
        // runBlocking makes construction wait for the store. Any exception, including a failed
        // cast to the Impl class, yields null, which setStatusOptions ignores, leaving the status
        // section empty.
        setStatusOptions(runCatching { runBlocking { (GlobalContext.get().get<BloodPressureStatusStore>() as BloodPressureSuagrStatusStoreImpl).getBloodSugarStatus() } }.getOrNull())
    }

    private fun firstAdapterIndex(): Int = firstAdapter.selectedIndex()
    private fun secondAdapterValues(): MutableList<String> = secondAdapter.selectedValues()
    private fun thirdAdapterIndex(): Int = thirdAdapter.selectedIndex()

    /** Sets the status options, keeping the ticked values. */
    fun setStatusOptions(beans: List<BloodStatusBean>?) {
        // Null or empty input keeps the current options instead of clearing them.
        if (beans.isNullOrEmpty()) return
        secondAdapter.submitList(statusOptions(beans, selectedItems))
    }

    fun updateTitle(title: String): BloodSugarFilterDialog {
        titleView.text = title
        return this
    }

    fun setSelectedTimeRange(position: Int) {
        selectedPosition = position
        firstAdapter.items.forEachIndexed { i, o -> o.selected = i == position }
        firstAdapter.notifyDataSetChanged()
    }

    /**
     * Same as setSelectedTimeRange, under the setSelection name that BloodPressureFilterDialog
     * also has.
     */
    fun setSelection(position: Int) = setSelectedTimeRange(position)

    fun setSelectedMealTypes(types: List<String>) {
        selectedItems = types.toMutableList()
        // Only options already in secondAdapter change. Values are compared as strings, so "2"
        // ticks the option whose value is 2.
        secondAdapter.items.forEach { it.selected = types.contains(it.value.toString()) }
        secondAdapter.notifyDataSetChanged()
    }

    fun setKind(kind: Int) {
        // A kind outside 0..1 clears both ticks but is still stored in selectedLevel.
        selectedLevel = kind
        thirdAdapter.items.forEachIndexed { i, o -> o.selected = i == kind }
        thirdAdapter.notifyDataSetChanged()
    }

    fun setBloodSugarSelectionListener(listener: BloodSugarSelectionListener) {
        this.listener = listener
    }

    fun clearAdapter(adapter: OptionAdapter) {
        // Clears only the ticks. selectedPosition, selectedItems and selectedLevel keep their
        // values until a setter or an adapter callback changes them.
        adapter.items.forEach { it.selected = false }
        adapter.notifyDataSetChanged()
    }

    companion object {
        val KINDS = listOf("空腹", "餐后")
    }
}

/*
 * Applies a changed blood sugar filter to the record fragment by storing the time index, status
 * list and type, then reloading records and refreshing the filter label.
 */
package app.health.prirarix

import com.ralterix.android.health.ui.fragment.BloodSugarRecordFragment

/**
 * 血糖筛选变化监听器
 * 处理筛选条件变化时的回调
 */
internal class BloodSugarFilterChangeListener(
    private val fragment: BloodSugarRecordFragment
    ) :(Int, List<Any>, Int) -> Unit{
    override fun invoke(
        timeIndex: Int,
        status: List<Any>,
        selectedGap: Int
    ) {
        fragment.selectedIndex = timeIndex
        fragment.statusList = status
        fragment.selectedType = selectedGap
        // 重置分页并重新加载数据
        fragment.page = 1

        // Runs after page is set to 1, so the reload starts from the first page.
        fragment.loadRecords()
        // 更新筛选条件显示
        fragment.updateFilterText()
    }

}

/*
 * Clears one kind of history data in HistoryFragment and then runs the given callback.
 */
package app.health.prirarix

import com.ralterix.android.health.ui.fragment.HistoryFragment

/**
 * 历史记录操作执行器
 * 按索引执行血压或血糖数据的清除操作，随后调用回调
 */
internal class HistoryActionRunner(
    private val fragment: HistoryFragment,
   private val callback: () -> Unit,
    private val targetIndex: Int
) : () -> Unit {

    override fun invoke() {
        // Both branches of this when lead to the same inner choice. Index 0 clears blood pressure
        // data and every other index clears blood sugar data, so index 1 or -1 both clear blood
        // sugar.
        when {
            targetIndex == 0 -> {
                when (targetIndex) {
                    0 -> {
                        HistoryFragment.clearBloodPressureData(fragment)
                        // In each of the four paths, the callback runs only after the clear call
                        // returns.
                        callback()
                    }
                    else -> {
                        HistoryFragment.clearBloodSugarData(fragment)
                        callback()
                    }
                }
            }
            else -> {
                when (targetIndex) {
                    0 -> {
                        HistoryFragment.clearBloodPressureData(fragment)
                        callback()
                    }
                    else -> {
                        HistoryFragment.clearBloodSugarData(fragment)
                        callback()
                    }
                }
            }
        }
    }
}

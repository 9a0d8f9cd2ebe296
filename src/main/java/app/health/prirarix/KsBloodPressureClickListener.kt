/*
 * Handles the two arrows of the date bar. clickType 0 scrolls the calendar to the previous page.
 * Any other value scrolls to the next page unless the shown date text already equals today's date,
 * so paging forward stops at today.
 */
package app.health.prirarix

import android.view.View
import com.ralterix.android.health.databinding.FragmentKsBloodPressureBinding
import com.ralterix.android.health.ui.fragment.KSBloodPressureFragment
import launchers.RecordLauncher

/** 日期栏左右切换的点击回调 */
class KsBloodPressureClickListener(
    private val fragment: KSBloodPressureFragment,
    private val binding: FragmentKsBloodPressureBinding,
    private val clickType: Int,
) : (android.view.View) -> Unit {
    override fun invoke(view: android.view.View) {
        when (clickType) {
            0 -> binding.calendarView.scrollToPre()
            else -> {
                val text = fragment.mDataBinding.tvDate.text
                // 当前显示的日期不是今天时才切换
                if (text != RecordLauncher.todayDate()) {
                    binding.calendarView.scrollToNext()
                }
            }
        }
    }
}

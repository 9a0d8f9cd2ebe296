/*
 * Handles clicks in the calendar fragment. Index 0 opens a day-detail dialog for the fragment's
 * current mode, and other indices switch both the tab and the pager page. The dialog's data comes
 * from runBlocking, so the dialog is shown only after the loader returns.
 */
package app.health.prirarix

import android.view.View
import kotlinx.coroutines.runBlocking
import app.util.time.DialogHelper
import com.ralterix.android.health.ui.fragment.CalendarFragment

internal class CalendarClickHandler(private val fragment: CalendarFragment, private val index: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        onClick(view)}

    fun onClick(view: View) {
        when (index) {
            0 -> {
                // Mode 1 shows the sugar dialog and mode 0 the pressure dialog; any other mode
                // does nothing.
                when (fragment.mode) {
                    1 -> {
                        DialogHelper.showBloodSugarDialog(
                            fragment.requireContext(),
                            runBlocking(block = BloodSugarDayLoader(fragment))
                        )
                    }
                    0 -> {
                        DialogHelper.showBloodPressureDialog(
                            fragment.requireContext(),
                            runBlocking(block = BloodPressureDayLoader(fragment))
                        )
                    }
                }
            }
            1 -> {
                // The tab and the pager page are set together, without animation. Index 1 gives
                // page 0, and any other index gives page 1.
                fragment.selectTab(0)
                fragment.mDataBinding.viewPager.setCurrentItem(0,false)
            }
            else -> {
                fragment.selectTab(1)
                fragment.mDataBinding.viewPager.setCurrentItem(1,false)
            }
        }
    }
}

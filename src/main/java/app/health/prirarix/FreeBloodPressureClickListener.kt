/*
 * Dispatches clicks from FreeBloodPressureFragment by the clickType fixed at construction. Most
 * values open another activity, one shows a range popup, three switch the record-list range tab
 * and reload records, and one loads history before showing a dialog. The fragment's selectedRange
 * is the shared state: the popup reads it to highlight an option, case 7 writes it, and case 4
 * hands it to the record screen. Any unmatched clickType, including negatives, opens the blood
 * sugar test screen.
 */
package app.health.prirarix

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ralterix.android.health.R
import com.ralterix.android.health.ui.activity.AddBloodPressureRecordActivity
import com.ralterix.android.health.ui.activity.BloodPressureRecordActivity
import com.ralterix.android.health.ui.activity.BloodSugarTestActivity
import com.ralterix.android.health.ui.activity.CalendarBPActivity
import com.ralterix.android.health.ui.activity.LoginActivity
import com.ralterix.android.health.ui.activity.VipBenefitsActivity
import com.ralterix.android.health.ui.activity.test.BloodPressureTestNewActivity
import com.ralterix.android.health.ui.fragment.FreeBloodPressureFragment
import com.ralterix.android.repository.datastore.UserDataStoreImpl
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.util.time.DialogHelper
import util.ViewUtils

/** FreeBloodPressureFragment 中各按钮的点击回调，clickType 区分按钮 */
class FreeBloodPressureClickListener(
    private val fragment: FreeBloodPressureFragment,
    private val clickType: Int,
) : (android.view.View) -> Unit {
    override fun invoke(view: android.view.View) {
        when (clickType) {
            0 -> fragment.startActivity(Intent(fragment.requireContext(), CalendarBPActivity::class.java))
            // 弹出时间范围选择框，当前选中项高亮
            1 -> {
                // With a null parent the inflated root loses its XML layout params, so the popup
                // size comes only from the WRAP_CONTENT values passed to PopupWindow.
                val popupView = LayoutInflater.from(fragment.context).inflate(R.layout.popup_date_range_selector, null)
                val popupWindow = PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // Focusable together with outside-touchable lets a touch outside the window
                // dismiss it.
                popupWindow.isFocusable = true
                popupWindow.isOutsideTouchable = true
                popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                popupWindow.showAsDropDown(view)

                val tvAll = popupView.findViewById<TextView>(R.id.tv_all)
                val tvWeek = popupView.findViewById<TextView>(R.id.tv_week)
                val tvMonth = popupView.findViewById<TextView>(R.id.tv_month)

                // Gives the option for the current range (0 all, 1 week, 2 month) the highlight
                // color and greys the other two; any other selectedRange keeps the layout's own
                // colors.
                when (fragment.selectedRange) {
                    0 -> {
                        tvAll.setTextColor(Color.parseColor("#FF2F8DF1"))
                        tvWeek.setTextColor(Color.parseColor("#FF58585A"))
                        tvMonth.setTextColor(Color.parseColor("#FF58585A"))
                    }
                    1 -> {
                        tvWeek.setTextColor(Color.parseColor("#FF2F8DF1"))
                        tvAll.setTextColor(Color.parseColor("#FF58585A"))
                        tvMonth.setTextColor(Color.parseColor("#FF58585A"))
                    }
                    2 -> {
                        tvMonth.setTextColor(Color.parseColor("#FF2F8DF1"))
                        tvAll.setTextColor(Color.parseColor("#FF58585A"))
                        tvWeek.setTextColor(Color.parseColor("#FF58585A"))
                    }
                }

                // Each option gets a listener holding this popup and the range index it stands
                // for.
                ViewUtils.setOnClick(tvAll, RangeOptionClickListener(fragment, popupWindow, 0))
                ViewUtils.setOnClick(tvWeek, RangeOptionClickListener(fragment, popupWindow, 1))
                ViewUtils.setOnClick(tvMonth, RangeOptionClickListener(fragment, popupWindow, 2))
            }
            2 -> {
                // The cast assumes userInfo holds a UserDataStoreImpl; only an isGuest result
                // equal to false opens the benefits screen, and any other result opens login.
                val isGuest = (fragment.userInfo.value as UserDataStoreImpl).isGuest()
                if (isGuest == false) {
                    fragment.startActivity(Intent(fragment.activity, VipBenefitsActivity::class.java))
                } else {
                    fragment.startActivity(Intent(fragment.activity, LoginActivity::class.java))
                }
            }
            3 -> fragment.startActivity(Intent(fragment.activity, AddBloodPressureRecordActivity::class.java))
            4 -> {
                val context = fragment.requireContext()
                // The current selectedRange is handed to the record screen's launcher along with
                // the context.
                BloodPressureRecordActivity.launcher.launch(fragment.selectedRange, context)
            }
            // 记录列表时间范围标签
            5 -> {
                // In cases 5, 6 and 7 the tab is switched before loadRecords, so the reload runs
                // after the tab change.
                fragment.selectWeekTab()
                fragment.loadRecords()
            }
            6 -> {
                FreeBloodPressureFragment.selectMonthTab(fragment)
                fragment.loadRecords()
            }
            7 -> {
                // selectedRange is set to 2 first, then the first and second tabs get the normal
                // color and background, the third gets the selected ones, and the reload comes
                // last.
                fragment.selectedRange = 2
                val binding = fragment.binding
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached when the click arrives.
                val color = ContextCompat.getColor(fragment.requireContext(), R.color.color_tab_text_normal)
                val secondTab = binding.tvSecondTab
                secondTab.setTextColor(color)
                secondTab.setBackgroundResource(R.drawable.bg_range_tab_normal)
                val color1 = ContextCompat.getColor(fragment.requireContext(), R.color.color_tab_text_normal)
                val firstTab = binding.tvFirstTab
                firstTab.setTextColor(color1)
                firstTab.setBackgroundResource(R.drawable.bg_range_tab_normal)
                val color2 = ContextCompat.getColor(fragment.requireContext(), R.color.color_range_tab_selected)
                val thirdTab = binding.tvThirdTab
                thirdTab.setTextColor(color2)
                thirdTab.setBackgroundResource(R.drawable.bg_range_tab_selected)
                fragment.loadRecords()
            }
            8 -> {
                fragment.startActivity(Intent(fragment.activity, BloodPressureTestNewActivity::class.java))
            }
            9 -> {
                // The context is taken at click time, before launching, and the dialog uses it
                // once the loader returns.
                val context = fragment.requireContext()
                // BloodPressureHistoryLoader runs in the fragment's lifecycle scope, and the dialog
                // gets its result when it returns.
                fragment.lifecycleScope.launch { DialogHelper.showBloodPressureDialog(context, BloodPressureHistoryLoader(fragment).invoke(this)) }
            }
            10 -> {
                fragment.startActivity(Intent(fragment.activity, BloodPressureTestNewActivity::class.java))
            }
            // 其余 clickType 打开血糖测试
            else -> fragment.startActivity(Intent(fragment.activity, BloodSugarTestActivity::class.java))
        }
    }
}

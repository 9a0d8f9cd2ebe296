/*
 * Handles clicks on the blood sugar fragment and picks the behavior by actionType: 0 opens a
 * period popup, 1 the calendar, 2 VIP benefits or login, 3 the add-record screen, 4 the record
 * list, and anything else an export dialog. The popup choices rewrite the fragment's periodIndex,
 * reset its filters, reload data and set the range label. The record-list action reads that same
 * periodIndex.
 */
package app.health.prirarix

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import com.ralterix.android.health.R
import com.ralterix.android.health.ui.activity.AddBloodSugarRecordActivity
import com.ralterix.android.health.ui.activity.BloodSugarRecordActivity
import com.ralterix.android.health.ui.activity.CalendarBSActivity
import com.ralterix.android.health.ui.activity.LoginActivity
import com.ralterix.android.health.ui.activity.VipBenefitsActivity
import com.ralterix.android.health.ui.fragment.FreeBloodSugarFragment
import com.ralterix.android.repository.datastore.UserDataStoreImpl
import app.util.time.DialogHelper
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import util.ViewUtils

/**
 * One class backs several buttons, and each instance is fixed to one actionType when it is built.
 */
class BloodSugarActionListener(val fragment: FreeBloodSugarFragment,val actionType: Int) :
    (View) -> Unit {
    override fun invoke(v: View) {
        when(actionType){
            0->{
                // Inflating with a null parent means layout params on the popup layout's root are
                // not applied, and the window size comes from WRAP_CONTENT below.
                val popupView = LayoutInflater.from(fragment.context).inflate(R.layout.blood_time_popupwindow,
                    null)
                val popupWindow = PopupWindow(popupView, WindowManager.LayoutParams.WRAP_CONTENT,WindowManager.LayoutParams.WRAP_CONTENT)
                // Focusable plus outside-touchable lets the back key or a tap outside dismiss the
                // popup; the transparent drawable gives it a background with no visible fill.
                popupWindow.isFocusable = true
                popupWindow.isOutsideTouchable = true
                popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                //设置显示位置
                popupWindow.showAsDropDown(v)

                //获取控件
                val sevenDay = popupView.findViewById<TextView>(R.id.near_seven_day)//近七天
                val month1 = popupView.findViewById<TextView>(R.id.month1)//近一个月
                val month3 = popupView.findViewById<TextView>(R.id.month3)//近三个月
                //动态颜色
                when (fragment.periodIndex) {
                    // The option that matches the current periodIndex is drawn blue and the other
                    // two gray, so periodIndex 1 highlights the one-month entry; a value outside
                    // 0..2 keeps the layout's own colors.
                    0 -> {
                        sevenDay.setTextColor(Color.parseColor("#FF2F8DF1"))
                        month1.setTextColor(Color.parseColor("#FF58585A"))
                        month3.setTextColor(Color.parseColor("#FF58585A"))
                    }
                    1 -> {
                        month1.setTextColor(Color.parseColor("#FF2F8DF1"))
                        sevenDay.setTextColor(Color.parseColor("#FF58585A"))
                        month3.setTextColor(Color.parseColor("#FF58585A"))
                    }
                    2 -> {
                        month3.setTextColor(Color.parseColor("#FF2F8DF1"))
                        sevenDay.setTextColor(Color.parseColor("#FF58585A"))
                        month1.setTextColor(Color.parseColor("#FF58585A"))
                    }
                }
                //近七天
                ViewUtils.setOnClick(sevenDay) {
                    // Each option sets periodIndex before refreshData runs, so the new period is
                    // in place for the reload; the label text is set by hand and is not derived
                    // from the index.
                    fragment.periodIndex=0
                    fragment.resetPeriodFilter()
                    fragment.refreshData()
                    fragment.binding.tvTimeRange.text = "近7天"
                    popupWindow.dismiss()
                }
                //近一个月
                ViewUtils.setOnClick(month1) {
                    // The month options reset with resetMonthFilter before they change
                    // periodIndex, while the seven-day option calls resetPeriodFilter after
                    // changing it.
                    fragment.resetMonthFilter()
                    fragment.periodIndex=1
                    fragment.refreshData()
                    fragment.binding.tvTimeRange.text = "近1个月"
                    popupWindow.dismiss()
                }
                //近三个月
                ViewUtils.setOnClick(month3) {
                    fragment.resetMonthFilter()
                    fragment.periodIndex=2
                    fragment.refreshData()
                    fragment.binding.tvTimeRange.text = "近3个月"
                    popupWindow.dismiss()
                }
            }
            1->{
                fragment.startActivity(Intent(fragment.requireContext(), CalendarBSActivity::class.java))
            }
            2->{
                // isGuest can return null, and the branch below handles null together with true.
                val isGuestFlag = (fragment.userStore.value as UserDataStoreImpl).isGuest()

                val isGuest = isGuestFlag

                when (isGuest) {
                    false -> {
                        fragment.startActivity(Intent(fragment.activity, VipBenefitsActivity::class.java))

                    }
                    // An unknown guest state is treated like a guest, so only a confirmed
                    // non-guest reaches the VIP benefits screen.
                    null, true -> {

                        fragment.startActivity(
                            Intent(
                                fragment.activity, LoginActivity::class.java
                            )
                        )
                    }
                }



            }
            3->{
                fragment.startActivity(Intent(fragment.activity, AddBloodSugarRecordActivity::class.java))
            }
            // The blood pressure listener always passes 0, but this one hands over the fragment's
            // current periodIndex.
            4->{
                //个人血糖报告
                BloodSugarRecordActivity.start(fragment.periodIndex,fragment.requireContext())
            }
            else->{
                // The load runs in the fragment's lifecycle scope, so the click returns at once and
                // the dialog is built when the records are in.
                fragment.lifecycleScope.launch { DialogHelper.showBloodSugarDialog(fragment.requireContext(), exportRecordsCoroutine(fragment)) }
            }
        }
    }

}

/*
 * Maps a type code fixed at construction to one action on the blood pressure and blood sugar
 * overview fragment. Most codes start an activity, while types 3 and 6 go through the record
 * activities' start helpers. Types 4, 8 and 9 launch a coroutine in the fragment's lifecycle scope
 * that loads data and then shows a dialog built by DialogHelper. Codes outside 0 to 10 open the
 * blood sugar test screen.
 */
package app.health.prirarix

import android.content.Intent
import android.view.View
import app.util.time.DialogHelper
import com.ralterix.android.health.ui.activity.AddBloodPressureRecordActivity
import com.ralterix.android.health.ui.activity.AddBloodSugarRecordActivity
import com.ralterix.android.health.ui.activity.BloodPressureRecordActivity
import com.ralterix.android.health.ui.activity.BloodSugarRecordActivity
import com.ralterix.android.health.ui.activity.BloodSugarTestActivity
import com.ralterix.android.health.ui.activity.CalendarBPActivity
import com.ralterix.android.health.ui.activity.CalendarBSActivity
import com.ralterix.android.health.ui.activity.test.BloodPressureTestNewActivity
import com.ralterix.android.health.ui.fragment.SureBloodPressureFragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * 血压血糖监测页面点击监听器
 * 处理各种文本点击事件跳转到对应界面
 */
internal class SureBloodPressureClickListener(
    private val fragment: SureBloodPressureFragment,
    private val type: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        when (type) {
            0 -> { // 日历跳转
                // requireContext() throws IllegalStateException if the fragment is no longer
                // attached.
                val intent = Intent(fragment.requireContext(), CalendarBPActivity::class.java)
                fragment.startActivity(intent)
            }
            1 -> { // 血压测量
                // Type 10 opens this same test activity.
                val intent = Intent(fragment.activity, BloodPressureTestNewActivity::class.java)
                fragment.startActivity(intent)
            }
            2 -> { // 记录血压
                val intent = Intent(fragment.activity, AddBloodPressureRecordActivity::class.java)
                fragment.startActivity(intent)
            }
            3 -> { // 记录详情跳转血压
                // The blood pressure record screen is started with -1 as its first argument, while
                // the blood sugar record screen at type 6 gets 0.
                BloodPressureRecordActivity.start(-1,fragment.requireContext())
            }
            4 -> { // 血压记录弹窗
                // The list loads in the fragment's lifecycle scope, so the click returns at once and
                // the dialog is created with its data in hand.
                fragment.lifecycleScope.launch { DialogHelper.showBloodPressureDialog(fragment.requireContext(), BloodPressureListLoad(fragment).invoke(this)) }
            }
            5 -> { // 记录血糖
                val intent = Intent(fragment.activity, AddBloodSugarRecordActivity::class.java)
                fragment.startActivity(intent)
            }
            6 -> { // 记录详情界面血糖
                BloodSugarRecordActivity.start(0, fragment.requireContext())
            }
            7 -> { // 日历界面跳转血糖
                val intent = Intent(fragment.requireContext(), CalendarBSActivity::class.java)
                fragment.startActivity(intent)
            }
            8 -> { // 血糖记录弹窗
                // The same kind of load is used here, and the dialog opens once the blood sugar
                // list has loaded.
                fragment.lifecycleScope.launch { DialogHelper.showBloodSugarDialog(fragment.requireContext(), BloodSugarListLoad(fragment).invoke(this)) }
            }
            9 -> { // 血压记录弹窗
                // Unlike type 4, this dialog is given the result of BloodPressureStatusLoad rather
                // than BloodPressureListLoad.
                fragment.lifecycleScope.launch { DialogHelper.showBloodPressureDialog(fragment.requireContext(), BloodPressureStatusLoad(fragment).invoke(this)) }
            }
            10 -> { //跳转血压测量
                val intent = Intent(fragment.activity, BloodPressureTestNewActivity::class.java)
                fragment.startActivity(intent)
            }
            else ->{
                // Every type not matched above, including negative codes and any above 10, lands
                // here.
                val intent = Intent(fragment.activity, BloodSugarTestActivity::class.java)
                fragment.startActivity(intent)
            }
        }
    }
}

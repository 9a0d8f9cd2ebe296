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
import com.ralterix.android.repository.network.api.model.BloodPressureBean
import com.ralterix.android.repository.network.api.model.BloodSugarBean
import kotlinx.coroutines.runBlocking

/**
 * 血压血糖监测页面点击监听器
 * 处理各种文本点击事件跳转到对应界面
 */
internal class SureBloodPressureClickListener(
    private val fragment: SureBloodPressureFragment,
    private val type: Int
) : (View) -> Unit {

    /**
     * Each type opens one screen or dialog. Types 1 and 10 open the same measurement screen, and
     * any type not listed (above 10 or negative) opens the blood sugar test.
     */
    override fun invoke(view: View) {
        when (type) {
            0 -> { // 日历跳转
                val intent = Intent(fragment.requireContext(), CalendarBPActivity::class.java)
                fragment.startActivity(intent)
            }
            1 -> { // 血压测量
                val intent = Intent(fragment.activity, BloodPressureTestNewActivity::class.java)
                fragment.startActivity(intent)
            }
            2 -> { // 记录血压
                val intent = Intent(fragment.activity, AddBloodPressureRecordActivity::class.java)
                fragment.startActivity(intent)
            }
            3 -> { // 记录详情跳转血压
                BloodPressureRecordActivity.start(-1,fragment.requireContext())
            }
            4 -> { // 血压记录弹窗
                // runBlocking holds the calling thread until the list is loaded, so the dialog is
                // created with its data already in hand.
                DialogHelper.showBloodPressureDialog(fragment.requireContext(), runBlocking<List<BloodPressureBean>>(block = BloodPressureListLoad(fragment)))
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
                // The same blocking load is used here, so the click does not return until the
                // blood sugar list has loaded.
                DialogHelper.showBloodSugarDialog(fragment.requireContext(), runBlocking<List<BloodSugarBean>>(
                    block = BloodSugarListLoad(fragment)
                ))
            }
            9 -> { // 血压记录弹窗
                // This shows the same dialog as type 4, but its list comes from
                // BloodPressureStatusLoad instead of BloodPressureListLoad.
                DialogHelper.showBloodPressureDialog(fragment.requireContext(), runBlocking<List<BloodPressureBean>>(block = BloodPressureStatusLoad(fragment)))
            }
            10 -> { //跳转血压测量
                val intent = Intent(fragment.activity, BloodPressureTestNewActivity::class.java)
                fragment.startActivity(intent)
            }
            else ->{
                val intent = Intent(fragment.activity, BloodSugarTestActivity::class.java)
                fragment.startActivity(intent)
            }
        }
    }
}

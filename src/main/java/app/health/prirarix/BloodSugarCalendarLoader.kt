/*
 * Fetches the blood-sugar calendar for a date and, unless the load comes from a scroll, shows
 * today's reading in bloodSugarUnit. Each entry's to_date is compared with the device's current
 * date. The mmol value of the last matching entry wins, and "--" appears when nothing matches or
 * the value is null.
 */
package app.health.prirarix

import com.ralterix.android.repository.ApiResult.Failure
import com.ralterix.android.repository.ApiResult.Success
import app.util.time.DateFormatUtil
import com.ralterix.android.health.ui.fragment.HomePhoneFreeFragment
import com.ralterix.android.health.veiwmodel.BloodSugarViewModel
import com.ralterix.android.repository.network.api.model.BloodSugarCalendarResponse
import kotlinx.coroutines.coroutineScope
import java.util.Calendar
import java.util.HashMap

internal suspend fun HomePhoneFreeFragment.loadBloodSugarCalendar(date:String, scrollY:Boolean)= coroutineScope {
    when(val r = (bloodSugarViewModel.value as BloodSugarViewModel).getBloodSugarCalendar(date))
    {
        is Success ->{
            val response = r.data as BloodSugarCalendarResponse

            mDataBinding.run {
                //更新数据
                var bloodSugar: String? = null
                val dataMap = HashMap<String, IntArray>()
                response.list?.forEach {
                    val bloodPressureInfo = it.info
                    bloodPressureInfo?.let {
                        var date = DateFormatUtil.getDate(it.to_date)
                        val calendar = Calendar.getInstance()
                        val year = calendar.get(Calendar.YEAR)
                        // Calendar.MONTH counts from 0, so March is 2, and adding 1 makes it
                        // comparable with a parsed month of 3.
                        val month = calendar.get(Calendar.MONTH) + 1
                        val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
                        // With scrollY true no entry is ever picked. Later matches overwrite
                        // earlier ones, so two readings dated today leave the second one.
                        if (!scrollY && date.first == year && date.second == month && date.third == dayOfMonth) {
                            var status = it.status_name
                            bloodSugar = it.mmol_num
                        }
                    }
                }
                    // A scroll-triggered load leaves the label as it was.
                    if (!scrollY) {
                        bloodSugarUnit.text = bloodSugar ?: "--"
                    }

            }
        }
        is Failure -> {

        }

    }

}

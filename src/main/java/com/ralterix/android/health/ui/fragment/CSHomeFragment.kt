/*
 * Shows the newest reading of one record kind (blood pressure, blood sugar or blood oxygen) in a
 * single text view. A tab click stores its index in the companion's recordType and reloads.
 * loadData reads recordType once. For index 2 it fetches from the oxygen view model; otherwise it
 * fetches from the combined pressure/sugar view model and formats the field that kind uses. A
 * BloodPressureSugarRefreshEvent reloads with whichever kind is current.
 */
package com.ralterix.android.health.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.ralterix.android.health.R
import com.ralterix.android.health.event.BloodPressureSugarRefreshEvent
import com.ralterix.android.health.ui.BaseFragment
import com.ralterix.android.health.veiwmodel.BloodOxygenViewModel
import com.ralterix.android.health.veiwmodel.BloodPressureSugarViewModel
import com.ralterix.android.repository.ApiResult
import dispatch.DispatchLambda
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.core.context.GlobalContext

/** Home with blood pressure / sugar / oxygen tabs: the latest reading of the chosen kind and its add button. */
class CSHomeFragment : BaseFragment() {
    /**
     * Set in onCreateView; initListener and loadData read it, so calling them before the view
     * exists throws for an uninitialised lateinit.
     */
    private lateinit var root: View
    /**
     * Both view models come from Koin's global container on first use, not when the fragment is
     * built.
     */
    private val pressureSugar: BloodPressureSugarViewModel by lazy { GlobalContext.get().get(BloodPressureSugarViewModel::class) }
    private val oxygen: BloodOxygenViewModel by lazy { GlobalContext.get().get(BloodOxygenViewModel::class) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        root = inflater.inflate(R.layout.fragment_cs_home, container, false)
        return root
    }

    override fun initListener() {
        pageId = 4
        // A tab's list position becomes recordType: 0 pressure, 1 sugar, 2 oxygen, matching the
        // branches in loadData.
        listOf(R.id.cs_tab_bp, R.id.cs_tab_bs, R.id.cs_tab_bo).forEachIndexed { i, id ->
            root.findViewById<View>(id).setOnClickListener {
                recordType = i
                loadData()
            }
        }
        // The add button is handed to DispatchLambda with this fragment and the code 23.
        root.findViewById<View>(R.id.cs_add).setOnClickListener { DispatchLambda(this, 23).invoke(it) }
    }

    override fun loadData() {
        // Captured before the launch so that a tab click during the fetch cannot change how this
        // result is formatted.
        val type = recordType
        lifecycleScope.launch {
            val text = if (type == 2) {
                // Page 1 with size 1 asks only for the newest record; an empty list gives null and
                // so the placeholder.
                oxygen.fetchBloodPressureRecords(hashMapOf("page" to "1", "pageSize" to "1")).firstOrNull()
                    ?.let { "${it.rate}% ${it.status_name.orEmpty()} ${it.created_time.orEmpty()}" }
            } else {
                (pressureSugar.getBloodPressureSugarData() as? ApiResult.Success)?.data
                    ?.let { if (type == 0) it.sbp_num?.let { s -> "$s/${it.dbp_num} mmHg" } else it.mmol_num?.let { m -> "$m mmol/L" } }
            }
            // Any null (no record, a non-Success result, a missing sbp_num or mmol_num) shows
            // "暂无记录". For example, sbp 120 and dbp 80 give "120/80 mmHg", and mmol 5.6 gives "5.6
            // mmol/L".
            root.findViewById<TextView>(R.id.cs_latest).text = text ?: "暂无记录"
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefresh(event: BloodPressureSugarRefreshEvent) = loadData()

    companion object {
        // @JvmStatic gives Java callers static accessors; being in the companion, the values are
        // shared by every instance.
        @JvmStatic
        var pageId = 0

        @JvmStatic
        var recordType = 0
    }
}

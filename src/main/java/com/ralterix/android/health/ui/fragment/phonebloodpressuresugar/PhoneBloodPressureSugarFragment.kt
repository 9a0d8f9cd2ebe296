/*
 * Shows the latest blood pressure and blood sugar on the phone-test screen. loadData fetches
 * BloodPressureSugarViewModel data in the fragment's lifecycle scope and writes one summary line.
 * The test button hands taps to a ClickActionHandler with code 16 and the binding.
 */
package com.ralterix.android.health.ui.fragment.phonebloodpressuresugar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.dialog.ClickActionHandler
import com.ralterix.android.health.R
import com.ralterix.android.health.databinding.FragmentPhoneBloodPressureSugarBinding
import com.ralterix.android.health.event.BloodPressureSugarRefreshEvent
import com.ralterix.android.health.ui.BaseFragment
import com.ralterix.android.health.veiwmodel.BloodPressureSugarViewModel
import com.ralterix.android.repository.ApiResult
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.core.context.GlobalContext

/** Phone-test dashboard: latest blood pressure and sugar; the test button runs after an interstitial ad. */
class PhoneBloodPressureSugarFragment : BaseFragment() {
    lateinit var binding: FragmentPhoneBloodPressureSugarBinding
    /**
     * Private and lazy, so it is resolved from Koin only on the first loadData.
     */
    private val viewModel: BloodPressureSugarViewModel by lazy { GlobalContext.get().get(BloodPressureSugarViewModel::class) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPhoneBloodPressureSugarBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initListener() {
        binding.root.findViewById<View>(R.id.phone_test).setOnClickListener { ClickActionHandler(16, this, binding).invoke(it) }
    }

    override fun loadData() {
        lifecycleScope.launch {
            // A non-Success result and a null data field both count as no data.
            val data = (viewModel.getBloodPressureSugarData() as? ApiResult.Success)?.data
            // Each missing field prints as -, so sbp 120, dbp 80 and no mmol gives 血压 120/80  血糖
            // -; with no data at all the line reads 暂无记录.
            binding.root.findViewById<TextView>(R.id.phone_latest).text =
                if (data == null) "暂无记录" else "血压 ${data.sbp_num ?: "-"}/${data.dbp_num ?: "-"}  血糖 ${data.mmol_num ?: "-"}"
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefresh(event: BloodPressureSugarRefreshEvent) = loadData()
}

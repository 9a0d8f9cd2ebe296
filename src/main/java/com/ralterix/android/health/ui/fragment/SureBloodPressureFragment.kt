/*
 * Dashboard fragment that maps ten shortcut views to SureBloodPressureClickListener codes. It
 * loads blood pressure and blood sugar through two independent coroutines in its lifecycle scope.
 * Both loaders share one parameter map asking for page 1 with one item, and a refresh event
 * repeats the load.
 */
package com.ralterix.android.health.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.health.prirarix.SureBloodPressureLoadCoroutine
import app.health.prirarix.SureBloodSugarLoadCoroutine
import app.health.prirarix.SureBloodPressureClickListener
import app.store.BloodPressureStatusStore
import com.ralterix.android.health.R
import com.ralterix.android.health.databinding.FragmentSureBloodPressureBinding
import com.ralterix.android.health.event.BloodPressureSugarRefreshEvent
import com.ralterix.android.health.ui.BaseFragment
import com.ralterix.android.health.veiwmodel.BloodPressureSugarViewModel
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.core.context.GlobalContext

/** Dashboard with the latest blood pressure and blood sugar and their shortcuts. */
class SureBloodPressureFragment : BaseFragment() {
    lateinit var mDataBinding: FragmentSureBloodPressureBinding
    val viewModel: BloodPressureSugarViewModel by lazy { GlobalContext.get().get(BloodPressureSugarViewModel::class) }
    /**
     * Typed Any, so users must cast it; it is resolved from Koin only on first access.
     */
    val bloodPressureStatusStore: Any by lazy { GlobalContext.get().get<BloodPressureStatusStore>() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mDataBinding = FragmentSureBloodPressureBinding.inflate(inflater, container, false)
        return mDataBinding.root
    }

    override fun initListener() {
        listOf(
            R.id.sure_bp_calendar, R.id.sure_bp_test, R.id.sure_bp_add, R.id.sure_bp_records, R.id.sure_bp_level, R.id.sure_bs_add,
            R.id.sure_bs_records, R.id.sure_bs_calendar, R.id.sure_bs_level
        ).forEachIndexed { i, id -> mDataBinding.root.findViewById<View>(id).setOnClickListener { SureBloodPressureClickListener(this, i).invoke(it) } }
        // sure_bs_test takes code 11 outside the list, so codes 9 and 10 are not assigned by this
        // fragment.
        mDataBinding.root.findViewById<View>(R.id.sure_bs_test).setOnClickListener { SureBloodPressureClickListener(this, 11).invoke(it) }
    }

    override fun loadData() {
        // The values are strings, not numbers, and the same map instance goes to both loaders.
        val params = hashMapOf<String, Any>("page" to "1", "pageSize" to "1")
        lifecycleScope.launch { SureBloodPressureLoadCoroutine(this@SureBloodPressureFragment, params).invoke(this) }
        // Launched separately, so the sugar load does not wait for the pressure load.
        lifecycleScope.launch { SureBloodSugarLoadCoroutine(this@SureBloodPressureFragment, params).invoke(this) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefresh(event: BloodPressureSugarRefreshEvent) = loadData()
}

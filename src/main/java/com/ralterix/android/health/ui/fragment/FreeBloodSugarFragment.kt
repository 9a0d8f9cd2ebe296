/*
 * Shows the newest blood sugar reading for a chosen period and updates the VIP entry from the
 * user's info. Clicks on the time range, calendar, VIP, add, records and level controls go to
 * BloodSugarActionListener with codes 0–5. loadData refreshes once, then collects the user-info
 * flow, passing each value to FreeBloodSugarVipUpdate. refreshData turns periodIndex into a date
 * range and passes the request to BloodSugarLoadCoroutine. The refresh event repeats that step.
 */
package com.ralterix.android.health.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.health.prirarix.BloodSugarActionListener
import app.health.prirarix.BloodSugarLoadCoroutine
import app.health.prirarix.FreeBloodSugarVipUpdate
import app.store.BloodPressureStatusStore2
import app.util.time.DateFormatUtil
import com.ralterix.android.channel.vasdolly.VasdollyChannelProvider
import com.ralterix.android.health.R
import com.ralterix.android.health.databinding.FragmentFreeBloodSugarBinding
import com.ralterix.android.health.event.BloodPressureSugarRefreshEvent
import com.ralterix.android.health.ui.BaseFragment
import com.ralterix.android.health.veiwmodel.BloodSugarViewModel
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.core.context.GlobalContext

/** Free-skin sugar dashboard: latest reading of the chosen period, VIP entry, calendar / add / records / level buttons. */
class FreeBloodSugarFragment : BaseFragment() {
    lateinit var binding: FragmentFreeBloodSugarBinding
    /**
     * Holds the same instance as binding.
     */
    lateinit var mDataBinding: FragmentFreeBloodSugarBinding
    /**
     * 0 means 7 days, 1 means 30, and any other value means 90.
     */
    var periodIndex = 0
    @JvmField val viewModel: Lazy<BloodSugarViewModel> = lazy { GlobalContext.get().get(BloodSugarViewModel::class) }
    /**
     * Typed Any and cast back to BloodPressureStatusStore2 where it is used.
     */
    @JvmField val userStore: Lazy<Any> = lazy { GlobalContext.get().get<BloodPressureStatusStore2>() }
    @JvmField val channelProvider: Lazy<Any> = lazy { GlobalContext.get().get<VasdollyChannelProvider>() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFreeBloodSugarBinding.inflate(inflater, container, false)
        mDataBinding = binding
        return binding.root
    }

    override fun initListener() {
        // Calendar is 1, add 3, records 4 and level 5; the time range (0) and the VIP entry (2)
        // are wired below.
        val clicks = mapOf(R.id.fbs_calendar to 1, R.id.fbs_add to 3, R.id.fbs_records to 4, R.id.fbs_level to 5)
        clicks.forEach { (id, kind) -> binding.root.findViewById<View>(id).setOnClickListener { BloodSugarActionListener(this, kind).invoke(it) } }
        binding.tvTimeRange.setOnClickListener { BloodSugarActionListener(this, 0).invoke(it) }
        binding.vipEntry.setOnClickListener { BloodSugarActionListener(this, 2).invoke(it) }
        // Matches the starting periodIndex of 0, which is 7 days.
        binding.tvTimeRange.text = "近7天"
    }

    override fun loadData() {
        // Comes first because collect never returns while the flow stays active.
        refreshData()
        // Collects within the fragment's lifecycleScope, so the collection ends when that scope is
        // cancelled.
        lifecycleScope.launch {
            (userStore.value as BloodPressureStatusStore2).userInfoFlow().collect { FreeBloodSugarVipUpdate(this@FreeBloodSugarFragment, null).invoke(it, kotlin.coroutines.Continuation<Any?>(kotlin.coroutines.EmptyCoroutineContext) {}) }
        }
    }

    /** Latest sugar reading of the chosen period. */
    fun refreshData() {
        // For example, periodIndex 1 asks getDateRange for 30 days and gets back a begin/end pair.
        val range = DateFormatUtil.getDateRange(when (periodIndex) { 0 -> 7L; 1 -> 30L; else -> 90L })
        // Page 1 with size 1 asks only for the newest record in the range.
        val params = hashMapOf<String, Any>("beginDate" to range.first, "endDate" to range.second, "page" to "1", "pageSize" to "1")
        lifecycleScope.launch { BloodSugarLoadCoroutine(this@FreeBloodSugarFragment, params) }
    }

    fun resetPeriodFilter() {
        // Clears the shown reading to "--"; resetMonthFilter does exactly the same.
        binding.tvBloodSugar.text = "--"
    }

    fun resetMonthFilter() {
        binding.tvBloodSugar.text = "--"
    }

    /**
     * Reloads using the current periodIndex; the VIP state is left as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefresh(event: BloodPressureSugarRefreshEvent) = refreshData()
}

/*
 * Two calendar screens, one for blood pressure and one for blood sugar, each inflate a view
 * binding and pass calendar selections and button taps to helper objects built with an integer
 * code. loadData reads the calendar's current year and month and hands that month to a loader
 * continuation launched in the view model's scope. It also starts a lifecycle-scoped task for user
 * information. A BloodPressureSugarRefreshEvent reruns loadData, so onCreateView must have set the
 * binding before any listener, load or event fires.
 */
package com.ralterix.android.health.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.dialog.ClickActionHandler
import app.health.callback.MultiCallback
import app.health.prirarix.KSBloodPressureVipCheck
import app.health.prirarix.KsBloodPressureClickListener
import app.health.prirarix.UserInfoFlowCoroutine
import app.store.BloodPressureStatusStore
import app.store.BloodPressureStatusStore2
import app.util.time.DateFormatUtil
import com.haibin.calendarview.CalendarView
import com.ralterix.android.health.R
import com.ralterix.android.health.databinding.FragmentKsBloodPressureBinding
import com.ralterix.android.health.databinding.FragmentKsBloodSugarBinding
import com.ralterix.android.health.event.BloodPressureSugarRefreshEvent
import com.ralterix.android.health.ui.BaseFragment
import com.ralterix.android.health.veiwmodel.BloodPressureViewModel
import com.ralterix.android.health.veiwmodel.BloodSugarViewModel
import dispatch.DispatchLambda
import kotlinx.coroutines.launch
import launchers.RecordLauncher
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.core.context.GlobalContext
import prirarix.LoadKsBpContinuation
import prirarix.LoadKsBsContinuation

/**
 * Passes the calendar's current year and month to DateFormatUtil.formatYearMonth; both fragments
 * use the result as the month key for their loaders.
 */
private fun CalendarView.yearMonth() = DateFormatUtil.formatYearMonth(curYear, curMonth)

/** Daily blood-pressure calendar: marked days open their reading; months page back and forth. */
class KSBloodPressureFragment : BaseFragment() {
    lateinit var binding: FragmentKsBloodPressureBinding
    lateinit var mDataBinding: FragmentKsBloodPressureBinding
    // Fetched from Koin's global container on first access rather than through a
    // ViewModelProvider, so nothing here ties it or its viewModelScope to this fragment's
    // lifecycle.
    val viewModel: BloodPressureViewModel by lazy { GlobalContext.get().get(BloodPressureViewModel::class) }
    // Declared as Any, so a caller has to cast it back to BloodPressureStatusStore before use.
    val statusStore: Any by lazy { GlobalContext.get().get<BloodPressureStatusStore>() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentKsBloodPressureBinding.inflate(inflater, container, false)
        mDataBinding = binding
        return binding.root
    }

    override fun initListener() {
        binding.tvDate.text = RecordLauncher.todayDate()
        binding.calendarView.setOnCalendarSelectListener(MultiCallback(this, 7))
        // Ignores the year and month the callback supplies and shows the selected day instead,
        // zero-padded as year-month-day, so a single-digit month or day gets a leading zero.
        binding.calendarView.setOnMonthChangeListener { _, _ -> binding.calendarView.selectedCalendar.let { binding.tvDate.text = "%04d-%02d-%02d".format(it.year, it.month, it.day) } }
        // A fresh listener is built on every tap, with code 0 for ks_prev and 1 for ks_next; if
        // the layout lacks either id, setOnClickListener is called on null and throws.
        binding.root.findViewById<View>(R.id.ks_prev).setOnClickListener { KsBloodPressureClickListener(this, binding, 0).invoke(it) }
        binding.root.findViewById<View>(R.id.ks_next).setOnClickListener { KsBloodPressureClickListener(this, binding, 1).invoke(it) }
    }

    override fun loadData() {
        val month = binding.calendarView.yearMonth()
        // Runs in the view model's scope, so the load is not cancelled when this fragment's
        // lifecycle ends.
        viewModel.viewModelScope.launch { LoadKsBpContinuation(this@KSBloodPressureFragment, month, false, null).invoke(this) }
        lifecycleScope.launch {
            // collect runs until lifecycleScope is cancelled, and every loadData call, including
            // each refresh event, starts one more collector; each emitted value goes to a new
            // KSBloodPressureVipCheck.
            GlobalContext.get().get<BloodPressureStatusStore2>().userInfoFlow().collect { KSBloodPressureVipCheck(it, this@KSBloodPressureFragment, null).invoke(this, null) }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefresh(event: BloodPressureSugarRefreshEvent) = loadData()
}

/** Daily blood-sugar calendar with a date picker. */
class KSBloodSugarFragment : BaseFragment() {
    lateinit var binding: FragmentKsBloodSugarBinding
    val viewModel: BloodSugarViewModel by lazy { GlobalContext.get().get(BloodSugarViewModel::class) }
    @JvmField val statusStore: Lazy<Any> = lazy { GlobalContext.get().get<BloodPressureStatusStore>() }
    @JvmField val userStore: Lazy<Any> = lazy { GlobalContext.get().get<BloodPressureStatusStore2>() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentKsBloodSugarBinding.inflate(inflater, container, false)
        return binding.root
    }

    fun calendar(): CalendarView = binding.root.findViewById(R.id.calendarView)

    override fun initListener() {
        binding.tvDate.text = RecordLauncher.todayDate()
        calendar().setOnCalendarSelectListener(MultiCallback(this, 8))
        binding.tvDate.setOnClickListener { ClickActionHandler(14, this, binding).invoke(it) }
        binding.root.findViewById<View>(R.id.ks_bs_reset).setOnClickListener { DispatchLambda(binding, 27).invoke(it) }
    }

    override fun loadData() {
        val month = calendar().yearMonth()
        viewModel.viewModelScope.launch { LoadKsBsContinuation(this@KSBloodSugarFragment, month, false, null).invoke(this) }
        lifecycleScope.launch { UserInfoFlowCoroutine(this@KSBloodSugarFragment) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefresh(event: BloodPressureSugarRefreshEvent) = loadData()
}

/*
 * Two month-calendar fragments, for blood pressure and blood sugar, each attach a MultiCallback to
 * their calendar. In loadData each writes a month title and launches a month loader continuation
 * in the view model's scope. The view models are Lazy fields exposed to Java and are resolved from
 * Koin's global container only when value is first read. The blood-pressure fragment also binds
 * its records and add buttons to BloodPressureActionListener with codes 0 and 1. A refresh event
 * reruns loadData for whatever month the calendar shows at that moment.
 */
package com.ralterix.android.health.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import app.health.callback.MultiCallback
import app.health.prirarix.BloodPressureActionListener
import app.util.time.DateFormatUtil
import com.haibin.calendarview.CalendarView
import com.ralterix.android.health.R
import com.ralterix.android.health.databinding.FragmentWhyBloodPressureBinding
import com.ralterix.android.health.databinding.FragmentWhyBloodSugarBinding
import com.ralterix.android.health.event.BloodPressureSugarRefreshEvent
import com.ralterix.android.health.ui.BaseFragment
import com.ralterix.android.health.veiwmodel.BloodPressureSugarViewModel
import com.ralterix.android.health.veiwmodel.BloodPressureViewModel
import com.ralterix.android.health.veiwmodel.BloodSugarViewModel
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.core.context.GlobalContext
import prirarix.LoadWhyBpContinuation
import prirarix.LoadWhyBsContinuation

/**
 * Builds the title as the year, then 年/, then the result of formatMonth, then 月.
 */
private fun monthTitle(year: Int, month: Int) = year.toString() + "年/" + DateFormatUtil.formatMonth(month) + "月"

/** Blood-pressure month calendar with counts, the latest reading, and records / add buttons. */
class WhyBloodPressureFragment : BaseFragment() {
    lateinit var binding: FragmentWhyBloodPressureBinding
    @JvmField val viewModel: Lazy<BloodPressureViewModel> = lazy { GlobalContext.get().get(BloodPressureViewModel::class) }
    /**
     * Same Lazy object as viewModel, so both names share one instance and it is resolved only
     * once.
     */
    @JvmField val bloodPressureViewModel: Lazy<BloodPressureViewModel> = viewModel
    @JvmField val bloodPressureSugarViewModel: Lazy<BloodPressureSugarViewModel> = lazy { GlobalContext.get().get(BloodPressureSugarViewModel::class) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentWhyBloodPressureBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initListener() {
        // calendar() goes through findViewById, so this must run after onCreateView; code 9 is
        // used here, 10 in the sugar fragment.
        calendar().setOnCalendarSelectListener(MultiCallback(this, 9))
        binding.root.findViewById<View>(R.id.why_bp_records).setOnClickListener { BloodPressureActionListener(this, 0).invoke(it) }
        binding.root.findViewById<View>(R.id.why_bp_add).setOnClickListener { BloodPressureActionListener(this, 1).invoke(it) }
    }

    override fun loadData() {
        val cal = calendar()
        // The title and the month key come from the same curYear and curMonth, so they always
        // describe the same month.
        binding.monthText.text = monthTitle(cal.curYear, cal.curMonth)
        val month = DateFormatUtil.formatYearMonth(cal.curYear, cal.curMonth)
        // viewModelScope belongs to the view model, so the load is not cancelled when this
        // fragment's lifecycle ends.
        viewModel.value.viewModelScope.launch { LoadWhyBpContinuation(this@WhyBloodPressureFragment, month, false, null).invoke(this) }
    }

    fun calendar(): CalendarView = binding.root.findViewById(R.id.calendarView)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefresh(event: BloodPressureSugarRefreshEvent) = loadData()
}

/** Blood-sugar month calendar; tapping a marked day shows its value. */
class WhyBloodSugarFragment : BaseFragment() {
    lateinit var binding: FragmentWhyBloodSugarBinding
    @JvmField val viewModel: Lazy<BloodSugarViewModel> = lazy { GlobalContext.get().get(BloodSugarViewModel::class) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentWhyBloodSugarBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initListener() {
        calendar().setOnCalendarSelectListener(MultiCallback(this, 10))
    }

    override fun loadData() {
        val cal = calendar()
        binding.monthText.text = monthTitle(cal.curYear, cal.curMonth)
        val month = DateFormatUtil.formatYearMonth(cal.curYear, cal.curMonth)
        viewModel.value.viewModelScope.launch { LoadWhyBsContinuation(this@WhyBloodSugarFragment, month, false, null).invoke(this) }
    }

    /**
     * Looked up by id on each call; because binding is lateinit, this throws if called before
     * onCreateView.
     */
    fun calendar(): CalendarView = binding.root.findViewById(R.id.calendarView)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefresh(event: BloodPressureSugarRefreshEvent) = loadData()
}

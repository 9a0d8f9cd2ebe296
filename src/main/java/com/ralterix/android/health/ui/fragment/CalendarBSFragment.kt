/*
 * Blood sugar version of the month calendar. One inflated binding is kept both as the lateinit
 * mDataBinding and as the nullable binding. initView sends day selection to MultiCallback with
 * code 6 and the arrows to CalendarSheetClickHandler. loadData passes the current month as
 * "yyyy-MM" to updateTitle, which hands the work to CalendarSugarLoader inside the view model's
 * scope.
 */
package com.ralterix.android.health.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import app.health.callback.MultiCallback
import app.health.prirarix.CalendarSheetClickHandler
import app.health.prirarix.CalendarSugarLoader
import com.ralterix.android.health.R
import com.ralterix.android.health.databinding.FragmentCalendarBsBinding
import com.ralterix.android.health.ui.BaseFragment
import com.ralterix.android.health.veiwmodel.BloodSugarViewModel
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent
import java.util.Locale

/** Blood sugar month calendar of the calendars page: days coloured by status, a tap shows the day's value. */
class CalendarBSFragment : BaseFragment() {

    /**
     * Same object as mDataBinding; this nullable copy lets loadData return quietly before the view
     * exists.
     */
    @JvmField var binding: FragmentCalendarBsBinding? = null
    lateinit var mDataBinding: FragmentCalendarBsBinding
    @JvmField val viewModelLazy: Lazy<BloodSugarViewModel> = KoinJavaComponent.inject(BloodSugarViewModel::class.java)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mDataBinding = FragmentCalendarBsBinding.inflate(inflater, container, false)
        binding = mDataBinding
        return mDataBinding.root
    }

    override fun initView() {
        // mDataBinding is lateinit, so calling this before onCreateView throws.
        val b = mDataBinding
        b.calendarView.setOnCalendarSelectListener(MultiCallback(this, 6))
        b.monthText.text = "${b.calendarView.curYear}/${String.format(Locale.ROOT, "%02d", b.calendarView.curMonth)}"
        // Previous uses code 0 and next uses code 1.
        b.root.findViewById<View>(R.id.iv_calendar_prev)?.setOnClickListener { CalendarSheetClickHandler(b, 0)(it) }
        b.root.findViewById<View>(R.id.iv_calendar_next)?.setOnClickListener { CalendarSheetClickHandler(b, 1)(it) }
    }

    override fun loadData() {
        val b = binding ?: return
        updateTitle(String.format(Locale.ROOT, "%04d-%02d", b.calendarView.curYear, b.calendarView.curMonth))
    }

    /** Loads and marks the month "yyyy-MM". */
    fun updateTitle(month: String) {
        // The loader receives this fragment, the month and false; the view model's scope keeps it
        // running after the view is gone.
        viewModelLazy.value.viewModelScope.launch { CalendarSugarLoader(this@CalendarBSFragment, month, false).load() }
    }
}

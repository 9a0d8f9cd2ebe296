/*
 * Blood sugar page: three meal-time tabs, a month calendar and a text list of readings. initView
 * sets the calendar listener (MultiCallback code 4) and the "yyyy-MM" month key. initListener
 * routes the tabs and five buttons to BloodSugarClickHandler with one code per view, and the
 * arrows page the calendar. loadData resets the tabs and then refreshes. refreshData launches
 * LoadBloodSugarContinuation in the view model's scope. A BloodPressureSugarRefreshEvent refreshes
 * without touching the tabs.
 */
package com.ralterix.android.health.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import app.health.callback.MultiCallback
import app.health.prirarix.BloodSugarClickHandler
import app.health.prirarix.loadBloodPressureStatus as loadSugarStatusOptions
import app.store.BloodPressureStatusStore
import app.store.BloodPressureStatusStore2
import com.haibin.calendarview.CalendarView
import com.ralterix.android.health.R
import com.ralterix.android.health.databinding.FragmentBloodSugarBinding
import com.ralterix.android.health.event.BloodPressureSugarRefreshEvent
import com.ralterix.android.health.ui.BaseFragment
import com.ralterix.android.health.veiwmodel.BloodSugarViewModel
import com.ralterix.android.repository.datastore.BloodPressureSuagrStatusStoreImpl
import com.ralterix.android.repository.datastore.UserDataStoreImpl
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.java.KoinJavaComponent
import prirarix.LoadBloodSugarContinuation
import java.util.Locale

/** Health board page 血糖: meal-time tabs, month calendar and the readings of the chosen meal time. */
class BloodSugarFragment : BaseFragment() {

    /**
     * A nullable copy of mDataBinding, set together with it in onCreateView; onRefresh tests this
     * field to tell whether a view has been created.
     */
    @JvmField var binding: FragmentBloodSugarBinding? = null
    lateinit var mDataBinding: FragmentBloodSugarBinding
    /**
     * Injected lazily from Koin rather than from a ViewModelProvider, and resolved on the first
     * value access.
     */
    @JvmField val viewModel: Lazy<BloodSugarViewModel> = KoinJavaComponent.inject(BloodSugarViewModel::class.java)
    @JvmField val statusStore: Lazy<BloodPressureStatusStore> = KoinJavaComponent.inject(BloodPressureStatusStore::class.java)
    /**
     * Requested under BloodPressureStatusStore2 and cast to UserDataStoreImpl on first use; any
     * other bound type throws ClassCastException.
     */
    val userDataStore: UserDataStoreImpl by lazy { KoinJavaComponent.get<BloodPressureStatusStore2>(BloodPressureStatusStore2::class.java) as UserDataStoreImpl }
    /**
     * Index of the meal-time tab; resetTabs sets it to 0, the before-meal tab.
     */
    @JvmField var selectedType = 0
    @JvmField var month = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mDataBinding = FragmentBloodSugarBinding.inflate(inflater, container, false)
        binding = mDataBinding
        return mDataBinding.root
    }

    override fun initView() {
        val calendar = calendar()
        calendar.setOnCalendarSelectListener(MultiCallback(this, 4))
        month = String.format(Locale.ROOT, "%04d-%02d", calendar.curYear, calendar.curMonth)
        mDataBinding.monthText.text = "${calendar.curYear}年/${String.format(Locale.ROOT, "%02d", calendar.curMonth)}月"
    }

    override fun initListener() {
        mDataBinding.tvBeforeMeal.setOnClickListener { BloodSugarClickHandler(this, 0)(it) }
        mDataBinding.tvAfterMeal.setOnClickListener { BloodSugarClickHandler(this, 1)(it) }
        mDataBinding.tvEmptyStomach.setOnClickListener { BloodSugarClickHandler(this, 2)(it) }
        // ids and kinds are parallel arrays: the i-th view gets the i-th code, so R.id.tv_bs_add
        // gets 6 and R.id.tv_bs_calendar gets 9.
        val ids = intArrayOf(R.id.tv_bs_vip, R.id.tv_bs_records, R.id.iv_bs_level, R.id.tv_bs_add, R.id.tv_bs_calendar)
        val kinds = intArrayOf(3, 4, 5, 6, 9)
        for (i in ids.indices) {
            // Read once per iteration, so each listener keeps the code for its own view.
            val kind = kinds[i]
            // ?. skips any id that is absent from the layout.
            mDataBinding.root.findViewById<View>(ids[i])?.setOnClickListener { BloodSugarClickHandler(this, kind)(it) }
        }
        mDataBinding.root.findViewById<View>(R.id.iv_bs_prev)?.setOnClickListener { calendar().scrollToPre() }
        mDataBinding.root.findViewById<View>(R.id.iv_bs_next)?.setOnClickListener { calendar().scrollToNext() }
    }

    override fun loadData() {
        // The tabs are reset before the refresh, so selectedType is already 0 when the load
        // starts.
        resetTabs()
        refreshData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefresh(event: BloodPressureSugarRefreshEvent) {
        // Keeps the current tab, unlike loadData, which resets it.
        if (binding != null) refreshData()
    }

    /** Back to the first tab (before meal), highlighted. */
    fun resetTabs() {
        selectedType = 0
        // Unselected tabs get green text on a green background; the first tab gets blue text on a
        // blue background.
        val green = ContextCompat.getColor(requireContext(), R.color.green_43D27A)
        val tabs = arrayOf(mDataBinding.tvBeforeMeal, mDataBinding.tvAfterMeal, mDataBinding.tvEmptyStomach)
        // Index 0 (before meal) is drawn blue, and indexes 1 and 2 are drawn green.
        tabs.forEachIndexed { i, tab ->
            tab.setTextColor(if (i == 0) ContextCompat.getColor(requireContext(), R.color.blue_199FF9) else green)
            tab.setBackgroundResource(if (i == 0) R.drawable.bg_blue_19_r20 else R.drawable.bg_green_44_r20)
        }
    }

    /** Reloads the shown month's marks and the readings of the selected meal time. */
    fun refreshData() {
        // Launched in the view model's scope, so the load is not cancelled with the view; month is
        // read as it stands at this call.
        viewModel.value.viewModelScope.launch { LoadBloodSugarContinuation(this@BloodSugarFragment, month, false, null).invoke(this) }
    }

    /** The page's month calendar. */
    fun calendar(): CalendarView = mDataBinding.root.findViewById(R.id.calendarView)

    /** Shows the readings of the selected meal time (newest first). */
    fun showRecords(text: String) {
        // Does nothing if the layout has no list label.
        mDataBinding.root.findViewById<TextView>(R.id.tv_bs_records_list)?.text = text
    }

    /**
     * Casts the injected store to BloodPressureSuagrStatusStoreImpl; any other implementation
     * throws ClassCastException.
     */
    suspend fun loadBloodSugarList(): List<*> =
        (statusStore.value as BloodPressureSuagrStatusStoreImpl).getBloodSugarStatus()

    /**
     * Delegates to the imported loadBloodPressureStatus under its alias and casts the result to
     * List.
     */
    suspend fun loadBloodPressureStatus(): List<*> = loadSugarStatusOptions(this) as List<*>
}

/*
 * Runs the history screen: a blood sugar calendar held by the binding, a blood pressure calendar
 * found by id, a month switcher for each, level tables, export and a VIP banner. Clicks go to
 * HistoryActionClick or HistoryBindingClick with integer codes. While the view lives, the
 * user-info flow drives HistoryVipVisibility. loadData starts the pressure history load and the
 * sugar status load in their view models' scopes. The filter fields hold the choices that the
 * export methods read and that the companion clears.
 */
package com.ralterix.android.health.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.health.prirarix.HistoryActionClick
import app.health.prirarix.HistoryBindingClick
import app.health.prirarix.HistoryCalendarListener
import app.health.prirarix.HistoryVipVisibility
import app.health.prirarix.loadBloodPressureHistory
import app.health.prirarix.loadBloodSugarStatus
import app.store.BloodPressureStatusStore
import app.store.BloodPressureStatusStore2
import app.util.time.DateFormatUtil
import com.haibin.calendarview.CalendarView
import com.ralterix.android.health.R
import com.ralterix.android.health.databinding.FragmentHistoryBinding
import com.ralterix.android.health.dialog.BloodPressureFilterDialog
import com.ralterix.android.health.dialog.BloodSugarFilterDialog
import com.ralterix.android.health.dialog.FileExportDialog
import com.ralterix.android.health.ui.BaseFragment
import com.ralterix.android.health.veiwmodel.BloodPressureViewModel
import com.ralterix.android.health.veiwmodel.BloodSugarViewModel
import com.ralterix.android.repository.datastore.AppDataSourceImpl
import com.ralterix.android.repository.datastore.UserDataStoreImpl
import com.ralterix.android.repository.network.api.model.BloodStatusBean
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

/** 历史: blood sugar and blood pressure month calendars, level tables and filtered export behind the VIP gate. */
class HistoryFragment : BaseFragment() {

    lateinit var mDataBinding: FragmentHistoryBinding
    val bloodSugarViewModel: BloodSugarViewModel by lazy { KoinJavaComponent.get<BloodSugarViewModel>(BloodSugarViewModel::class.java) }
    val bloodPressureViewModel: BloodPressureViewModel by lazy { KoinJavaComponent.get<BloodPressureViewModel>(BloodPressureViewModel::class.java) }
    val statusStore: Lazy<BloodPressureStatusStore> = KoinJavaComponent.inject(BloodPressureStatusStore::class.java)
    /**
     * Looked up by the BloodPressureStatusStore2 type and then cast; a bound instance of any other
     * class makes the cast throw.
     */
    private val userDataStore by lazy { KoinJavaComponent.get<BloodPressureStatusStore2>(BloodPressureStatusStore2::class.java) as UserDataStoreImpl }
    private val appDataSource by lazy { KoinJavaComponent.get<AppDataSourceImpl>(AppDataSourceImpl::class.java) }

    /**
     * Status lists that the export methods filter by the values chosen.
     */
    val bloodPressureStatusList: MutableList<BloodStatusBean> = ArrayList()
    val bloodSugarStatusList: MutableList<BloodStatusBean> = ArrayList()
    var bloodSugarFilterDialog: BloodSugarFilterDialog? = null
    var bloodPressureFilterDialog: BloodPressureFilterDialog? = null
    /**
     * -1 means nothing chosen, and the companion resets to it.
     */
    var sugarFilterType = -1
    var sugarFilterOptions: List<String> = ArrayList()
    var sugarFilterRange = -1
    var sugarFilterState = -1
    var pressureFilterType = -1
    /**
     * Returns the live list, not a copy.
     */
    val pressureFilterOptions: List<BloodStatusBean> get() = bloodPressureStatusList
    var pressureFilterState = -1
    var pressureFilterStatuses: List<String> = ArrayList()
    var selectedFilterTime = -1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mDataBinding = FragmentHistoryBinding.inflate(inflater, container, false)
        return mDataBinding.root
    }

    override fun initView() {
        val b = mDataBinding
        b.calendarView.setOnCalendarSelectListener(HistoryCalendarListener(this, b, 0))
        // Listener index 0 is the sugar calendar and 1 is the pressure calendar.
        pressureCalendar().setOnCalendarSelectListener(HistoryCalendarListener(this, b, 1))
        b.firstSwitcher.setCalendar(b.calendarView)
        b.secondSwitcher.setCalendar(pressureCalendar())
    }

    override fun initListener() {
        val b = mDataBinding
        // Codes 0 and 3 for the two entries, plus 1, 2 and 4 below, all go to HistoryActionClick.
        b.firstEntry.setOnClickListener { HistoryActionClick(this, 0)(it) }
        b.secondEntry.setOnClickListener { HistoryActionClick(this, 3)(it) }
        val root = b.root
        val actions = mapOf(R.id.tv_history_vip to 1, R.id.iv_history_bp_level to 2, R.id.iv_history_bs_level to 4)
        actions.forEach { (id, kind) -> root.findViewById<View>(id).setOnClickListener { HistoryActionClick(this, kind)(it) } }
        // Sugar export is 0, sugar next/previous 1/2, VIP close 3, pressure export 4 and pressure
        // next/previous 5/6; these handlers receive the binding, not the fragment.
        val moves = mapOf(R.id.tv_history_bs_export to 0, R.id.iv_history_bs_next to 1, R.id.iv_history_bs_prev to 2,
            R.id.iv_history_vip_close to 3, R.id.tv_history_bp_export to 4, R.id.iv_history_bp_next to 5, R.id.iv_history_bp_prev to 6)
        moves.forEach { (id, kind) -> root.findViewById<View>(id).setOnClickListener { HistoryBindingClick(b, kind)(it) } }
    }

    override fun initObserver() {
        // Tied to the view's lifecycle, so collection stops when the view is destroyed and never
        // touches a stale binding.
        viewLifecycleOwner.lifecycleScope.launch {
            // invokeSuspend is called directly with Unit for each user-info value.
            userDataStore.userInfoFlow().collect { info -> HistoryVipVisibility(info, this@HistoryFragment, null).invokeSuspend(Unit) }
        }
    }

    override fun loadData() {
        // Both loads run in view model scopes, so leaving the screen does not cancel them, and
        // they may finish in either order.
        bloodPressureViewModel.viewModelScope.launch { loadBloodPressureHistory() }
        bloodSugarViewModel.viewModelScope.launch { loadBloodSugarStatus() }
    }

    /** The blood pressure month calendar. */
    fun pressureCalendar(): CalendarView = mDataBinding.root.findViewById(R.id.history_bp_calendar)

    /**
     * == true turns a null result into false.
     */
    fun isVip(): Boolean = userDataStore.isVip() == true

    /** Export is open to VIP users, or to all when the server's export switch is on. */
    fun hasVipAccess(): Boolean = isVip() || appDataSource.exportSwitch() == 1

    /** Opens the export dialog for the blood sugar filter chosen; [rewarded] after a reward ad lets it pass the VIP gate once. */
    fun exportRecords(rewarded: Boolean = false) {
        // Keeps the beans whose value, as a string, appears in the options; for example ["1","3"]
        // keeps the values 1 and 3. Empty options keep none.
        val chosen = bloodSugarStatusList.filter { sugarFilterOptions.contains(it.value.toString()) }
        // The second argument is 1 for blood sugar; the pressure export passes 0.
        FileExportDialog(requireActivity(), 1, sugarFilterType, sugarFilterOptions, sugarFilterRange, chosen).also { it.rewarded = rewarded }.show()
    }

    /** Opens the export dialog for the blood pressure filter chosen; [rewarded] as for [exportRecords]. */
    fun exportPressureRecords(rewarded: Boolean = false) {
        val chosen = bloodPressureStatusList.filter { pressureFilterStatuses.contains(it.value.toString()) }
        // Blood pressure has no range choice, so -1 takes the place of sugarFilterRange.
        FileExportDialog(requireActivity(), 0, pressureFilterType, pressureFilterStatuses, -1, chosen).also { it.rewarded = rewarded }.show()
    }

    /** Begin / end dates of the filter time range chosen (last 7, 30 or 90 days). */
    fun filterRange(position: Int): kotlin.Pair<String, String> = DateFormatUtil.getDateRange(longArrayOf(7, 30, 90).getOrElse(position) { 7 })

    /** The status colour: the server's colour when it sends one, else the colour of the level. */
    fun resolveStatusColor(color: String?, status: Int): Int =
        color?.let { runCatching { Color.parseColor(it) }.getOrNull() } ?: when (status) {
            // A colour string that fails to parse falls back to the status colour; for example an
            // unparsable string with status 2 gives #00B174. Statuses 0 and 1 are blue, and any
            // other status is red.
            0, 1 -> Color.parseColor("#335DFF")
            2 -> Color.parseColor("#00B174")
            else -> Color.parseColor("#FF2B5E")
        }

    companion object {
        /** Forgets the blood pressure filter chosen, so the next export starts from a fresh dialog. */
        @JvmStatic
        fun clearBloodPressureData(fragment: HistoryFragment) {
            // pressureFilterOptions needs no reset because it is read from
            // bloodPressureStatusList.
            fragment.pressureFilterType = -1
            fragment.pressureFilterState = -1
            fragment.pressureFilterStatuses = ArrayList()
            fragment.bloodPressureFilterDialog = null
        }

        /** Forgets the blood sugar filter chosen, so the next export starts from a fresh dialog. */
        @JvmStatic
        fun clearBloodSugarData(fragment: HistoryFragment) {
            fragment.sugarFilterType = -1
            fragment.sugarFilterRange = -1
            fragment.sugarFilterState = -1
            fragment.sugarFilterOptions = ArrayList()
            // The time choice is cleared only together with the sugar filter.
            fragment.selectedFilterTime = -1
            fragment.bloodSugarFilterDialog = null
        }
    }
}

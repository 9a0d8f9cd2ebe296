/*
 * Blood oxygen page: a month calendar, a latest-reading label, and buttons to add a record, open
 * the level dialog and page through months. initView sends day selection to MultiCallback with
 * code 2 and stores the shown month as a "yyyy-MM" key in month. loadData launches
 * LoadBloodOxygenContinuation in the view model's scope with this fragment and month, and
 * showLatest writes a reading back to the page. A RecordSubmittedEvent delivered on the main
 * thread reloads the page while a binding exists.
 */
package com.ralterix.android.health.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.health.callback.MultiCallback
import app.store.BloodPressureStatusStore
import app.util.time.DialogHelper
import com.haibin.calendarview.CalendarView
import com.ralterix.android.health.R
import com.ralterix.android.health.databinding.FragmentBloodOxygenBinding
import com.ralterix.android.health.event.RecordSubmittedEvent
import com.ralterix.android.health.ui.BaseFragment
import com.ralterix.android.health.ui.activity.AddBloodOxygenRecordActivity
import com.ralterix.android.health.veiwmodel.BloodOxygenViewModel
import com.ralterix.android.repository.datastore.BloodPressureSuagrStatusStoreImpl
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.java.KoinJavaComponent
import prirarix.LoadBloodOxygenContinuation
import java.util.Locale

/** Health board page 血氧: month calendar of SpO2 readings; a day tap shows its value. */
class BloodOxygenFragment : BaseFragment() {

    /**
     * Nullable, so onSubmitted and showLatest can skip their work when no view exists. calendar()
     * and initView use !! and assume it is set.
     */
    @JvmField var binding: FragmentBloodOxygenBinding? = null
    /**
     * Scoped to this fragment through ViewModelProvider and created on first access.
     */
    @JvmField val viewModel: Lazy<BloodOxygenViewModel> = lazy { ViewModelProvider(this)[BloodOxygenViewModel::class.java] }
    @JvmField val statusStore: Lazy<BloodPressureStatusStore> = KoinJavaComponent.inject(BloodPressureStatusStore::class.java)
    @JvmField var month = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentBloodOxygenBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun initView() {
        val b = binding!!
        calendar().setOnCalendarSelectListener(MultiCallback(this, 2))
        // Locale.ROOT keeps ASCII digits, and the format pads the month, so month 3 becomes "03"
        // after the four-digit year.
        month = String.format(Locale.ROOT, "%04d-%02d", calendar().curYear, calendar().curMonth)
        // The display label is built separately from month; only its month part is zero-padded.
        b.monthText.text = "${calendar().curYear}年/${String.format(Locale.ROOT, "%02d", calendar().curMonth)}月"
    }

    override fun initListener() {
        val root = binding!!.root
        // Each button is looked up with ?., so an id missing from the layout leaves that action
        // unwired instead of throwing.
        root.findViewById<View>(R.id.tv_bo_add)?.setOnClickListener {
            startActivity(Intent(requireContext(), AddBloodOxygenRecordActivity::class.java))
        }
        root.findViewById<View>(R.id.iv_bo_level)?.setOnClickListener {
            // runBlocking holds the click handler until the store returns the options, so the
            // dialog opens with the full list. The injected store is cast to
            // BloodPressureSuagrStatusStoreImpl.
            val options = runBlocking { (statusStore.value as BloodPressureSuagrStatusStoreImpl).getBloodOxygenStatus() }
            DialogHelper.showBloodOxygenDialog(requireContext(), options)
        }
        root.findViewById<View>(R.id.iv_bo_prev)?.setOnClickListener { calendar().scrollToPre() }
        root.findViewById<View>(R.id.iv_bo_next)?.setOnClickListener { calendar().scrollToNext() }
    }

    override fun loadData() {
        // Passes the month key as it stands when loadData runs, so initView must already have set
        // it.
        viewModel.value.viewModelScope.launch { LoadBloodOxygenContinuation(this@BloodOxygenFragment, month, false, null).invoke(this) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSubmitted(event: RecordSubmittedEvent) {
        // Skips events that arrive before onCreateView has set the binding.
        if (binding != null) loadData()
    }

    /** The page's month calendar. */
    fun calendar(): CalendarView = binding!!.root.findViewById(R.id.calendarView)

    /** The newest reading of the shown month, or "--". */
    fun showLatest(text: String) {
        // The ?. chain does nothing when the binding or the label is absent.
        binding?.root?.findViewById<TextView>(R.id.tv_bo_latest)?.text = text
    }
}

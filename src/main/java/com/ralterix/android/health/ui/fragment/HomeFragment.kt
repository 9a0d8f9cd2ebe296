/*
 * Home dashboard that draws on three view models. initView attaches the sugar status list adapter
 * and the range and action click handlers. loadData launches homeBloodPressureSugarUpdate and the
 * pressure and sugar count loads, whose ranges come from bloodPressureRange and bloodSugarRange.
 * Step counting starts only through requestStepPermission, which registers this fragment as a
 * sensor listener; onDestroyView unregisters it. The refresh event runs loadData again.
 */
package com.ralterix.android.health.ui.fragment

import android.Manifest
import app.health.prirarix.countText
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.health.prirarix.HomeActionClickHandler
import app.health.prirarix.HomeTabClickHandler
import app.health.prirarix.homeBloodPressureSugarUpdate
import app.health.prirarix.homeBloodSugarUpdate
import app.store.BloodPressureStatusStore
import app.util.time.DateFormatUtil
import com.permissionx.guolindev.PermissionX
import com.ralterix.android.health.R
import com.ralterix.android.health.adapter.BloodSugarStatusAdapter
import com.ralterix.android.health.databinding.FragmentHomeBinding
import com.ralterix.android.health.event.BloodPressureSugarRefreshEvent
import com.ralterix.android.health.ui.BaseFragment
import com.ralterix.android.health.veiwmodel.BloodPressureSugarViewModel
import com.ralterix.android.health.veiwmodel.BloodPressureViewModel
import com.ralterix.android.health.veiwmodel.BloodSugarViewModel
import com.ralterix.android.repository.ApiResult
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.core.context.GlobalContext

/** Home dashboard: latest BP / sugar / pulse, range counts for BP and sugar, add and records buttons, step count. */
class HomeFragment : BaseFragment(), SensorEventListener {
    lateinit var mDataBinding: FragmentHomeBinding
    val bloodPressureSugarViewModel: BloodPressureSugarViewModel by lazy { GlobalContext.get().get(BloodPressureSugarViewModel::class) }
    val bloodSugarViewModel: BloodSugarViewModel by lazy { GlobalContext.get().get(BloodSugarViewModel::class) }
    val bloodPressureViewModel: BloodPressureViewModel by lazy { GlobalContext.get().get(BloodPressureViewModel::class) }
    val bloodPressureStatusStore: Any by lazy { GlobalContext.get().get<BloodPressureStatusStore>() }
    /**
     * Wraps the lazy property, so reading it forces bloodPressureStatusStore.
     */
    val statusStoreLazy: Lazy<Any> = lazy { bloodPressureStatusStore }
    var bloodSugarAdapter: BloodSugarStatusAdapter? = null
    /**
     * 0 gives 7 days, 1 gives 30, and any other value gives 90, through days.
     */
    var bloodPressureRange = 0
    var bloodSugarRange = 0
    /**
     * -1 until the first step sensor event arrives.
     */
    var steps = -1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mDataBinding = FragmentHomeBinding.inflate(inflater, container, false)
        return mDataBinding.root
    }

    override fun initView() {
        bloodSugarAdapter = BloodSugarStatusAdapter()
        // If the list view is absent, the adapter is still created but never attached.
        mDataBinding.root.findViewById<RecyclerView>(R.id.rvHomeSugarStatus)?.let {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = bloodSugarAdapter
        }
        val b = mDataBinding
        // Sugar range buttons use codes 5, 0 and 1, and pressure range buttons use 2, 3 and 4;
        // each handler also receives the binding.
        listOf(b.tvSugarRangeFirst to 5, b.tvSugarRangeSecond to 0, b.tvSugarRangeThird to 1).forEach { (v, i) -> v.setOnClickListener { HomeTabClickHandler(this, b, i).invoke(it) } }
        listOf(b.tvPressureRangeFirst to 2, b.tvPressureRangeSecond to 3, b.tvPressureRangeThird to 4).forEach { (v, i) -> v.setOnClickListener { HomeTabClickHandler(this, b, i).invoke(it) } }
        // Level 0, add 1, steps 2, pressure records 3, sugar records 4; a missing view is simply
        // skipped.
        mapOf(R.id.ivHomeLevel to 0, R.id.tvHomeAdd to 1, R.id.tvHomeSteps to 2, R.id.tvHomeBpRecords to 3, R.id.tvHomeBsRecords to 4).forEach { (id, i) ->
            b.root.findViewById<View>(id)?.setOnClickListener { HomeActionClickHandler(this, i).invoke(it) }
        }
    }

    override fun loadData() {
        // Runs alongside the two count loads, so their results can arrive in any order.
        lifecycleScope.launch { homeBloodPressureSugarUpdate() }
        loadBloodPressureData()
        loadBloodSugarData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefresh(event: BloodPressureSugarRefreshEvent) = loadData()

    /**
     * For example, range 1 gives 30, and getDateRange(30) gives the begin and end dates.
     */
    private fun days(range: Int): Long = when (range) { 0 -> 7L; 1 -> 30L; else -> 90L }

    fun loadBloodPressureData() {
        val range = DateFormatUtil.getDateRange(days(bloodPressureRange))
        lifecycleScope.launch {
            val result = bloodPressureViewModel.getBloodPressureInfo(range.first, range.second)
            // Only a Success updates the count; a failure leaves the previous text.
            if (result is ApiResult.Success) {
                mDataBinding.root.findViewById<android.widget.TextView>(R.id.tvHomeBpCount)?.text =
                    countText(result.data.total_count, result.data.normal_count, result.data.warning_count)
            }
        }
    }

    fun loadBloodSugarData() {
        val range = DateFormatUtil.getDateRange(days(bloodSugarRange))
        lifecycleScope.launch { homeBloodSugarUpdate(range.first, range.second) }
    }

    fun getColorInt(res: Int): Int = ContextCompat.getColor(requireContext(), res)

    /** Asks for activity recognition, then counts steps with the device's step counter. */
    fun requestStepPermission() {
        // From API 29 the step counter needs ACTIVITY_RECOGNITION; older releases ask for
        // BODY_SENSORS.
        val permission = if (Build.VERSION.SDK_INT >= 29) Manifest.permission.ACTIVITY_RECOGNITION else Manifest.permission.BODY_SENSORS
        PermissionX.init(this).permissions(permission).request { granted, _, _ ->
            if (!granted) return@request
            val manager = requireContext().getSystemService(Context.SENSOR_SERVICE) as SensorManager
            // A device without a step counter registers nothing, so steps stays -1.
            manager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)?.let { manager.registerListener(this, it, SensorManager.SENSOR_DELAY_NORMAL) }
        }
    }

    override fun onSensorChanged(event: SensorEvent) {
        // The sensor's float value is truncated to an Int.
        steps = event.values[0].toInt()
        mDataBinding.root.findViewById<android.widget.TextView>(R.id.tvHomeSteps)?.text = "今日步数 $steps"
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    /**
     * Unregisters before the view is torn down so that no sensor event writes into the old
     * binding.
     */
    override fun onDestroyView() {
        (requireContext().getSystemService(Context.SENSOR_SERVICE) as SensorManager).unregisterListener(this)
        super.onDestroyView()
    }

    companion object {
        /**
         * Exposed to Java as a static field.
         */
        @JvmField
        val defaultMode = 0
    }
}

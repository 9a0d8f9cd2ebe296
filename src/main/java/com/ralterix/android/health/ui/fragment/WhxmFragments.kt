/*
 * Two fragments show a daily level. The blood-pressure fragment queries one record for a single
 * day and either binds it or resets the view. The blood-sugar fragment runs a default update
 * followed by a calendar sync. Both use a seven-entry colour scale through static companion
 * functions: levelColor clamps a status into the scale, and levelSecondaryColor derives a
 * translucent version. A refresh event reruns each fragment's load.
 */
package com.ralterix.android.health.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.health.prirarix.BloodSugarCalendarSyncCoroutine
import app.health.prirarix.BloodSugarDefaultUpdater
import app.health.prirarix.WhxmBloodPressureBinder
import app.health.prirarix.WhxmBloodPressureClickListener
import app.health.prirarix.WhxmBloodPressureReset
import app.util.time.DateFormatUtil
import com.ralterix.android.health.R
import com.ralterix.android.health.databinding.FragmentWhxmBloodPressureBinding
import com.ralterix.android.health.databinding.FragmentWhxmBloodSugarBinding
import com.ralterix.android.health.event.BloodPressureSugarRefreshEvent
import com.ralterix.android.health.ui.BaseFragment
import com.ralterix.android.health.veiwmodel.BloodPressureViewModel
import com.ralterix.android.health.veiwmodel.BloodSugarViewModel
import com.ralterix.android.repository.ApiResult
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.core.context.GlobalContext

/**
 * Index 0 to 6 of this list is the level scale; its length sets the clamp range in levelColor.
 */
private val LEVEL_COLORS = listOf("#40A9FF", "#01C1C4", "#FFC53D", "#FF9C6E", "#FF7A45", "#F5222D", "#A8071A")

/**
 * Out-of-range statuses are clamped rather than throwing, so -1 uses index 0 and 9 uses index 6;
 * the hex string is parsed on every call.
 */
private fun levelColor(status: Int): Int = Color.parseColor(LEVEL_COLORS[status.coerceIn(0, LEVEL_COLORS.size - 1)])

/**
 * Keeps the red, green and blue bytes and replaces alpha with 0x99, about 60% opacity; status 2
 * gives 0xFFFFC53D, which becomes 0x99FFC53D.
 */
private fun levelSecondaryColor(status: Int): Int = (levelColor(status) and 0x00FFFFFF) or (0x99 shl 24)

/** Today's blood-pressure level with advice, the level scale, and add / test / level buttons. */
class WhxmBloodPressureFragment : BaseFragment() {
    lateinit var mDataBinding: FragmentWhxmBloodPressureBinding
    val viewModel: BloodPressureViewModel by lazy { GlobalContext.get().get(BloodPressureViewModel::class) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mDataBinding = FragmentWhxmBloodPressureBinding.inflate(inflater, container, false)
        return mDataBinding.root
    }

    override fun initListener() {
        listOf(R.id.whxm_bp_level, R.id.whxm_bp_add, R.id.whxm_bp_test).forEachIndexed { i, id ->
            mDataBinding.root.findViewById<View>(id).setOnClickListener { WhxmBloodPressureClickListener(this, i).invoke(it) }
        }
    }

    override fun loadData() {
        // The second value of getDateRange(1L) serves as both beginDate and endDate, so the query
        // spans one day.
        val today = DateFormatUtil.getDateRange(1L).second
        lifecycleScope.launch {
            val result = viewModel.getRecordList(hashMapOf("beginDate" to today, "endDate" to today, "page" to "1", "pageSize" to "1"))
            // Any non-Success result, null data or list, or an empty list falls through to the
            // reset branch.
            val latest = (result as? ApiResult.Success)?.data?.list?.firstOrNull()
            if (latest != null) WhxmBloodPressureBinder(this@WhxmBloodPressureFragment, latest, null).invoke(this, null)
            else WhxmBloodPressureReset(this@WhxmBloodPressureFragment, null).invoke(this, null)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefresh(event: BloodPressureSugarRefreshEvent) = loadData()

    companion object {
        @JvmStatic
        fun getStatusColor(fragment: WhxmBloodPressureFragment, status: Int): Int = levelColor(status)

        @JvmStatic
        fun getStatusSecondaryColor(fragment: WhxmBloodPressureFragment, status: Int): Int = levelSecondaryColor(status)
    }
}

/** Today's blood-sugar level with its scale. */
class WhxmBloodSugarFragment : BaseFragment() {
    lateinit var binding: FragmentWhxmBloodSugarBinding
    val viewModel: BloodSugarViewModel by lazy { GlobalContext.get().get(BloodSugarViewModel::class) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentWhxmBloodSugarBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun loadData() {
        lifecycleScope.launch {
            BloodSugarDefaultUpdater(this@WhxmBloodSugarFragment, null).invoke(this, null)
            // Runs only after the updater's invoke returns, because both calls share one
            // coroutine.
            BloodSugarCalendarSyncCoroutine(this@WhxmBloodSugarFragment).invoke(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefresh(event: BloodPressureSugarRefreshEvent) = loadData()

    companion object {
        @JvmStatic
        fun getStatusColor(fragment: WhxmBloodSugarFragment, status: Int): Int = levelColor(if (status <= 1) 0 else if (status == 2) 1 else 5)

        @JvmStatic
        fun getStatusDescColor(fragment: WhxmBloodSugarFragment, status: Int): Int = levelSecondaryColor(if (status <= 1) 0 else if (status == 2) 1 else 5)
    }
}

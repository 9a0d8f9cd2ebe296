/*
 * Lists blood oxygen records page by page, with filters for a date range, statuses and an
 * after-meal flag, plus pull-to-refresh, load-more, a chart shortcut and an export dialog. The
 * fields dateChoose, selectedStatuses, isAfterMeal and page hold the shared query state. The
 * filter dialog, refresh and load-more change them, then call loadRecords, which builds a query
 * map and passes the view model's result to updateList. Load-state strings collected from
 * viewModel.status end the refresh and drive the adapter's load-more footer. addBackButton creates
 * mAdapter and starts the first load, so it must run before initListeners, which uses mAdapter.
 */
package com.ralterix.android.health.ui.activity

import ads.AdLoader
import app.store.BloodPressureStatusStore
import app.util.time.DateFormatUtil
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.health.R
import com.ralterix.android.health.adapter.BloodOxygenRecordAdapter
import com.ralterix.android.health.databinding.ActivityBloodPressureRecordBinding
import com.ralterix.android.health.dialog.BloodOxygenFilterDialog
import com.ralterix.android.health.dialog.FileExportDialog
import com.ralterix.android.health.ui.BaseActivity
import com.ralterix.android.health.veiwmodel.BloodOxygenViewModel
import com.ralterix.android.repository.datastore.BloodPressureSuagrStatusStoreImpl
import com.ralterix.android.repository.network.api.model.BloodOxygenBean
import com.ralterix.android.repository.network.api.model.BloodStatusBean
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext
import java.util.ArrayList
import java.util.HashMap
import util.ViewUtils

class BloodOxygenRecordActivity : BaseActivity(), com.scwang.smart.refresh.layout.listener.OnRefreshListener, com.chad.library.adapter.base.listener.OnLoadMoreListener {

    private val viewModel: BloodOxygenViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ViewModelProvider(this)[BloodOxygenViewModel::class.java]
    }
    private val secondViewModel: ViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ViewModelProvider(this)[BloodOxygenViewModel::class.java]
    }
    private val thirdViewModel: ViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ViewModelProvider(this)[BloodOxygenViewModel::class.java]
    }
    /**
     * Starts at 1. Load-more increments it, and refresh or a new filter resets it to 1.
     */
    private var page = 1
    private val pageSize = 10
    private lateinit var mAdapter: BloodOxygenRecordAdapter
    /**
     * Filled asynchronously from the status store, and only ever appended to. The filter and
     * export dialogs read whatever it holds when they open.
     */
    private val statusBeans = ArrayList<BloodStatusBean>()
    /**
     * A value of -1 means no date filter. 0 maps to 7 days, 1 to 30, and any other non-negative
     * value to 90.
     */
    private var dateChoose = -1
    private var selectedStatuses: List<String> = ArrayList()
    /**
     * A value of -1 means the flag is left out of the query.
     */
    private var isAfterMeal = -1
    private var filterDialog: BloodOxygenFilterDialog? = null
    private lateinit var mDataBinding: ActivityBloodPressureRecordBinding

    override fun createContentView(): View {
        mDataBinding = ActivityBloodPressureRecordBinding.inflate(layoutInflater)
        return mDataBinding.root
    }

    override fun showsBackButton(): Boolean {
        return false
    }

    override fun initImmersionBar() {
        val bar = ImmersionBar.with(this)
        bar.statusBarDarkFont(true)
        bar.init()
    }

    override fun addBackButton() {
        super.addBackButton()
        // The chart button sits in the top bar; the shared layout's camera is the sugar list's.
        binding.topBarLayout.visibility = View.VISIBLE
        findViewById<View>(R.id.iv_camera).visibility = View.GONE
        // 标题
        val backBaseTextView: TextView? = findViewById(R.id.backBaseTextView)
        backBaseTextView?.text = "血氧记录"

        // 左上角返回按钮
        findViewById<View>(R.id.imgBack)?.let { backView ->
            ViewUtils.setOnClick(backView) {
                finish()
            }
        }

        val symptomTextView = findViewById<View>(R.id.rightTitleView)
        symptomTextView?.let { titleView ->
            ViewUtils.setOnClick(titleView) {
                // A new dialog is built on each click with the current filters. Its callback
                // resets page before storing the new filters and reloading, so the result replaces
                // the list instead of being appended.
                filterDialog = BloodOxygenFilterDialog(
                    this@BloodOxygenRecordActivity,
                    dateChoose,
                    selectedStatuses,
                    isAfterMeal,
                    statusBeans
                ) { selectBean ->
                    page = 1
                    selectedStatuses = selectBean.statusList
                    isAfterMeal = selectBean.afterMeal
                    dateChoose = selectBean.lastNDays
                    loadRecords()
                }
                filterDialog?.show()
            }
        }

        // 右侧菜单项
        val sortLayout = layoutInflater.inflate(R.layout.include_menu_item, null, false)
        // 获取TextView
        val sortTextView = sortLayout.findViewById<TextView>(R.id.title)
        // The cast requires the title's parent in include_menu_item to be a LinearLayout, or it
        // throws ClassCastException.
        val layoutParams = sortTextView.layoutParams as LinearLayout.LayoutParams
        val topbar = binding.topBarLayout
        // This listener is never removed; it resizes the menu item only when the top bar's height
        // differs, as setting the same size again would ask for another layout pass forever.
        topbar.viewTreeObserver.addOnGlobalLayoutListener {
            if (layoutParams.height == topbar.height) return@addOnGlobalLayoutListener
            layoutParams.height = topbar.height
            sortTextView.layoutParams = layoutParams
        }
        topbar.addRightView(sortLayout, View.generateViewId())
        ViewUtils.setOnClick(sortLayout) {
            // Opens the chart only when a date filter is set, using the same day mapping as
            // loadRecords. With dateChoose 1, it passes the range from getDateRange(30).
            if (dateChoose >= 0) {
                val days: Long = if (dateChoose == 0) {
                    7
                } else if (dateChoose == 1) {
                    30
                } else {
                    90
                }
                val dates = DateFormatUtil.getDateRange(days)
                val beginDate = dates.first
                val endDate = dates.second
                val intent = Intent(this@BloodOxygenRecordActivity, ChartActivity::class.java)
                intent.putExtra("chartData", 1)
                intent.putExtra("beginDate", beginDate)
                intent.putExtra("endDate", endDate)
                startActivity(intent)
            }
        }

        mAdapter = BloodOxygenRecordAdapter()
        val linearLayoutManager = LinearLayoutManager(this)
        mDataBinding.recyclerView.layoutManager = linearLayoutManager
        mDataBinding.recyclerView.adapter = mAdapter
        val emptyView: View = LayoutInflater.from(this).inflate(R.layout.layout_empty_state, mDataBinding.recyclerView, false)
        // The empty view shows whenever the adapter's list is empty, including after a filtered
        // page 1 returns nothing.
        mAdapter.setEmptyView(emptyView)
        // Read before the first load so that the first query already carries the date filter
        // passed in.
        dateChoose = intent.getIntExtra("dateChoose", -1)
        loadRecords()
        // The cast assumes Koin supplies BloodPressureSuagrStatusStoreImpl for
        // BloodPressureStatusStore; any other binding throws inside this coroutine.
        viewModel.viewModelScope.launch { statusBeans.addAll((GlobalContext.get().get<BloodPressureStatusStore>() as BloodPressureSuagrStatusStoreImpl).getBloodOxygenStatus()) }
        // This collection is tied to the activity's lifecycle, so it ends when the activity is destroyed.
        lifecycleScope.launch(kotlinx.coroutines.Dispatchers.Main) {
            viewModel.status.collect { status ->
                handleLoadState(status)
            }
        }
        AdLoader.load(14, this, null, null)
    }

    override fun initListeners() {
        mDataBinding.refreshLayout.setOnRefreshListener(this)
        mAdapter.loadMoreModule.setOnLoadMoreListener(this)
        val imgExport = mDataBinding.ivFileExport
        ViewUtils.setOnClick(imgExport) {
            exportFile()
        }
    }

    private fun loadRecords() {
        // Only the filters that are set are added, while page and pageSize are always sent.
        val queryMap: MutableMap<String, String> = HashMap()
        if (dateChoose >= 0) {
            val days: Long = if (dateChoose == 0) {
                7
            } else if (dateChoose == 1) {
                30
            } else {
                90
            }
            val dates = DateFormatUtil.getDateRange(days)
            val beginDate = dates.first
            val endDate = dates.second
            queryMap["beginDate"] = beginDate
            queryMap["endDate"] = endDate
        }
        if (selectedStatuses.isNotEmpty()) {
            // This uses the list's toString, so statuses "1" and "2" go out as "[1, 2]".
            queryMap["status"] = "$selectedStatuses"
        }
        if (isAfterMeal >= 0) {
            queryMap["isAfterMeal"] = "$isAfterMeal"
        }
        queryMap["page"] = "$page"
        queryMap["pageSize"] = "$pageSize"

        viewModel.viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so updateList touches the adapter on the
            // main thread once the fetch returns.
            updateList(viewModel.fetchBloodPressureRecords(queryMap))
        }
    }

    private fun updateList(dataList: ArrayList<BloodOxygenBean>) {
        // Page 1 goes through setList and any other page through addData, so a filter change or a
        // refresh sets page to 1 first.
        if (page == 1) {
            mAdapter.setList(dataList)
        } else {
            mAdapter.addData(dataList)
        }
    }

    private fun handleLoadState(state: String) {
        // Every state first ends a pending pull-to-refresh, so the spinner stops even for strings
        // the when ignores.
        if (mDataBinding.refreshLayout.isRefreshing()) {
            mDataBinding.refreshLayout.finishRefresh()
        }
        when (state) {
            "loadMoreComplete" -> {
                mAdapter.loadMoreModule.loadMoreComplete()
            }
            "loadMoreEnd" -> {
                mAdapter.loadMoreModule.loadMoreEnd(false)
            }
            "loadMoreFail" -> {
                mAdapter.loadMoreModule.loadMoreFail()
            }
        }
    }

    override fun onLoadMore() {
        // The next page goes through addData in updateList, because page is no longer 1.
        page++
        loadRecords()
    }

    override fun onRefresh(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
        page = 1
        loadRecords()
    }

    private fun exportFile() {
        val beans = ArrayList<BloodStatusBean>()
        if (selectedStatuses.isNotEmpty()) {
            // Only beans whose value, as text, is among the selected statuses are passed on; with
            // no selection, the dialog gets an empty list.
            beans.addAll(statusBeans.filter { selectedStatuses.contains(it.value.toString()) })
        }
        val fileExportDialog = FileExportDialog(this@BloodOxygenRecordActivity, 2, dateChoose, selectedStatuses, isAfterMeal, beans)
        fileExportDialog.show()
    }

    companion object {
        const val PAGE_SIZE_DEFAULT = 0

        /**
         * Because the companion sits inside the class, this lets other code start the private
         * export flow on a given activity.
         */
        fun exportFile(activity: BloodOxygenRecordActivity) = activity.exportFile()
    }
}

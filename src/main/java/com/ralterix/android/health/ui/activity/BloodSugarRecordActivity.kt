/*
 * Shows a paged list of blood sugar records with a filter dialog, pull-to-refresh, load-more and
 * an export button. The filters live in dateChoose, statusFilter and isAfterMeal, and the current
 * page in page. loadRecords turns these into a parameter map and passes it, with the activity, to
 * bloodSugarLoadMoreContinuation in the view model's scope. The companion helpers take the
 * activity as an argument and write into its adapter and refresh layout: page 1 replaces the list,
 * and later pages append to it. initListeners reads mAdapter, which is only assigned in
 * addBackButton, so addBackButton must run first.
 */
package com.ralterix.android.health.ui.activity

import ads.AdLoader
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.ralterix.android.health.R
import com.ralterix.android.health.adapter.BloodSugarRecordAdapter
import com.ralterix.android.health.databinding.ActivityBloodPressureRecordBinding
import com.ralterix.android.health.dialog.BloodSugarFilterDialog
import com.ralterix.android.health.dialog.BloodSugarSelectionListener
import com.ralterix.android.health.dialog.FileExportDialog
import com.ralterix.android.health.ui.BaseActivity
import com.ralterix.android.health.veiwmodel.BloodSugarViewModel
import com.ralterix.android.repository.network.api.model.BloodSugarBean
import com.ralterix.android.repository.network.api.model.BloodStatusBean
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import app.coroutine.bloodSugarListContinuation
import app.coroutine.bloodSugarLoadMoreContinuation
import app.util.time.DateFormatUtil
import app.store.BloodPressureStatusStore2
import com.ralterix.android.repository.datastore.AppDataSourceImpl
import org.koin.core.context.GlobalContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.dialog2.showTipWithDefaults
import util.ViewUtils
import util.ViewUtils.setOnClick as click

/** 血糖记录 */
class BloodSugarRecordActivity : BaseActivity(), OnRefreshListener, OnLoadMoreListener {

    /**
     * Inflated in createContentView. Because it is lateinit, any read before that throws.
     */
    private lateinit var mDataBinding: ActivityBloodPressureRecordBinding
    /**
     * The adapter bound to the list. It is assigned in addBackButton and read by initListeners and
     * the companion helpers.
     */
    private lateinit var mAdapter: BloodSugarRecordAdapter
    /**
     * Null until the first filter tap, then set each tap from dialogLazy.updateTitle.
     */
    var filterDialog: BloodSugarFilterDialog? = null

    companion object {
        fun start(range: Int, context: Context) = launch(range, context)

        fun launch(range: Int, context: Context) {
            // The range index travels as the dateChoose extra. addBackButton reads it back with -1
            // as the default, which means no date filter.
            val intent = Intent(context, BloodSugarRecordActivity::class.java).putExtra("dateChoose", range)
            // Starting an activity from a non-Activity context, such as an Application, needs
            // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /**
         * The empty-list check comes first. With no records and dateChoose -1, only the "no
         * records" tip shows and false is returned.
         */
        internal fun canExport(ctx: BloodSugarRecordActivity): Boolean {
            return when {
                ctx.mAdapter.data.isEmpty() -> {
                    ctx.showTipWithDefaults("当前没有可导出的记录！")
                    false
                }

                ctx.dateChoose == -1 -> {
                    ctx.showTipWithDefaults("请选择要导出的筛选时间")
                    false
                }

                else -> {
                    true
                }
            }
        }

        /**
         * Ends any running pull-to-refresh, then sets the adapter's load-more footer from the
         * status string. Any string other than the three known ones leaves the footer as it is.
         */
        internal fun updateLoadMoreState(ctx: BloodSugarRecordActivity, it: String) {
            if (ctx.mDataBinding.smart.isRefreshing) {
                ctx.mDataBinding.smart.finishRefresh()
            }
            when (it) {
                "loadMoreComplete" -> {
                    ctx.mAdapter.loadMoreModule.loadMoreComplete()
                }

                "loadMoreEnd" -> {
                    ctx.mAdapter.loadMoreModule.loadMoreEnd()
                }

                "loadMoreFail" -> {
                    ctx.mAdapter.loadMoreModule.loadMoreFail()
                }

                else -> {

                }
            }
        }

        /**
         * With a non-empty statusFilter, keeps the records whose value, turned to a string,
         * appears in statusFilter. With no status filter, an empty list goes to the dialog along
         * with the current date, status and meal filters.
         */
        internal fun exportRecords(ctx: BloodSugarRecordActivity) {
            var selectedData: ArrayList<BloodStatusBean> = arrayListOf()
            if (ctx.statusFilter.isNotEmpty()) {
                selectedData = ctx.records.filter {
                    it.value.toString() in ctx.statusFilter
                } as ArrayList<BloodStatusBean>
            }
            FileExportDialog(
                ctx,
                1,
                ctx.dateChoose,
                ctx.statusFilter,
                ctx.isAfterMeal, selectedData
            ).show()
        }

        /**
         * Page 1 replaces the adapter data, so a refresh or a filter change drops earlier pages.
         * Any other page number appends.
         */
        internal fun applyRecords(ctx: BloodSugarRecordActivity, it: MutableList<BloodSugarBean>) {
            if (ctx.page == 1) {
                ctx.mAdapter.setList(it)
            } else {
                ctx.mAdapter.addData(it)
            }
        }
    }

    /**
     * Built on first access by provideViewModel. Its viewModelScope hosts every coroutine this
     * screen launches.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {

        provideViewModel<BloodSugarViewModel>()
    }


    /**
     * One dialog instance reused across taps, so its isShowing flag can block a second show.
     */
    private val dialogLazy by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        BloodSugarFilterDialog(this)
    }

    private val adapterLazy by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        BloodSugarRecordAdapter()
    }

    private val badger by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        mutableMapOf<String, String>()
    }
    /**
     * 1-based page sent with each request. Refresh and a filter change reset it to 1.
     */
    var page: Int = 1
    /**
     * Sent as pageSize on every request.
     */
    val pageSize = 10
    val records = arrayListOf<BloodStatusBean>()
    fun getVModel(): Lazy<BloodSugarViewModel> = lazyOf(viewModel)
    /**
     * Resolved from the Koin global container on first access.
     */
    val userDataStore: Lazy<Any> = lazy { GlobalContext.get().get<BloodPressureStatusStore2>() }
    val dataSource: Lazy<Any> = lazy { GlobalContext.get().get<AppDataSourceImpl>() }
    fun canExport(): Boolean = canExport(this)
    fun exportRecords() = exportRecords(this)

    /**
     * -1 means no date range. 0 selects 7 days, 1 selects 30 days, and any other non-negative
     * value selects 90 days in loadRecords.
     */
    var dateChoose = -1
    /**
     * Meal status values picked in the filter dialog. An empty list means no status parameter is
     * sent.
     */
    var statusFilter: List<String> = mutableListOf()
    /**
     * -1 means no isAfterMeal parameter. Values of 0 or more are sent as they are.
     */
    var isAfterMeal: Int = -1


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

    /**
     * Builds the whole screen: top bar title and buttons, the camera shortcut, the filter menu,
     * the list with its empty view, and then the first load.
     */
    override fun addBackButton() {
        super.addBackButton()
        // The title and the filter sit in the top bar; the shared layout's 筛选 is the oxygen list's.
        binding.topBarLayout.visibility = View.VISIBLE
        findViewById<View>(R.id.rightTitleView).visibility = View.GONE
        setTitleWithTypeface(Typeface.DEFAULT_BOLD, "血糖记录")
        (findViewById<View>(R.id.ivBack))?.let {
            click(it) {
                finish()
            }
        }
        (findViewById<TextView>(R.id.tvTitle))?.let {
            it.text = "血糖记录"
        }
        (findViewById<View>(2131296880))?.let {
            click(it) {
                if (XXPermissions.isGranted(this, Permission.CAMERA)) {
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        StartCameraActivity.starter.launch(this@BloodSugarRecordActivity)
                    }
                } else {
                    AlertDialog.Builder(this)
                        .setTitle("相机权限")
                        .setMessage("健康小智需要申请您的相机权限，以实现拍照。")
                        .setPositiveButton("立即申请") { _, _ ->
                            XXPermissions.with(this)
                                .permission(Permission.CAMERA)
                                .request(object : OnPermissionCallback {
                                    // Once the permission is granted, the camera screen opens the
                                    // same way as on the already-granted path.
                                    override fun onGranted(
                                        permissions: MutableList<String>,
                                        allGranted: Boolean
                                    ) {
                                        viewModel.viewModelScope.launch(Dispatchers.IO) {
                                            StartCameraActivity.starter.launch(this@BloodSugarRecordActivity)
                                        }
                                    }

                                    // On denial nothing happens and the list stays on screen.
                                    override fun onDenied(
                                        permissions: MutableList<String>,
                                        doNotAskAgain: Boolean
                                    ) {

                                    }
                                })

                        }
                        .setNegativeButton("取消") { dialog, _ ->
                            dialog.dismiss()
                        }.show()
                }
            }
        }
        // The filter view is inflated without a parent. The cast of the label's layoutParams below
        // requires the label to sit inside a LinearLayout in layout_menu_filter.
        val filterView = layoutInflater.inflate(R.layout.layout_menu_filter, null, false)
        val filterText = filterView.findViewById<TextView>(2131298601)
        val params = filterText.layoutParams as LinearLayout.LayoutParams
        val topBar: QMUITopBarLayout = binding.topBarLayout
        // The top bar's height is only known after layout. So the listener waits for the first
        // global layout and removes itself, which makes it run once.
        topBar.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                topBar.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // Match the filter label's height to the top bar
                params.height = topBar.height
                filterText.layoutParams = params
            }
        })
        topBar.addRightView(filterView, View.generateViewId())
        ViewUtils.setOnClick(filterView) {
            // A tap while the dialog is already open is ignored.
            if (dialogLazy.isShowing) {
                return@setOnClick
            }
            filterDialog = dialogLazy.updateTitle("血糖记录筛选")
            filterDialog?.let {
                if (it.isShowing) {
                    return@setOnClick
                }
            }
            // The dialog is primed with the current filters, so it opens showing the last choice.
            filterDialog!!.setSelectedTimeRange(dateChoose)
            filterDialog!!.setSelectedMealTypes(statusFilter)
            filterDialog!!.setKind(isAfterMeal)
            filterDialog!!.setBloodSugarSelectionListener(object : BloodSugarSelectionListener {
                // Cancelling leaves every filter and the list unchanged.
                override fun onSelectionCanceled(isDialogCloseButtonClick: Boolean) {

                }

                override fun onSelectionChanged(
                    mealTypes: List<String>,
                    timeRange: Int,
                    kind: Int,
                ) {
                    // An empty meal-type selection is dropped whole, including the range and kind
                    // picked with it. This means statusFilter is never emptied from this dialog.
                    if (mealTypes.isEmpty()) {
                        return
                    }

                    dateChoose = timeRange
                    statusFilter = mealTypes
                    isAfterMeal = kind
                    // Resetting page to 1 makes applyRecords replace the list rather than append
                    // to it.
                    this@BloodSugarRecordActivity.page = 1
                    loadRecords()
                }
            })
            filterDialog!!.show()
        }
        // initListeners attaches the load-more listener to this instance.
        mAdapter = BloodSugarRecordAdapter()
        val layoutManager = LinearLayoutManager(this)
        mDataBinding.list.layoutManager = layoutManager
        mDataBinding.list.adapter = mAdapter
        val view = LayoutInflater.from(this).inflate(
            R.layout.layout_list_empty_placeholder,
            mDataBinding.list,
            false
        )
        // The placeholder is shown whenever the adapter holds no data.
        mAdapter.setEmptyView(view)
        // Read before the first loadRecords, so a range passed to launch applies to the first
        // request.
        dateChoose = intent.getIntExtra("dateChoose", -1)
        loadRecords()
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            bloodSugarListContinuation(this@BloodSugarRecordActivity)
        }
        AdLoader.loadAd(this)
    }

    /**
     * Builds the request map from the current fields. Example: dateChoose 1, statusFilter ["a"],
     * isAfterMeal 0 and page 2 give beginDate and endDate for the last 30 days, status "[a]" (the
     * list's toString form), isAfterMeal "0", page "2" and pageSize "10".
     */
    fun loadRecords() {
        val params = HashMap<String, String>()
        if (dateChoose >= 0) {
            // Any dateChoose of 2 or more falls to the 90-day range.
            val (fromDate, toDate) = when (dateChoose) {
                0 -> {
                    DateFormatUtil.recentDateRange(7)
                }

                1 -> {
                    DateFormatUtil.recentDateRange(30)
                }

                else -> {
                    DateFormatUtil.recentDateRange(90)
                }
            }
            params["beginDate"] = fromDate
            params["endDate"] = toDate
        }
        statusFilter.takeIf {
            it.isNotEmpty()
        }?.run {
            params["status"] = toString()
        }
        if (isAfterMeal >= 0) {
            params["isAfterMeal"] = isAfterMeal.toString()
        }
        params["page"] = page.toString()
        params["pageSize"] = pageSize.toString()
        // Returns before the request finishes. The continuation receives the activity and the map.
        viewModel.viewModelScope.launch {
            bloodSugarLoadMoreContinuation(this@BloodSugarRecordActivity, params)
        }
    }

    /**
     * Load-more sends whatever page value is current. This method does not change page.
     */
    override fun onLoadMore() {
        loadRecords()
    }

    /**
     * Resetting page to 1 makes the result replace the list. updateLoadMoreState closes the
     * refresh indicator when it runs.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        loadRecords()
    }

    override fun initListeners() {
        mDataBinding.smart.setOnRefreshListener(this)
        mAdapter.loadMoreModule.setOnLoadMoreListener(this)
        // The export dialog opens only when canExport passes. Otherwise canExport has already
        // shown its tip.
        ViewUtils.setOnClick(mDataBinding.ivFileExport) {
            if (canExport(this)) {
                exportRecords(this)
            }
        }

    }


}

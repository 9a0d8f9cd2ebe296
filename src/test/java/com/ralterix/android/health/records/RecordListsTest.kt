/*
 * Drives the blood sugar and blood pressure record screens under Robolectric against the local
 * AppServer. Readings are saved first through the Koin view models. Each list activity is then
 * built from the intent its static launch call started, and every check waits on the main looper
 * through waitUntil. The filter dialog narrows the lists by status, and for sugar also by
 * after-meal kind. Export shows the VIP dialog first and writes a CSV only after the exportSwitch
 * preference is set to 1. The camera test checks that the permission prompt appears only before
 * the first capture launch, and that StartCameraActivity shows a returned bitmap or finishes on
 * cancel.
 */
package com.ralterix.android.health.records

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Environment
import android.provider.MediaStore
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import com.ralterix.android.health.tools.Screens
import com.ralterix.android.health.ui.activity.StartCameraActivity
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.ralterix.android.health.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ralterix.android.health.adapter.BloodSugarRecordAdapter
import com.ralterix.android.health.dialog.BloodSugarFilterDialog
import com.ralterix.android.health.dialog.FileExportDialog
import com.ralterix.android.health.dialog.VipBenefitsDialog
import com.ralterix.android.health.ui.activity.BloodPressureRecordActivity
import com.ralterix.android.health.ui.activity.BloodSugarRecordActivity
import com.ralterix.android.health.ui.activity.VipBenefitsActivity
import com.ralterix.android.health.ui.fragment.BloodPressureRecordFragment
import com.ralterix.android.health.veiwmodel.BloodPressureViewModel
import app.dialog.BloodPressureStatusPopup
import com.ralterix.android.health.veiwmodel.BloodSugarViewModel
import com.ralterix.android.repository.ApiResult
import com.ralterix.android.repository.network.api.model.BloodSugarBean
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.AppServer
import java.io.File
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/** Blood sugar records listed newest first, filtered, paged and exported behind the VIP / switch gate. */
@RunWith(RobolectricTestRunner::class)
class RecordListsTest {
    /**
     * Robolectric's application context; the launch calls start activities on it, so its shadow
     * queues the intents the tests read back.
     */
    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * Runs before every test, and nothing in this class stops the server. Later starts in the same
     * JVM therefore find the port bound and land in the catch.
     */
    @Before
    fun server() {
        try {
            AppServer.start(AppServer.DEFAULT_PORT)
        } catch (e: java.net.BindException) {
            // another run's stand-in already serves the port host.properties names
        }
    }

    /**
     * Polls condition, draining queued main-thread work before each check and sleeping 10 ms
     * between checks so background loads can finish. Returns true as soon as the condition holds;
     * otherwise returns one last check after timeoutMs, which defaults to 20 s.
     */
    private fun waitUntil(timeoutMs: Long = 20000, condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            // Queued main-thread tasks, such as results posted back to the adapters, run only when
            // the looper is idled here.
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return true
            Thread.sleep(10)
        }
        // A final check after the deadline, so a condition that became true during the last sleep
        // still passes.
        return condition()
    }

    /**
     * Each reading is (mmol text, after-meal flag, hours before now). It is stored through the
     * BloodSugarViewModel, and every save must return ApiResult.Success. runBlocking makes all
     * saves finish before any screen is opened.
     */
    private fun saveSugar(vararg readings: Triple<String, Int, Long>) = runBlocking {
        val vm = KoinJavaComponent.get<BloodSugarViewModel>(BloodSugarViewModel::class.java)
        val time = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        for ((mmol, afterMeal, hoursAgo) in readings) {
            // Example: hoursAgo 30 gives a time one day and six hours back, formatted as
            // yyyy-MM-dd HH:mm:ss.
            val date = LocalDateTime.now().minusHours(hoursAgo).format(time)
            assertTrue(vm.addBloodSugarRecord(mmol, afterMeal.toString(), date, "0") is ApiResult.Success)
        }
    }

    /**
     * launch only starts an intent on the application. That intent is taken back from the
     * application's shadow and built through setup (create, start, resume), so whatever launch put
     * into it reaches the activity and its first load begins.
     */
    private fun openSugarList(range: Int): BloodSugarRecordActivity {
        BloodSugarRecordActivity.launch(range, app)
        val intent = shadowOf(app).nextStartedActivity
        return Robolectric.buildActivity(BloodSugarRecordActivity::class.java, intent).setup().get()
    }

    /**
     * Current rows of the screen's adapter. They change as load results arrive, so callers read
     * them inside waitUntil.
     */
    private fun rows(activity: Activity): List<BloodSugarBean> =
        (activity.findViewById<RecyclerView>(R.id.recyclerView).adapter as BloodSugarRecordAdapter).data

    /**
     * Where the CSV is looked for: the external Downloads folder, or internal files when
     * getExternalFilesDir returns null.
     */
    private fun exportDir(context: Context): File =
        context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: context.filesDir

    /**
     * Clicks the first view in the dialog window whose text matches text. found[0] throws when no
     * view matches, which fails the test.
     */
    private fun tap(dialog: Dialog, text: String) {
        val found = ArrayList<View>()
        dialog.window!!.decorView.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        found[0].performClick()
    }

    private fun confirmExport(dialog: FileExportDialog) = tap(dialog, "确定导出")

    @Test
    fun sugarListNewestFirstAndStatusFilterNarrows() {
        saveSugar(Triple("5.2", 0, 30), Triple("13.5", 1, 2), Triple("2.8", 0, 10))
        val activity = openSugarList(-1)
        assertTrue(waitUntil { rows(activity).size == 3 })
        // Newest first by time, not by save order: ages of 2, 10 and 30 hours give 13.5, 2.8 and
        // 5.2.
        assertEquals(listOf("13.5", "2.8", "5.2"), rows(activity).map { it.mmol_num })
        val title = activity.binding.topBarLayout.titleView!!
        assertTrue(activity.findViewById<View>(R.id.tv_menu_filter).isShown && title.isShown && title.text.toString() == "血糖记录")
        // Status of the 13.5 reading. Only that row is expected to carry it, so selecting it
        // should leave one row.
        val high = rows(activity)[0].status

        (activity.findViewById<View>(R.id.tv_menu_filter).parent as View).performClick()
        // The click goes to the filter label's parent, and the dialog that opens is the latest one
        // shown.
        val dialog = ShadowDialog.getLatestDialog() as BloodSugarFilterDialog
        assertTrue(waitUntil { dialog.secondAdapter.items.isNotEmpty() || activity.records.isNotEmpty() })
        // Status options arrive with the loaded records. If the dialog has none yet, they are
        // copied from activity.records so the selection below has items to match.
        if (dialog.secondAdapter.items.isEmpty()) dialog.setStatusOptions(activity.records)
        // Given the status value as a string, whatever the method's name says. After confirm,
        // activity.statusFilter holds the same one-item list.
        dialog.setSelectedMealTypes(listOf(high.toString()))
        dialog.confirmView.performClick()
        assertTrue(waitUntil { rows(activity).size == 1 })
        assertEquals("13.5", rows(activity)[0].mmol_num)
        assertEquals(listOf(high.toString()), activity.statusFilter)
    }

    @Test
    fun sugarListLoadsNextPage() {
        // Twelve readings aged 1 to 12 hours with values 5.(it % 10): 5.1 through 5.9, then 5.0,
        // 5.1 and 5.2. Reading 1 (5.1) is therefore newest and reading 12 (5.2) is oldest.
        saveSugar(*(1..12).map { Triple("5.${it % 10}", 0, it.toLong()) }.toTypedArray())
        val activity = openSugarList(-1)
        assertTrue(waitUntil { rows(activity).size == 10 })
        // After the first ten rows, page has already moved on to 2, the page that onLoadMore
        // fetches next.
        assertEquals(2, activity.page)
        activity.onLoadMore()
        assertTrue(waitUntil { rows(activity).size == 12 })
        // The second page is appended after the first, so order stays newest first across pages:
        // 5.1 first and 5.2 last.
        assertEquals("5.1", rows(activity)[0].mmol_num)
        assertEquals("5.2", rows(activity)[11].mmol_num)
    }

    @Test
    fun exportWithoutVipOrSwitchOpensVipDialogThenSwitchOnWritesFilteredRows() {
        // One pre-meal reading (5.2) and two after-meal readings (13.5, 14.1).
        saveSugar(Triple("5.2", 0, 3), Triple("13.5", 1, 2), Triple("14.1", 1, 1))
        val activity = openSugarList(0)
        assertTrue(waitUntil { rows(activity).size == 3 })
        (activity.findViewById<View>(R.id.tv_menu_filter).parent as View).performClick()
        val filter = ShadowDialog.getLatestDialog() as BloodSugarFilterDialog
        // Every status present is selected, so status alone removes nothing. setKind(1) then
        // leaves only the two readings saved with flag 1.
        filter.setSelectedMealTypes(rows(activity).map { it.status.toString() }.distinct())
        filter.setKind(1)
        filter.confirmView.performClick()
        assertTrue(waitUntil { rows(activity).size == 2 })

        activity.findViewById<View>(R.id.ivFileExport).performClick()
        val export = ShadowDialog.getLatestDialog() as FileExportDialog
        confirmExport(export)
        // Without VIP or the switch, confirming leads to VipBenefitsDialog instead of writing a
        // file.
        assertTrue(waitUntil { ShadowDialog.getLatestDialog() is VipBenefitsDialog })
        assertTrue(exportDir(activity).listFiles().orEmpty().none { it.name.endsWith(".csv") })
        val vip = ShadowDialog.getLatestDialog()
        tap(vip, "开通会员")
        // The dialog's button starts VipBenefitsActivity and closes the dialog, and still no .csv
        // exists.
        assertEquals(VipBenefitsActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(!vip.isShowing && exportDir(activity).listFiles().orEmpty().none { it.name.endsWith(".csv") })

        // Test code alone turns the server's export switch on for this user.
        val switches = app.getSharedPreferences("app_data_source", Context.MODE_PRIVATE)
        // Waits until the app has stored its own exportSwitch value before replacing it with 1.
        assertTrue(waitUntil { switches.contains("exportSwitch") })
        // commit writes synchronously, so the next click already reads 1.
        switches.edit().putInt("exportSwitch", 1).commit()
        activity.findViewById<View>(R.id.ivFileExport).performClick()
        val export2 = ShadowDialog.getLatestDialog() as FileExportDialog
        // The export dialog receives the active status filter as its records. Both sides are
        // sorted because order is not part of the check.
        assertEquals("the dialog gets the filter's status entries", activity.statusFilter.sorted(), export2.records.map { it.value.toString() }.sorted())
        confirmExport(export2)
        // The file shows before its rows are written: wait for the header and both rows.
        assertTrue(waitUntil { exportDir(activity).listFiles().orEmpty().any { it.name.endsWith(".csv") && it.readText().trim().lines().size >= 3 } })
        // The file is read only after the wait above has seen three lines.
        val csv = exportDir(activity).listFiles()!!.first { it.name.endsWith(".csv") }.readText()
        val lines = csv.trim().lines()
        // One header line plus the two after-meal rows. Each data row carries the 是 column, and
        // the filtered-out 5.2 reading is absent.
        assertEquals(3, lines.size)
        assertTrue(lines.drop(1).all { it.contains(",是,") })
        assertTrue(csv.contains("13.5") && csv.contains("14.1") && !csv.contains("5.2,"))
    }

    @Test
    fun pressureListNewestFirstAndStatusPopupNarrows() {
        runBlocking {
            val vm = KoinJavaComponent.get<BloodPressureViewModel>(BloodPressureViewModel::class.java)
            // Saved in the order 118, 165, 121, with no time given.
            for ((sbp, dbp) in listOf("118" to "76", "165" to "102", "121" to "79")) {
                assertTrue(vm.addBloodPressureRecord(sbp, dbp, "70") is ApiResult.Success)
            }
        }
        BloodPressureRecordActivity.launch(-1, app)
        // The activity is built from the intent that launch started, as in openSugarList.
        val activity = Robolectric.buildActivity(BloodPressureRecordActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val fragment = activity.fragment!!
        // Waits for both the adapter rows and fragment.records, because the status popup below
        // depends on the records.
        assertTrue(waitUntil { fragment.adapter?.data?.size == 3 && fragment.records.isNotEmpty() })
        // Newest first reverses the save order: 121, 165, 118.
        assertEquals(listOf("121", "165", "118"), fragment.adapter.data.map { it.sbp_num })
        // Status of the 165/102 reading, which is the only one expected to carry it.
        val high = fragment.adapter.data[1].status

        fragment.dataBinding!!.btnFilter.performClick()
        // The filter button publishes the popup through statusOptions, and the popup must be
        // showing before its items are changed.
        val popup = fragment.statusOptions.value as BloodPressureStatusPopup
        assertTrue(popup.isShowing)
        // Selects exactly the items whose value equals that status and clears all others, so
        // confirm narrows the list to the 165 row.
        popup.statusAdapter.items.forEach { it.selected = it.value == high }
        val found = ArrayList<View>()
        popup.contentView.findViewsWithText(found, "确定", View.FIND_VIEWS_WITH_TEXT)
        found[0].performClick()
        assertTrue(waitUntil { fragment.adapter.data.size == 1 })
        assertEquals("165", fragment.adapter.data[0].sbp_num)
        // With one row left, the empty placeholder stays hidden.
        assertEquals(View.GONE, fragment.dataBinding!!.llEmpty.visibility)

        // The range row offers 7/30/90 days; a pick reloads page 1 (the cleared list fills again).
        val ranges = fragment.dataBinding!!.rvFilter
        assertEquals(listOf("近7天", "近30天", "近90天"), (ranges.adapter as BaseQuickAdapter<*, *>).data)
        fragment.adapter.setList(emptyList())
        // Position 1 is 近30天. The reload must set rangeIndex to 1 and still apply the status
        // filter, because only the 165 row returns.
        ranges.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertTrue(waitUntil { fragment.adapter.data.size == 1 && fragment.rangeIndex == 1 })
        // The export dialog's texts name the chosen range and the remaining row's status_name.
        BloodPressureRecordFragment.exportRecords(fragment)
        val texts = Screens.texts(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(texts.contains("导出日期：近30天") && texts.contains("导出状态：" + fragment.adapter.data[0].status_name))
    }

    @Test
    fun sugarListCameraAsksPermissionFirstThenOpensCameraShowingPhoto() {
        val activity = openSugarList(-1)
        val camera = activity.findViewById<View>(R.id.iv_camera)
        camera.performClick()
        // The first tap shows an AlertDialog about the camera permission. Only its positive button
        // leads to the system request.
        val prompt = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(Screens.texts(prompt.window!!.decorView).any { it.contains("相机权限") })
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertTrue(waitUntil { shadowOf(activity).lastRequestedPermission != null })
        val asked = shadowOf(activity).lastRequestedPermission
        // Only CAMERA is requested.
        assertEquals(listOf(android.Manifest.permission.CAMERA), asked.requestedPermissions.toList())
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
        // Robolectric shows no system dialog, so the grant is set on the shadow and the result is
        // passed back by hand with the same request code.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertTrue(waitUntil { shadowOf(app).peekNextStartedActivity()?.component?.className == StartCameraActivity::class.java.name })
        // Consumes the camera intent so the next peek sees only what the second tap starts.
        shadowOf(app).nextStartedActivity
        val dialogs = ShadowDialog.getShownDialogs().size
        camera.performClick()
        assertTrue(waitUntil { shadowOf(app).peekNextStartedActivity()?.component?.className == StartCameraActivity::class.java.name })
        // With the permission already held, the second tap starts StartCameraActivity again
        // without adding any dialog.
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size)

        val info = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "camera.app"; name = "camera.app.Capture" } }
        // Registers one handler for ACTION_IMAGE_CAPTURE, so a package-manager query for the
        // capture intent finds it.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE), info)
        val shot = Robolectric.buildActivity(StartCameraActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val capture = shadowOf(shot).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.action)
        val bitmap = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888)
        // Returns a 4x3 bitmap in the data extra, the form a capture result takes when no output
        // file is given.
        shadowOf(shot).receiveResult(capture, Activity.RESULT_OK, Intent().putExtra("data", bitmap))
        val photo = shot.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as ImageView
        // The photo is the content view's first child, and a width of 4 shows it is the returned
        // bitmap.
        assertEquals(4, (photo.drawable as BitmapDrawable).bitmap.width)
        // Built without an intent. A cancelled result with null data must finish the screen.
        val none = Robolectric.buildActivity(StartCameraActivity::class.java).setup().get()
        shadowOf(none).receiveResult(shadowOf(none).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        assertTrue(none.isFinishing)
    }
}

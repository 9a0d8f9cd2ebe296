/*
 * Exercises the medicine record list, body data form, tool page buttons, torch and screen light
 * under Robolectric, with AppServer running for the whole class. Medicines are added by driving
 * AddMedicineRecordActivity's wheel pickers. They are then read back from the fragment's adapter
 * and the rendered rows, and any photo is downloaded from its served URL. Reminders pass through
 * the date-time dialogs into CalendarStore, a provider registered under the calendar authority
 * that keeps inserted rows per table. That lets the test inspect events and reminders or make
 * calendar creation fail. Fragments are hosted in a bare FragmentActivity by host(), and Screens
 * opens, follows and idles.
 */
package com.ralterix.android.health.tools

import android.Manifest
import android.app.Application
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.net.Uri
import android.os.Looper
import android.provider.CalendarContract
import android.view.LayoutInflater
import android.view.View
import android.widget.DatePicker
import android.widget.TextView
import android.widget.TimePicker
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.coroutine.AddMedicineImageCallback
import app.coroutine.MedicineRecordCallback
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.luck.picture.lib.entity.LocalMedia
import com.ralterix.android.health.R
import com.ralterix.android.health.adapter.MedicineRecordAdapter
import com.ralterix.android.health.ui.activity.AddMedicineRecordActivity
import com.ralterix.android.health.ui.activity.BodyDataActivity
import com.ralterix.android.health.ui.activity.FlashLightActivity
import com.ralterix.android.health.ui.activity.GlowStickActivity
import com.ralterix.android.health.ui.activity.MedicineRecordFragment
import com.ralterix.android.health.ui.activity.ScreenLightActivity
import com.ralterix.android.health.ui.fragment.ToolFragment
import com.ralterix.android.health.veiwmodel.MedicineViewModel
import com.ralterix.android.health.veiwmodel.UserInfoViewModel
import com.ralterix.android.health.views.wheelview.WheelView
import com.ralterix.android.repository.ApiResult
import com.ralterix.android.repository.network.api.model.MedicineBean
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowDialog
import stubserver.AppServer
import java.io.File
import java.util.Calendar

/** Medicine records, body data, torch and screen light, opened from the tools page. */
@RunWith(RobolectricTestRunner::class)
class DailyToolsTest {
    /**
     * The server is started before the first test and stopped after the last, so every test uses
     * one instance.
     */
    companion object {
        @BeforeClass @JvmStatic fun up() { AppServer.start(AppServer.DEFAULT_PORT) }
        @AfterClass @JvmStatic fun down() { AppServer.stop() }
    }

    /** The host's calendar provider: rows kept per table. */
    class CalendarStore : ContentProvider() {
        /**
         * Inserted values keyed by table name, which is the URI's last path segment, such as
         * events or reminders.
         */
        val rows = HashMap<String, MutableList<ContentValues>>()
        /**
         * When true, inserts into the calendars table return null, so the app cannot obtain a
         * calendar.
         */
        var refusesCalendars = false
        override fun onCreate() = true
        override fun getType(uri: Uri): String? = null
        /**
         * Answers any query with one _ID column numbered 1..n for the n rows stored under the
         * URI's table. Projection, selection and sort are ignored, and an unknown table gives an
         * empty cursor.
         */
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            android.database.MatrixCursor(arrayOf(CalendarContract.Calendars._ID)).also { c ->
                rows[uri.lastPathSegment].orEmpty().indices.forEach { c.addRow(arrayOf<Any>(it + 1)) }
            }
        /**
         * Stores the values and returns the URI without its query, with the row's 1-based position
         * appended as the id. Example: the first event insert yields .../events/1.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? {
            if (refusesCalendars && uri.lastPathSegment == "calendars") return null
            val table = rows.getOrPut(uri.lastPathSegment!!) { ArrayList() }
            // Copies the values, so a caller reusing its ContentValues does not change the stored
            // row.
            table.add(ContentValues(values))
            return ContentUris.withAppendedId(uri.buildUpon().clearQuery().build(), table.size.toLong())
        }
        /**
         * Nothing is ever deleted or updated; both report zero rows affected.
         */
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * Builds and resumes a plain FragmentActivity and commits the fragment into its content view
     * synchronously. It then drains the main looper so the fragment's views and first loads are in
     * place before returning.
     */
    private fun host(fragment: Fragment): FragmentActivity {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * Opens the add screen from the list's add button and fills in name and dose. It picks a type
     * index and an hour index, with minute index 30, then saves and waits up to 8 s for the list
     * to grow by exactly one.
     */
    private fun addMedicine(list: FragmentActivity, fragment: MedicineRecordFragment, name: String, type: Int, dose: String, hour: Int, photo: File?) {
        fragment.requireView().findViewById<View>(R.id.btn_add_medicine_record).performClick()
        val next = shadowOf(list).nextStartedActivity
        val add = Robolectric.buildActivity(AddMedicineRecordActivity::class.java, next).setup().get()
        add.mDataBinding.medicineNameEdit.setText(name)
        add.mDataBinding.medicineDoseEdit.setText(dose)
        add.mDataBinding.medicineTypeText.performClick()
        ShadowDialog.getLatestDialog().run {
            // Type index 0 appears as 口服 and index 1 as 注射 in the asserts below.
            findViewById<WheelView>(R.id.wheelView).setCurrentIndex(type)
            findViewById<View>(R.id.btnOk).performClick()
        }
        add.mDataBinding.medicineTimeText.performClick()
        ShadowDialog.getLatestDialog().run {
            findViewById<WheelView>(R.id.wheelViewHour).setCurrentIndex(hour)
            // Minute index 30 renders as :30, as in the 08:30 and 20:30 rows checked below.
            findViewById<WheelView>(R.id.wheelViewMinute).setCurrentIndex(30)
            findViewById<View>(R.id.btnSure).performClick()
        }
        if (photo != null) {
            val media = LocalMedia().apply { path = photo.path; realPath = photo.path }
            // Passes the selection straight to the image callback, as the picker would, and
            // photoPath must then equal the file path.
            AddMedicineImageCallback(add).onResult(arrayListOf(media))
            assertEquals(photo.path, add.photoPath)
        }
        val before = fragment.mAdapter.data.size
        add.findViewById<View>(R.id.btnSaveMedicine).performClick()
        assertTrue(Screens.idleUntil(8000) { fragment.mAdapter.data.size == before + 1 })
    }

    private fun row(rv: RecyclerView, i: Int): View {
        // Measuring and laying out at 1080x4000 gives the RecyclerView bound children. Index i
        // then counts visible rows from the top.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 4000)
        return rv.getChildAt(i)
    }

    /** Opens the reminder's date-and-time picker from a row and confirms the day [days] from today at 09:15. */
    private fun pickReminder(row: View, days: Int): Calendar {
        // 09:15:00.000 on the day offset by days from today. Seconds and milliseconds are cleared
        // so it compares with DTSTART rounded down to the minute.
        val at = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, days); set(Calendar.HOUR_OF_DAY, 9); set(Calendar.MINUTE, 15); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }
        row.findViewById<View>(R.id.ibEdit).performClick()
        // The row's edit button opens the reminder dialog, and ll_select_date opens the date and
        // time pickers.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ll_select_date).performClick()
        ShadowDialog.getLatestDialog().run {
            findViewById<DatePicker>(R.id.datePicker).updateDate(at.get(Calendar.YEAR), at.get(Calendar.MONTH), at.get(Calendar.DAY_OF_MONTH))
            findViewById<TimePicker>(R.id.timePicker).run { hour = 9; minute = 15 }
            findViewById<View>(R.id.btnSure).performClick()
        }
        shadowOf(Looper.getMainLooper()).idle()
        return at
    }

    @Test
    fun twoMedicinesListBackAndReminderLandsInCalendar() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        // Registers CalendarStore under CalendarContract.AUTHORITY so the app's calendar inserts
        // and queries reach it.
        val calendar = Robolectric.buildContentProvider(CalendarStore::class.java).create(CalendarContract.AUTHORITY).get()
        // A small file whose bytes are later compared with what the server returns for the photo
        // URL.
        val photo = File(app.cacheDir, "pill.jpg").apply { writeBytes(byteArrayOf(-1, -40, -1, 1, 2, 3, 4, -1, -39)) }
        val fragment = MedicineRecordFragment()
        val list = host(fragment)
        // The first medicine has a photo and hour index 8. The second has no photo and hour index
        // 20.
        addMedicine(list, fragment, "阿司匹林", 0, "1片", 8, photo)
        addMedicine(list, fragment, "胰岛素", 1, "4单位", 20, null)

        val meds = fragment.mAdapter.data.map { it as MedicineBean }
        // Newest first, so the second medicine heads the list.
        assertEquals(listOf("胰岛素", "阿司匹林"), meds.map { it.name })
        assertEquals(listOf("注射", "口服"), meds.map { it.cate })
        assertEquals(listOf("4单位", "1片"), meds.map { it.weight })
        // A medicine saved without a photo has an empty image.
        assertEquals("", meds[0].image)
        // The photo was uploaded on save; downloading its image URL must return exactly the bytes
        // written.
        val served = OkHttpClient().newCall(Request.Builder().url(meds[1].image!!).build()).execute().body!!.bytes()
        assertArrayEquals(photo.readBytes(), served)
        val rv = fragment.requireView().findViewById<RecyclerView>(R.id.rv_medicine_record)
        // Row 1, the older medicine, shows these texts in view order. Hour 8 appears as 上午08:30,
        // and hour 20 below as 下午20:30.
        assertEquals(listOf("阿司匹林", "口服", "剂型", "口服", "剂量", "1片", "服用时间", "上午08:30", "提醒"), Screens.texts(row(rv, 1)))
        assertEquals("下午20:30", row(rv, 0).findViewById<TextView>(R.id.tvServiceTime).text.toString())

        val at = pickReminder(row(rv, 1), 1)
        // Confirms the reminder for tomorrow at 09:15.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_sure).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val event = calendar.rows["events"]!!.single()
        // DTSTART divided down to whole minutes (60000 ms) must equal the picked time.
        assertEquals(at.timeInMillis, event.getAsLong(CalendarContract.Events.DTSTART) / 60000 * 60000)
        assertEquals("用药提醒", event.getAsString(CalendarContract.Events.TITLE))
        // The event description is the medicine's type.
        assertEquals("口服", event.getAsString(CalendarContract.Events.DESCRIPTION))
        assertEquals(5 * 60 * 1000L, event.getAsLong(CalendarContract.Events.DTEND) - event.getAsLong(CalendarContract.Events.DTSTART))
        // The event lasts 5 minutes and has one reminder set 5 minutes before it.
        assertEquals(5, calendar.rows["reminders"]!!.single().getAsInteger(CalendarContract.Reminders.MINUTES))
        pickReminder(row(rv, 1), -1)
        // A time in the past is refused with a tip, and no event is added, so the count stays at
        // one.
        assertTrue(Screens.dialogTexts().contains("不能选择过去的时间"))
        assertEquals(1, calendar.rows["events"]!!.size)
        calendar.rows.clear()
        // Emptying the store and refusing calendar creation makes the next confirm fail.
        calendar.refusesCalendars = true
        pickReminder(row(rv, 1), 1)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_sure).performClick()
        assertTrue("no calendar, so no event and no success", Screens.dialogTexts().contains("设置失败，请检查日历权限！"))
        assertNull(calendar.rows["events"])

        val vm = fragment.viewModel.value as MedicineViewModel
        // Nine more medicines are saved directly through the view model, making eleven in all.
        repeat(9) { runBlocking { vm.saveMedicine(mapOf("name" to "药$it", "cate" to "口服", "weight" to "1片", "service_time" to "09:00")) } }
        fragment.onRefresh(fragment.mDataBinding.refreshLayout)
        // Refresh reloads from the first page: ten rows, with page advanced to 2.
        assertTrue(Screens.idleUntil(8000) { fragment.mAdapter.data.size == 10 && fragment.page == 2 })
        rv.scrollToPosition(fragment.mAdapter.itemCount - 1)
        // Scrolling to the last row triggers load-more, which appends the eleventh and oldest row.
        assertTrue(Screens.idleUntil(8000) { fragment.mAdapter.data.size == 11 })
        assertEquals("阿司匹林", (fragment.mAdapter.data.last() as MedicineBean).name)
        // No rows remain after the second page, so load-more ends.
        assertEquals(LoadMoreStatus.End, fragment.mAdapter.loadMoreModule.loadMoreStatus)
    }

    @Test
    fun recycledMedicineRowsDropTheLastTime() {
        val fragment = MedicineRecordFragment()
        val rv = RecyclerView(host(fragment))
        val plain = MedicineRecordAdapter(MedicineRecordCallback(fragment, 0)).also { rv.adapter = it }
        // Pairs each binding method with its own layout, so both adapters are checked on one
        // recycled holder each.
        for ((bind, layout) in listOf<Pair<(BaseViewHolder, MedicineBean) -> Unit, Int>>(fragment.mAdapter::convertItem to R.layout.adapter_home_medication_record, plain::convert to R.layout.item_medicine_record)) {
            val holder = BaseViewHolder(LayoutInflater.from(rv.context).inflate(layout, null))
            bind(holder, MedicineBean(name = "阿司匹林", service_time = "08:30"))
            bind(holder, MedicineBean(name = "胰岛素"))
            // Binding a medicine without service_time after one with 08:30 must clear
            // tvServiceTime, not keep the recycled text.
            assertEquals("", holder.getView<TextView>(R.id.tvServiceTime).text.toString())
        }
    }

    @Test
    fun medicineWithoutNameOrTypeGivesTip() {
        val add = Screens.open(AddMedicineRecordActivity::class.java)
        add.mDataBinding.medicineDoseEdit.setText("1片")
        add.findViewById<View>(R.id.btnSaveMedicine).performClick()
        // Saving checks the name first and then the type, so a dose alone is not enough.
        assertTrue(Screens.dialogTexts().contains("请输入药品名称"))
        add.mDataBinding.medicineNameEdit.setText("阿司匹林")
        add.findViewById<View>(R.id.btnSaveMedicine).performClick()
        assertTrue(Screens.dialogTexts().contains("请选择药品种类"))
    }

    @Test
    fun bodyDataSavedToServer() {
        val body = Screens.open(BodyDataActivity::class.java)
        val values = listOf("172", "66", "42", "80", "95", "90")
        // Each field is set with surrounding spaces, and the stored values below have none.
        body.mDataBinding.run { listOf(etHeight, etWeight, etShoulderWidth, etWaist, etHip, etBust) }.zip(values).forEach { (e, v) -> e.setText(" $v ") }
        body.mDataBinding.btnSaveBodyData.performClick()
        assertTrue(Screens.idleUntil(8000) { Screens.dialogTexts().contains("保存成功") })
        assertTrue(Screens.idleUntil(3000) { body.isFinishing })
        val vm = KoinJavaComponent.get<UserInfoViewModel>(UserInfoViewModel::class.java)
        // A second save with every field empty still returns the values from the form's save,
        // keyed by field name.
        val stored = runBlocking { vm.saveBodyData("", "", "", "", "", "") } as ApiResult.Success
        assertEquals(listOf("height", "weight", "shoulderWidth", "waist", "hip", "bust").zip(values).toMap(), stored.data)
    }

    @Test
    fun toolButtonsOpenTheirScreens() {
        // With the camera permission held, the torch button opens its screen directly.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val fragment = ToolFragment()
        val activity = host(fragment)
        val opened = listOf(R.id.toolFlashLight, R.id.toolScreenLight, R.id.toolGlowStick).map {
            fragment.requireView().findViewById<View>(it).performClick()
            // Records the class each click started and consumes that intent, so each click is
            // checked on its own.
            shadowOf(activity).nextStartedActivity?.component?.className
        }
        assertEquals(listOf(FlashLightActivity::class.java.name, ScreenLightActivity::class.java.name, GlowStickActivity::class.java.name), opened)
    }

    @Test
    fun torchWithoutCameraPermissionAsksFirst() {
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA)
        val fragment = ToolFragment()
        val activity = host(fragment)
        fragment.requireView().findViewById<View>(R.id.toolFlashLight).performClick()
        assertTrue(Screens.dialogTexts().contains("打开闪光灯功能需要相机权限，请授予相机权限"))
        // The permission was denied, so a tip is shown and no screen is started.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun torchTurnsOnAndOff() {
        val noFlash = Screens.open(FlashLightActivity::class.java)
        assertTrue(Screens.dialogTexts().contains("没有发现带手电筒的相机"))
        noFlash.mDataBinding.ivFlashLight.performClick()
        // With no camera registered, the screen reports no flash camera and a tap leaves flashOn
        // false.
        assertFalse("a tap without a flash camera does nothing", noFlash.flashOn)
        val manager = app.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        val flash = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(flash).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true)
        // Adds camera 0 with flash available to the shadow CameraManager before a fresh screen
        // opens.
        shadowOf(manager).addCamera("0", flash)
        FlashLightActivity.start(Robolectric.buildActivity(FragmentActivity::class.java).setup().get())
        val screen = Robolectric.buildActivity(FlashLightActivity::class.java, Screens.nextStarted()).setup()
        val torch = screen.get().mDataBinding.ivFlashLight
        torch.performClick()
        assertTrue(shadowOf(manager).getTorchMode("0"))
        torch.performClick()
        assertFalse(shadowOf(manager).getTorchMode("0"))
        // Taps alternate on, off, on, so the torch is on when back is pressed.
        torch.performClick()
        screen.get().mDataBinding.ivBack.performClick()
        assertTrue("back closes the screen and leaves the torch on", screen.get().isFinishing && shadowOf(manager).getTorchMode("0"))
        screen.pause().stop().destroy()
        // Destroying the screen turns the torch off, even though back left it on.
        assertFalse(shadowOf(manager).getTorchMode("0"))
    }

    @Test
    fun screenLightToggles() {
        ScreenLightActivity.start(Robolectric.buildActivity(FragmentActivity::class.java).setup().get())
        val light = Screens.follow() as ScreenLightActivity
        val b = light.mDataBinding
        b.ivLightSwitch.performClick()
        assertTrue(light.isLightOn)
        // Switching on sets the background to white and shows the off control.
        assertEquals(light.getColor(R.color.white), (b.ivLightbg.background as android.graphics.drawable.ColorDrawable).color)
        assertEquals(View.VISIBLE, b.tvLightOff.visibility)
        b.tvLightOff.performClick()
        assertFalse(light.isLightOn)
        // Switching off restores the primary color and shows the switch again.
        assertEquals(light.getColor(R.color.primary), (b.ivLightbg.background as android.graphics.drawable.ColorDrawable).color)
        assertEquals(View.VISIBLE, b.ivLightSwitch.visibility)
    }
}
